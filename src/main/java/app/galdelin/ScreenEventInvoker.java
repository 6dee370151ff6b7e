/*
 * Fits four composable calls to the (composer, changed) shape. caseIndex picks the call, target is
 * cast to the type that call expects, and argument is passed as the leading int. Each case builds
 * its last argument by passing a fixed literal through i0.r.Q, not changedArg.
 */
package app.galdelin;

import app.ble.RopeSession;
import app.renleria.JumpScreenKt;
import app.ranking.RankUser;
import app.ranking.RankingPanels;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenEventInvoker implements Function2 {
    public final int caseIndex;
    public final int argument;
    public final Object target;

    public ScreenEventInvoker(Object target, int argument, int unusedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0:
                MutableState mutableState = (MutableState) this.target;
                Composer composer = (Composer) composerArg;
                // Case 0 passes 433 and case 3 passes 385, while cases 1 and 2 pass 1. target must
                // be a MutableState here, a RankUser in case 1, a Modifier in case 2 and a
                // RopeSession for any other index.
                q8.v_2.f(this.argument, mutableState, composer, i0.r.Q(433));
                break;
            case 1:
                Composer composer2 = (Composer) composerArg;
                RankingPanels.RankingRow(this.argument, (RankUser) this.target, composer2, i0.r.Q(1));
                break;
            case 2:
                Composer composer3 = (Composer) composerArg;
                JumpScreenKt.showCountdown(this.argument, (Modifier) this.target, composer3, i0.r.Q(1));
                break;
            default:
                Composer composer4 = (Composer) composerArg;
                JumpScreenKt.deviceRow(this.argument, (RopeSession) this.target, composer4, i0.r.Q(385));
                break;
        }
        return Unit.INSTANCE;
    }
}
