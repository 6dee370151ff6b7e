/*
 * Binds a fixed value to a click handler: invoke takes no arguments and passes one constant,
 * picked by caseIndex, to the stored Function1. The constants come from many screens, including
 * agreement signals, workout modes, training, competition, history, ranking, login and renleria
 * events. One class therefore serves many buttons, and each receiving callback must accept
 * whatever type its case sends.
 */
package app.register;

import app.history.RefreshClicked;
import app.login.LoginActions;
import app.renleria.ExitClicked;
import app.renleria.ResetClicked;
import app.renleria.SettingsClicked;
import app.renleria.StartAllClicked;
import app.renleria.StopAllClicked;
import app.ranking.RankingRange;
import app.galdelin.WorkoutMode;
import app.training.BackClicked;
import app.training.ConfirmClicked;
import app.training.PauseClicked;
import app.training.ResumeClicked;
import app.training.ShareClicked;
import app.training.StartClicked;
import app.training.StopClicked;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShareChannelLambda implements Function0 {
    /**
     * Chooses the constant; indexes of 29 and up, or negative ones, send ExitClicked.
     */
    public final int caseIndex;
    /**
     * A raw Function1, so nothing here checks that the constant's type suits the receiver; any
     * such check happens inside the callback.
     */
    public final Function1 callback;

    public ShareChannelLambda(int i2, Function1 composableFunction) {
        this.caseIndex = i2;
        this.callback = composableFunction;
    }

    // Sends the fixed value bound to this click handler
    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // Cases 0 and 1 send AgreementSignal values.
                this.callback.invoke(AgreementSignal.PRIVACY);
                break;
            case 1:
                this.callback.invoke(AgreementSignal.STANDARD);
                break;
            case 2:
                // Cases 2 to 5 send plain lowercase strings instead of typed values, so the
                // receiver has to match them as text.
                this.callback.invoke("wechat");
                break;
            case 3:
                this.callback.invoke("gallery");
                break;
            case 4:
                this.callback.invoke("qq");
                break;
            case 5:
                this.callback.invoke("weibo");
                break;
            case 6:
                // Cases 6 to 8 select a WorkoutMode.
                this.callback.invoke(WorkoutMode.FREE);
                break;
            case 7:
                this.callback.invoke(WorkoutMode.TIMED);
                break;
            case 8:
                this.callback.invoke(WorkoutMode.COUNTED);
                break;
            // Cases 9 to 11 send events from app.training.
            case 9:
                // Cases 12 to 17 are the competition tab's buttons and send its events.
                this.callback.invoke(BackClicked.INSTANCE);
                break;
            case 10:
                this.callback.invoke(ConfirmClicked.INSTANCE);
                break;
            case 11:
                this.callback.invoke(StartClicked.INSTANCE);
                break;
            case 12:
                this.callback.invoke(app.competition.CategoryChanged.INSTANCE);
                break;
            case 13:
                this.callback.invoke(app.competition.DeviceUiState.INSTANCE);
                break;
            case 14:
                this.callback.invoke(app.competition.DetailRoute.INSTANCE);
                break;
            case 15:
                this.callback.invoke(app.competition.DismissErrorRequested.INSTANCE);
                break;
            case 16:
                this.callback.invoke(app.competition.GamePhase.INSTANCE);
                break;
            case 17:
                this.callback.invoke(app.competition.MaxChallengesChanged.INSTANCE);
                break;
            case 18:
                // Case 18 sends the history screen's RefreshClicked.
                this.callback.invoke(RefreshClicked.INSTANCE);
                break;
            case 19:
                // Cases 19 and 20 pick a RankingRange, week and then day.
                this.callback.invoke(RankingRange.WEEK);
                break;
            case 20:
                this.callback.invoke(RankingRange.DAY);
                break;
            case 21:
                // Cases 21 to 24 send LoginActions values.
                this.callback.invoke(LoginActions.SMS_LOGIN);
                break;
            case 22:
                this.callback.invoke(LoginActions.PASSWORD_LOGIN);
                break;
            case 23:
                this.callback.invoke(LoginActions.FORGOT_PASSWORD);
                break;
            case 24:
                this.callback.invoke(LoginActions.FORGOT_PASSWORD);
                break;
            case 25:
                // From case 25 on, the values are app.renleria events, ending with ExitClicked in
                // the default branch.
                this.callback.invoke(StartAllClicked.INSTANCE);
                break;
            case 26:
                this.callback.invoke(StopAllClicked.INSTANCE);
                break;
            case 27:
                this.callback.invoke(ResetClicked.INSTANCE);
                break;
            case 28:
                this.callback.invoke(SettingsClicked.INSTANCE);
                break;
            default:
                this.callback.invoke(ExitClicked.INSTANCE);
                break;
        }
        // Always returns Unit, and any value the callback returns is dropped.
        return Unit.INSTANCE;
    }
}
