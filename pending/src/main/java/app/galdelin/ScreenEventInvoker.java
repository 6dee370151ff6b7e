package app.galdelin;

import app.ble.RopeSession;
import app.renleria.JumpScreenKt;
import app.ranking.RankUser;
import app.ranking.RankingPanels;
import i0.b1_2;
import i0.l_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recompose callback for four composables. caseIndex selects the callee, and target's type must
 * match it or the cast fails.
 */
public final class ScreenEventInvoker implements Function2 {
    public final int caseIndex;
    public final int argument;
    public final Object target;

    /**
     * unusedFlags is accepted but never stored.
     */
    public ScreenEventInvoker(Object target, int argument, int unusedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0:
                b1_2 mutableState = (b1_2) this.target;
                l_2 composer = (l_2) composerArg;
                // Each callee gets its own fixed literal through i0.r.Q; keep each literal with
                // its case when editing.
                q8.v_2.f(this.argument, mutableState, composer, i0.r.Q(433));
                break;
            case 1:
                l_2 composer2 = (l_2) composerArg;
                RankingPanels.RankingRow(this.argument, (RankUser) this.target, composer2, i0.r.Q(1));
                break;
            case 2:
                l_2 composer3 = (l_2) composerArg;
                JumpScreenKt.showCountdown(this.argument, (u0.m_2) this.target, composer3, i0.r.Q(1));
                break;
            default:
                l_2 composer4 = (l_2) composerArg;
                JumpScreenKt.deviceRow(this.argument, (RopeSession) this.target, composer4, i0.r.Q(385));
                break;
        }
        return Unit.INSTANCE;
    }
}
