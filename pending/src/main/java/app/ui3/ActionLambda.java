/*
 * Acts as a composable body taking a composer and a changed int, and uses kind to pick one of
 * three renderers, each given the stored action as its first argument. Every branch either skips
 * or renders, and returns y7.Unit.a either way. kind 0 passes flag as it is, while kind 1 and
 * every other kind pass its negation, so one flag value gives opposite results across kinds.
 */
package app.ui3;

import app.material.j3_2;

public final class ActionLambda implements k8.Function2 {
    /**
     * Values 0 and 1 have their own cases in invoke. Any other value, not only 2, takes the
     * default branch.
     */
    public final int kind;
    public final k8.Function0 action;
    public final boolean flag;

    public ActionLambda(boolean flag, int kind, k8.Function0 action) {
        this.kind = kind;
        this.action = action;
        this.flag = flag;
    }

    @Override // k8.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                i0.Composer composer = (i0.Composer) composerArg;
                i0.ComposerImpl composerUi;
                // Because && stops early, the cast to i0.ComposerImpl happens only when the low
                // two bits of changedArg are exactly 2. R() is then called if E() returns true;
                // otherwise rendering goes ahead. For example, 2 may skip, while 0, 1 or 3 always
                // render.
                if ((((Number) changedArg).intValue() & 3) == 2 && (composerUi = (i0.ComposerImpl) composer).E()) {
                    composerUi.R();
                } else {
                    q0.a_2 composable = IconButtonHolder.iconLambda;
                    k8.Function0<y7.Unit> onClick = this.action;
                    boolean enabled = this.flag;
                    j3_2.e(onClick, null, enabled, null, null, composable, composer, 196608, 26);
                }
                return y7.Unit.a;
            }
            case 1: {
                i0.Composer composer = (i0.Composer) composerArg;
                i0.ComposerImpl composerUi;
                if ((((Number) changedArg).intValue() & 3) == 2 && (composerUi = (i0.ComposerImpl) composer).E()) {
                    composerUi.R();
                } else {
                    q0.a_2 composable = app.profile2.ProfileComposables.ConfirmKey;
                    k8.Function0<y7.Unit> onClick = this.action;
                    // Negated here, unlike kind 0: a true flag passes false.
                    boolean enabled = !this.flag;
                    j3_2.l(onClick, null, enabled, null, null, null, null, composable, composer, 805306368, 506);
                }
                return y7.Unit.a;
            }
            default: {
                i0.Composer composer = (i0.Composer) composerArg;
                i0.ComposerImpl composerUi;
                if ((((Number) changedArg).intValue() & 3) == 2 && (composerUi = (i0.ComposerImpl) composer).E()) {
                    composerUi.R();
                } else {
                    // Passes a fixed string literal second and the negated flag fourth, with 48
                    // and 20 as the trailing ints.
                    CancelClicked.render(this.action, "\u8bbe\u7f6e", null, !this.flag, null, composer, 48, 20);
                }
                return y7.Unit.a;
            }
        }
    }

    /**
     * Fixes kind to 1, so every instance built here takes the second branch.
     */
    public ActionLambda(boolean flag, k8.Function0 action) {
        this.kind = 1;
        this.flag = flag;
        this.action = action;
    }
}
