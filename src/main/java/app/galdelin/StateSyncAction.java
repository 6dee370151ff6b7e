/*
 * Two click actions behind one Function0, chosen by which constructor built it. The three-State
 * form (caseIndex 0) reads the GaldeLin selected mode and raises one of two boolean flags. The
 * view-model form (caseIndex 1) stops a running device scan, or calls the given callback when no
 * scan is running.
 */
package app.galdelin;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.devices.MyDevicesUiState;
import app.devices.MyDevicesViewModel;
import app.devices.StopScanAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSyncAction implements Function0 {
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final State uiState;

    /**
     * first and second hold different types in each form, and invoke casts them by caseIndex, so
     * the constructor decides which casts are valid.
     */
    public StateSyncAction(MyDevicesViewModel myDevicesViewModel, Function0 function0, State observableState) {
        this.caseIndex = 1;
        this.first = myDevicesViewModel;
        this.second = function0;
        this.uiState = observableState;
    }

    public StateSyncAction(State observableState, MutableState mutableState, MutableState mutableState2) {
        this.caseIndex = 0;
        this.uiState = observableState;
        this.first = mutableState;
        this.second = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                MutableState mutableState = (MutableState) this.first;
                MutableState mutableState2 = (MutableState) this.second;
                int ordinal = ((GaldeLinUiState) this.uiState.getValue()).selectedMode.ordinal();
                // Ordinal 1 sets the first flag and ordinal 2 the second; any other mode,
                // including ordinal 0, changes nothing. Flags are only ever set to true here.
                if (ordinal == 1) {
                    mutableState.setValue(Boolean.TRUE);
                } else if (ordinal == 2) {
                    mutableState2.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                MyDevicesViewModel myDevicesViewModel = (MyDevicesViewModel) this.first;
                Function0 function0 = (Function0) this.second;
                // While a scan runs, the click only stops it and skips the callback; the callback
                // runs on a later click once isScanning is false.
                if (((MyDevicesUiState) this.uiState.getValue()).isScanning) {
                    myDevicesViewModel.onAction(StopScanAction.INSTANCE);
                    return Unit.INSTANCE;
                }
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
