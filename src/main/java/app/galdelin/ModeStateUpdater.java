/*
 * Handles a start request. With no connected devices it sends NoConnectedDevices to the view
 * model. Otherwise it chooses the next step from the ordinal of the selected mode. For ordinals 1
 * and 2, a zero in countdownA or remainingB sets the matching flag instead of opening the
 * countdown. Every other case, including ordinal 0, moves pageState to COUNTDOWN.
 */
package app.galdelin;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModeStateUpdater implements Function0 {
    public final MutableState countdownA;
    public final MutableState finishedFlag;
    public final MutableState pageState;
    public final GaldeLinViewModel owner;
    public final MutableState remainingB;
    public final MutableState startedFlag;
    public final State uiState;

    public ModeStateUpdater(GaldeLinViewModel galdeLinViewModel, State observableState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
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
        State observableState = this.uiState;
        // The device check comes first, so an empty device list blocks every mode, even one whose
        // counter is already zero.
        if (((GaldeLinUiState) observableState.getValue()).connectedDevices.isEmpty()) {
            this.owner.handleEvent(NoConnectedDevices.INSTANCE);
            return Unit.INSTANCE;
        }
        int ordinal = ((GaldeLinUiState) observableState.getValue()).selectedMode.ordinal();
        // Modes are matched by ordinal number, so reordering the constants of selectedMode's enum
        // changes which branch runs.
        if (ordinal == 1) {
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
        this.pageState.setValue(ScreenPage.COUNTDOWN);
        return Unit.INSTANCE;
    }
}
