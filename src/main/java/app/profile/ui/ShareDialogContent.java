/*
 * Defers one of two composable rows until Compose supplies a Composer. The constructor used sets
 * kind, and invoke dispatches on it. Kind 0 passes a second Function0 to
 * StatsScreenKt.periodNavigator, and kind 1 passes a String to AppUtils.optionRow. Both forward
 * title, selected, enabled, onClick and the stored changed value.
 */
package app.profile.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.debug.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShareDialogContent implements Function2 {
    public final int kind;
    public final String title;
    // A Function0 when kind is 0, a String otherwise.
    public final Object extra;
    public final boolean selected;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;

    /**
     * Sets kind 1, so invoke reads extra back as a String.
     */
    public ShareDialogContent(String title, String extra, boolean selected, boolean enabled, Function0 onClick, int changed) {
        this.kind = 1;
        this.title = title;
        this.extra = extra;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.kind) {
            case 0: {
                Function0 action = (Function0) this.extra;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                // Sets the lowest bit of the stored changed value before calling
                // updateChangedFlags, so changed 4 becomes 5 and changed 5 stays 5.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                StatsScreenKt.periodNavigator(this.title, this.selected, this.enabled, this.onClick, action, composer, flags);
                break;
            }
            default: {
                String value = (String) this.extra;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppUtils.optionRow(this.title, value, this.selected, this.enabled, this.onClick, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets kind 0, so extra holds the Function0 given after onClick; the parameter order differs
     * from the other constructor.
     */
    public ShareDialogContent(String title, boolean selected, boolean enabled, Function0 onClick, Function0 extra, int changed) {
        this.kind = 0;
        this.title = title;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.extra = extra;
        this.changed = changed;
    }
}
