/*
 * Adapts one stored no-argument callback into a two-argument composable call: invoke takes a
 * Composer and an Integer, and kind picks which screen-level function receives the callback, the
 * composer and a flags value from i0.r.Q. Kind is fixed at construction, so one class covers many
 * targets that differ only in the function called and the int passed to i0.r.Q.
 */
package app.galdelin;

import app.coroutines.intrinsics.UiHelpers;
import app.ranking.RankingPanels;
import app.ui.JumpRopeScreens;
import app.ui2.ComposeButtonHelper;
import app.ui3.BottomNavConfig;
import i0.Composer;
import io.ktor.util.t_2;
import io.ktor.utils.io.h0_2;
import k8.Function0;
import k8.Function2;
import no.nordicsemi.android.ble.e_2;
import y7.Unit;

public final class ActionDispatcher implements Function2 {

    public final int kind;

    /**
     * Forwarded unchanged as the first argument of whichever target the switch selects; it is not
     * invoked here.
     */
    public final Function0 action;

    public ActionDispatcher(Function0 function0, int defaults, int kind) {
        this.kind = kind;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument is unboxed above only for its cast, so a non-Integer or null throws
        // before any target runs; its value plays no part in the switch. Kinds 0, 1 and 2 behave
        // identically, as do 4 and 5.
        switch (kind) {
            case 0:
                changed = i0.r.Q(7);
                UiHelpers.MainScreen(this.action, composer, changed);
                break;
            case 1:
                changed = i0.r.Q(7);
                UiHelpers.MainScreen(this.action, composer, changed);
                break;
            case 2:
                changed = i0.r.Q(7);
                UiHelpers.MainScreen(this.action, composer, changed);
                break;
            case 3:
                changed = i0.r.Q(1);
                JumpRopeScreens.f(this.action, composer, changed);
                break;
            case 4:
                changed = i0.r.Q(1);
                ComposeButtonHelper.c(this.action, composer, changed);
                break;
            case 5:
                changed = i0.r.Q(1);
                ComposeButtonHelper.c(this.action, composer, changed);
                break;
            case 6:
                changed = i0.r.Q(1);
                BottomNavConfig.b(this.action, composer, changed);
                break;
            case 7:
                changed = i0.r.Q(1);
                h0_2.b(this.action, composer, changed);
                break;
            case 8:
                changed = i0.r.Q(1);
                h0_2.f(this.action, composer, changed);
                break;
            case 9:
                changed = i0.r.Q(1);
                t_2.l(this.action, composer, changed);
                break;
            case 10:
                changed = i0.r.Q(1);
                RankingPanels.h(this.action, composer, changed);
                break;
            case 11:
                changed = i0.r.Q(1);
                RankingPanels.g(this.action, composer, changed);
                break;
            // Kind 12 is the one RankingPanels target given i0.r.Q(7) rather than i0.r.Q(1).
            case 12:
                changed = i0.r.Q(7);
                RankingPanels.c(this.action, composer, changed);
                break;
            case 13:
                changed = i0.r.Q(1);
                e_2.m(this.action, composer, changed);
                break;
            case 14:
                changed = i0.r.Q(1);
                e_2.l(this.action, composer, changed);
                break;
            // Any kind outside 0 to 14, negative ones included, lands here and calls e_2.f.
            default:
                changed = i0.r.Q(1);
                e_2.f(this.action, composer, changed);
                break;
        }
        // Each branch returns Unit, so callers get no result from the target.
        return Unit.INSTANCE;
    }
}
