package app.devices;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind 0 retries, 1 cancels and 2 resets. Any other value sends CloseAction.
 */
public final class EventDispatcher implements Function0 {
    public final MyDevicesViewModel viewModel;
    public final int kind;


    public EventDispatcher(MyDevicesViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    /**
     * Always returns Unit, whatever action was sent.
     */
    public Object invoke() {
        switch (kind) {
            case 0: {
                RetryAction action = RetryAction.INSTANCE;
                viewModel.onAction(action);
                break;
            }
            case 1: {
                CancelAction action = CancelAction.INSTANCE;
                viewModel.onAction(action);
                break;
            }
            case 2: {
                ResetAction action = ResetAction.INSTANCE;
                viewModel.onAction(action);
                break;
            }
            default: {
                CloseAction action = CloseAction.INSTANCE;
                viewModel.onAction(action);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
