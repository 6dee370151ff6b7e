/*
 * Holds the training-statistics screen state and turns user actions into state updates followed by
 * a reload. handleAction applies a reducer chosen by the action, then calls refreshShare.
 * refreshShare applies StateReducer2(25) when the nickname or profile is missing. Otherwise it
 * increments version and launches a LoadStatisticsAction with the new version and the current
 * state. The constructor sends CoverImageSelected, so a load starts as soon as the model is
 * created.
 */
package app.profile.ui;

import app.galdelin.ChartCanvasLambda;

import common.FormState;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.flow.StateFlow;

import app.coroutines.intrinsics.UiHelpers;

import java.time.LocalDate;

import app.article.StateReducer2;

import app.ui.training.TrainingComposables;

import app.base.BaseViewModel;
import app.base.UiState;

public final class ShareViewModel extends BaseViewModel<TrainingStatisticsUiState, Object, Object> {
    /**
     * Incremented by each launched refresh and passed to both the load action and the
     * ChartCanvasLambda, so each request carries its own number; for example, the third refresh
     * passes 3.
     */
    public int version;

    @Override
    public final TrainingStatisticsUiState initialState() {
        // The sixth argument is true only when both TrainingComposables.userNickname and
        // userProfile are set at creation time.
        return new TrainingStatisticsUiState("day", LocalDate.now(), "", false, null,
                (TrainingComposables.userNickname == null || TrainingComposables.userProfile == null) ? false : true,
                null, FormState.EMPTY);
    }

    /**
     * Each recognised action may update state and then refreshes; any other action type throws
     * NoWhenBranchMatchedException.
     */
    public final void handleAction(DeviceUiState action) {
        if (action instanceof SelectPeriod) {
            updateState(new StatisticsStateUpdater(action, 0));
            refreshShare();
        } else if (action instanceof SelectMode) {
            updateState(new StatisticsStateUpdater(action, 1));
            refreshShare();
        } else if (action.equals(CategoryChanged.INSTANCE)) {
            updateState(new StateReducer2(23));
            refreshShare();
        } else if (action.equals(SaveClicked.INSTANCE)) {
            StateFlow flowView = getUiState();
            // SaveClicked updates and refreshes only when the current period and anchor date pass
            // UiHelpers.isBeforePeriod; otherwise it does nothing.
            if (UiHelpers.isBeforePeriod(((TrainingStatisticsUiState) flowView.getValue()).period, ((TrainingStatisticsUiState) flowView.getValue()).anchorDate)) {
                updateState(new StateReducer2(24));
                refreshShare();
            }
        } else if (action.equals(CoverImageSelected.INSTANCE)) {
            refreshShare();
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    public ShareViewModel() {
        handleAction(CoverImageSelected.INSTANCE);
    }

    public final void refreshShare() {
        if (TrainingComposables.userNickname == null || TrainingComposables.userProfile == null) {
            updateState(new StateReducer2(25));
            return;
        }
        int i = this.version + 1;
        this.version = i;
        TrainingStatisticsUiState current = (TrainingStatisticsUiState) getUiState().getValue();
        BaseViewModel.launchRequest(this, new LoadStatisticsAction(i, this, current, null),
                new ShareActionRunner(this, 2),
                new ChartCanvasLambda(this, i, 1),
                null, 8);
    }
}
