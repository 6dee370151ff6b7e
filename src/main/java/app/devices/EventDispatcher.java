/*
 * Zero-argument callback that forwards one fixed action to MyDevicesViewModel.onAction and returns
 * Unit. Each instance is bound to its view model and kind when it is built, so a button can hold
 * it and fire it again and again with the same effect.
 */
package app.devices;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The device card's buttons (UpgradeScreenContent): kind 0 disconnects, 1 checks for new firmware
 * (CancelAction) and 2 starts the upgrade. Any other value sends CloseAction (cancel the upgrade).
 */
public final class EventDispatcher implements Function0 {
    public final MyDevicesViewModel viewModel;
    /**
     * Read on every invoke; it is final, so one instance always sends the same action object.
     */
    public final int kind;


    public EventDispatcher(MyDevicesViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    public Object invoke() {
        switch (kind) {
            case 0: {
                DisconnectAction action = DisconnectAction.INSTANCE;
                viewModel.onAction(action);
                break;
            }
            case 1: {
                CancelAction action = CancelAction.INSTANCE;
                viewModel.onAction(action);
                break;
            }
            case 2: {
                StartUpgradeAction action = StartUpgradeAction.INSTANCE;
                viewModel.onAction(action);
                break;
            }
            default: {
                CloseAction action = CloseAction.INSTANCE;
                viewModel.onAction(action);
                break;
            }
        }
        // Unit is returned for every kind, because Function0 must return a value.
        return Unit.INSTANCE;
    }
}
