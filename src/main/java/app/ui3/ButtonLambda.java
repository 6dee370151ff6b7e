/*
 * Captures the eleven arguments of one call to no.nordicsemi.android.ble.e_2.d so the call can be
 * made again later with a composer supplied at that time. invoke casts its first argument to a
 * Composer. It reads the int from the second argument and drops it, so a non-Number there fails
 * with ClassCastException.
 */
package app.ui3;

import androidx.compose.material3.ButtonColors;

public final class ButtonLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final kotlin.jvm.functions.Function0 action;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final float elevation;
    public final long duration;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final ButtonColors style;
    public final int flags;
    public final int mask;

    public ButtonLambda(String text, kotlin.jvm.functions.Function0 action, androidx.compose.ui.Modifier modifier, boolean enabled, boolean selected, float elevation, long duration, androidx.compose.ui.graphics.vector.ImageVector icon, ButtonColors style, int flags, int mask) {
        this.text = text;
        this.action = action;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.elevation = elevation;
        this.duration = duration;
        this.icon = icon;
        this.style = style;
        this.flags = flags;
        this.mask = mask;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // flags is ORed with 1 before it goes to i0.r.Q, so for example 48 becomes 49; mask is
        // passed unchanged.
        no.nordicsemi.android.ble.e_2.d(this.text, this.action, this.modifier, this.enabled, this.selected, this.elevation, this.duration, this.icon, this.style, composer, i0.r.Q(this.flags | 1), this.mask);
        return kotlin.Unit.INSTANCE;
    }
}
