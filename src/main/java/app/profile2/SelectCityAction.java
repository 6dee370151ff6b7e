/*
 * A no-argument callback bound to a view model and an index. Index 0 sends the Cancel event,
 * indices 1 to 6 each dispatch a StateUpdater with a fixed code, and any other index dispatches
 * code 7.
 */
package app.profile2;

import app.renleria.StateUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectCityAction implements Function0 {
    public final ProfileViewModel viewModel;
    public final int actionIndex;

    public SelectCityAction(ProfileViewModel viewModel, int actionIndex) {
        this.actionIndex = actionIndex;
        this.viewModel = viewModel;
    }

    @Override public Object invoke() {
        // The codes do not follow the index order: index 1 dispatches 12, 2 dispatches 8, 3
        // dispatches 9, 4 dispatches 10, 5 dispatches 4 and 6 dispatches 6. Only index 0 goes
        // through handleEvent instead of dispatch.
        switch (actionIndex) {
            case 0:
                viewModel.handleEvent(ProfileEvent.Cancel);
                break;
            case 1:
                viewModel.dispatch(new StateUpdater(12));
                break;
            case 2:
                viewModel.dispatch(new StateUpdater(8));
                break;
            case 3:
                viewModel.dispatch(new StateUpdater(9));
                break;
            case 4:
                viewModel.dispatch(new StateUpdater(10));
                break;
            case 5:
                viewModel.dispatch(new StateUpdater(4));
                break;
            case 6:
                viewModel.dispatch(new StateUpdater(6));
                break;
            default:
                viewModel.dispatch(new StateUpdater(7));
                break;
        }
        return Unit.INSTANCE;
    }
}
