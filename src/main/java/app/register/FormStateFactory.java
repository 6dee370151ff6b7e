/*
 * Supplies the view model's starting register state.
 */
package app.register;

import app.base.BaseViewModel;
import app.base.UiState;

public final class FormStateFactory extends BaseViewModel<RegisterUiState, RegisterEvent, Object> {
    @Override
    public final RegisterUiState createInitialState() {
        // The masks resolve to constants. 0x1ff & 0x20 is 0x20, not 0, so the sixth argument is
        // false; 0x1ff & 0x100 is 0x100, so the last argument is 0 rather than 30.
        return new RegisterUiState("", "", "", "", false, (0x1ff & 0x20) == 0, false, null, (0x1ff & 0x100) == 0 ? 30 : 0);
    }
}
