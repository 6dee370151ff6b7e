package app.galdelin;

import i0.b1_2;
import i0.t2_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Start action for the selected mode. It either sends an event, sets a flag, or moves to the
 * countdown page.
 */
public final class ModeStateUpdater implements Function0 {
    public final b1_2 countdownA;
    public final b1_2 finishedFlag;
    public final b1_2 pageState;
    public final GaldeLinViewModel owner;
    public final b1_2 remainingB;
    public final b1_2 startedFlag;
    public final t2_2 uiState;

    public ModeStateUpdater(GaldeLinViewModel galdeLinViewModel, t2_2 observableState, b1_2 mutableState, b1_2 mutableState2, b1_2 mutableState3, b1_2 mutableState4, b1_2 mutableState5) {
        this.owner = galdeLinViewModel;
        this.uiState = observableState;
        this.countdownA = mutableState;
        this.startedFlag = mutableState2;
        this.pageState = mutableState3;
        this.remainingB = mutableState4;
        this.finishedFlag = mutableState5;
    }

    @Override
    public final Object invoke() {
        t2_2 observableState = this.uiState;
        // With no connected device, only the NoConnectedDevices event is sent; no page or flag
        // changes.
        if (((GaldeLinUiState) observableState.getValue()).connectedDevices.isEmpty()) {
            this.owner.handleEvent(NoConnectedDevices.INSTANCE);
            return Unit.INSTANCE;
        }
        int ordinal = ((GaldeLinUiState) observableState.getValue()).selectedMode.ordinal();
        if (ordinal == 1) {
            // A zero countdownA skips the countdown page and sets startedFlag. Ordinal 2 does the
            // same with remainingB and finishedFlag.
            if (((Number) this.countdownA.getValue()).intValue() == 0) {
                this.startedFlag.setValue(Boolean.TRUE);
            } else {
                this.pageState.setValue(ScreenPage.COUNTDOWN);
            }
            return Unit.INSTANCE;
        }
        if (ordinal == 2) {
            if (((Number) this.remainingB.getValue()).intValue() == 0) {
                this.finishedFlag.setValue(Boolean.TRUE);
            } else {
                this.pageState.setValue(ScreenPage.COUNTDOWN);
            }
            return Unit.INSTANCE;
        }
        // Every other ordinal goes straight to the countdown page.
        this.pageState.setValue(ScreenPage.COUNTDOWN);
        return Unit.INSTANCE;
    }
}
