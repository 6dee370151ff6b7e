/*
 * A no-argument callback that resets four pieces of UI state and then sends one event to the
 * profile view model. Index 0 sets loading to false, the count to 1 and the selection and error to
 * null, then sends Dismiss. Any other index does the same but sets loading to true and sends
 * Confirm. All four state values are written before handleEvent is called.
 */
package app.profile2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadingToggleAction implements Function0 {
    public final int actionIndex;
    public final MutableState countState;
    public final MutableState errorState;
    public final MutableState loadingState;
    public final ProfileViewModel viewModel;
    public final MutableState selectedState;

    public LoadingToggleAction(ProfileViewModel viewModel, MutableState loadingState, MutableState countState, MutableState selectedState, MutableState errorState, int actionIndex) {
        this.actionIndex = actionIndex;
        this.viewModel = viewModel;
        this.loadingState = loadingState;
        this.countState = countState;
        this.selectedState = selectedState;
        this.errorState = errorState;
    }

    @Override
    public Object invoke() {
        switch (actionIndex) {
            case 0:
                loadingState.setValue(false);
                countState.setValue(1);
                selectedState.setValue(null);
                errorState.setValue(null);
                viewModel.handleEvent(ProfileEvent.Dismiss);
                break;
            default:
                loadingState.setValue(true);
                countState.setValue(1);
                selectedState.setValue(null);
                errorState.setValue(null);
                viewModel.handleEvent(ProfileEvent.Confirm);
                break;
        }
        return Unit.INSTANCE;
    }
}
