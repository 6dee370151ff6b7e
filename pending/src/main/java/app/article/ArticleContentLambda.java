/*
 * Routes one of twelve actions through a single two-argument function, chosen by the kind fixed at
 * construction. Eleven branches treat the arguments as a composer and a number that is read and
 * dropped. They then forward the two stored objects to a screen composable, in the order that
 * composable expects. Kind 10 works differently: it takes an elapsed count, turns it into a
 * percentage of the stored firmware result's file size, and pushes that value into the stored
 * devices view model.
 */
package app.article;

import app.detail.ActionDetail;
import app.devices.LayoutUtils;
import app.devices.MyDevicesViewModel;
import app.feedback.FeedbackCategory;
import app.feedback.FeedbackScreens;
import app.renleria.JumpScreenKt;
import app.renleria.RenleRiaUiState;
import app.renleria.RenleRiaViewModel;
import androidx.navigation.NavHostController;
import app.profile.ui.StatsScreenKt;
import app.profile.ui.TrainingStatisticsUiState;
import app.ui.JumpRopeScreens;
import app.ui.training.TrainingComposables;
import data.remote.dto.FirmwareCheckResult;
import data.remote.dto.OnlineCompetition;
import io.ktor.utils.io.h0_2;
import java.util.List;
import u0.Modifier;

public final class ArticleContentLambda implements k8.Function2 {
    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * Used for the composable branches; the changed argument is not stored. first and second must
     * match the casts in the branch that kind selects, or invoke fails with a cast error.
     */
    public ArticleContentLambda(int changed, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Branches 0 to 3 and 6 to 9 end with a constant 1, while 4, 5 and the default pass 49.
        // The constant belongs to the branch, not to the instance.
        switch (this.kind) {
            case 0:
                i0.Composer composer = (i0.Composer) p1;
                ((Number) p2).intValue();
                m8.a_2.e((String) this.first, (u0.Modifier) this.second, composer, i0.r.Q(1));
                return y7.Unit.INSTANCE;
            case 1:
                i0.Composer composer2 = (i0.Composer) p1;
                ((Number) p2).intValue();
                TrainingComposables.TrainingEntryCard((String) this.first, (k8.Function0) this.second, composer2, i0.r.Q(1));
                return y7.Unit.INSTANCE;
            case 2:
                i0.Composer composer3 = (i0.Composer) p1;
                ((Number) p2).intValue();
                m8.a_2.b((List) this.first, (u0.Modifier) this.second, composer3, i0.r.Q(1));
                return y7.Unit.INSTANCE;
            case 3:
                i0.Composer composer4 = (i0.Composer) p1;
                ((Number) p2).intValue();
                // The modifier sits in second but is passed first, matching the constructor at the
                // bottom that stores the modifier in second.
                StatsScreenKt.clickableItem((Modifier) this.second, (TrainingStatisticsUiState) this.first, composer4, i0.r.Q(1));
                return y7.Unit.INSTANCE;
            case 4:
                i0.Composer composer5 = (i0.Composer) p1;
                ((Number) p2).intValue();
                JumpRopeScreens.ActionDetailItem((ActionDetail) this.first, (k8.Function0) this.second, composer5, i0.r.Q(49));
                return y7.Unit.INSTANCE;
            case 5:
                i0.Composer composer6 = (i0.Composer) p1;
                ((Number) p2).intValue();
                // Same reversal as case 3: second holds the modifier and first the content
                // wrapper, and they are passed in the opposite order.
                h0_2.t((u0.Modifier) this.second, (q0.a_2) this.first, composer6, i0.r.Q(49));
                return y7.Unit.INSTANCE;
            case 6:
                i0.Composer composer7 = (i0.Composer) p1;
                ((Number) p2).intValue();
                h0_2.g((OnlineCompetition) this.first, (k8.Function0) this.second, composer7, i0.r.Q(1));
                return y7.Unit.INSTANCE;
            case 7:
                i0.Composer composer8 = (i0.Composer) p1;
                ((Number) p2).intValue();
                JumpScreenKt.deviceList((RenleRiaUiState) this.first, (k8.Function1) this.second, composer8, i0.r.Q(1));
                return y7.Unit.INSTANCE;
            case 8:
                i0.Composer composer9 = (i0.Composer) p1;
                ((Number) p2).intValue();
                JumpScreenKt.jumpScreen((RenleRiaViewModel) this.first, (NavHostController) this.second, composer9, i0.r.Q(1));
                return y7.Unit.INSTANCE;
            case 9:
                i0.Composer composer10 = (i0.Composer) p1;
                ((Number) p2).intValue();
                LayoutUtils.BackScreen((k8.Function0) this.first, (MyDevicesViewModel) this.second, composer10, i0.r.Q(1));
                return y7.Unit.INSTANCE;
            case 10:
                // Here the first argument is an elapsed count rather than a composer; the second
                // is cast to Long but never read.
                long elapsed = ((Number) p1).longValue();
                Long longOrNull = (Long) p2;
                FirmwareCheckResult firmwareCheckResult = (FirmwareCheckResult) this.first;
                MyDevicesViewModel myDevicesViewModel = (MyDevicesViewModel) this.second;
                Long l = firmwareCheckResult.fileSize;
                // A null, zero or negative file size leaves l null, so the division below never
                // runs with a non-positive divisor and progress falls back to 0.
                if (l != null && l.longValue() <= 0) {
                    l = null;
                }
                // Percentage of the known size, limited to 0..100
                int progress = l != null ? io.ktor.util.t_2.K((int) ((elapsed * 100) / l.longValue()), 0, 100) : 0;
                // For example, an elapsed count of 512 against a size of 2048 gives 51200 / 2048 =
                // 25. That value is handed to updateState wrapped in IntStateMapper with kind 7.
                myDevicesViewModel.updateState(new IntStateMapper(progress, 7));
                return y7.Unit.INSTANCE;
            default:
                i0.Composer composer11 = (i0.Composer) p1;
                ((Number) p2).intValue();
                FeedbackScreens.FeedbackCategoryRow((FeedbackCategory) this.first, (k8.Function0) this.second, composer11, i0.r.Q(49));
                return y7.Unit.INSTANCE;
        }
    }

    /**
     * The only constructor that selects the progress branch; it fixes kind at 10.
     */
    public ArticleContentLambda(FirmwareCheckResult result, MyDevicesViewModel viewModel) {
        this.kind = 10;
        this.first = result;
        this.second = viewModel;
    }

    /**
     * Unlike the first constructor, this one takes the modifier first and stores it in second; the
     * changed argument is dropped.
     */
    public ArticleContentLambda(Modifier modifier, Object first, int changed, int kind) {
        this.kind = kind;
        this.second = modifier;
        this.first = first;
    }
}
