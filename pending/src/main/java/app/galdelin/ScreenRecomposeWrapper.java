/*
 * Fits four composable calls to the two-argument (composer, changed) shape. Each constructor
 * stores content, action and two ints, and invoke casts them back according to caseIndex before
 * forwarding them with the composer. The two int fields do different jobs in different cases.
 * Cases 0 and 1 pass changed as the leading argument and feed flags | 1 through i0.r.Q. Cases 2
 * and 3 feed changed | 1 through i0.r.Q and pass flags as the final argument.
 */
package app.galdelin;

import app.ui.JumpRopeScreens;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenRecomposeWrapper implements Function2 {
    public final int caseIndex;
    public final Object content;
    public final int changed;
    public final Object action;
    public final int flags;

    /**
     * Fixes caseIndex 1. content must be a p8.k_2 and action a Function1, because case 1 casts
     * them back to those types.
     */
    public ScreenRecomposeWrapper(int changed, int flags, Function1 action, p8.k_2 content) {
        this.caseIndex = 1;
        this.changed = changed;
        this.action = action;
        this.content = content;
        this.flags = flags;
    }

    /**
     * Fixes caseIndex 0 for JumpRopeSection, whose content and action are cast back to Function0
     * and Function1.
     */
    public ScreenRecomposeWrapper(int changed, Function0 content, Function1 action, int flags) {
        this.caseIndex = 0;
        this.changed = changed;
        this.content = content;
        this.action = action;
        this.flags = flags;
    }

    /**
     * The general form, used for cases 2 and 3. content and action must match the casts of the
     * chosen case: caseIndex 2 needs a String and a Function3, or invoke throws
     * ClassCastException.
     */
    public ScreenRecomposeWrapper(Object content, Object action, int changed, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
        this.action = action;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changedFlags = i0.r.Q(this.flags | 1);
                JumpRopeScreens.JumpRopeSection(this.changed, (Function0) this.content, (Function1) this.action, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                int changedFlags2 = i0.r.Q(this.flags | 1);
                io.ktor.util.t_2.t(this.changed, (Function1) this.action, (p8.k_2) this.content, composer2, changedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                io.ktor.utils.io.d0.n((String) this.content, (Function3) this.action, composer3, i0.r.Q(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            // Any caseIndex other than 0, 1 or 2 lands here, so content must be a Function0 and
            // action a Modifier.
            default:
                Composer composer4 = (Composer) composerArg;
                io.ktor.utils.io.h0_2.s((Function0) this.content, (androidx.compose.ui.Modifier) this.action, composer4, i0.r.Q(this.changed | 1), this.flags);
                return Unit.INSTANCE;
        }
    }
}
