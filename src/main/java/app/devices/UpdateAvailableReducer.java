/*
 * Builds a MyDevicesUiState from a FirmwareCheckResult. Kind 0 sets the status to NeedUpdate and
 * progress to 0, and stores the check result. Any other kind sets the status to Success and
 * progress to 100, with a completion message that names the target version.
 */
package app.devices;

import data.remote.dto.FirmwareCheckResult;
import kotlin.jvm.functions.Function1;

public final class UpdateAvailableReducer implements Function1 {
    public final FirmwareCheckResult state;
    public final int kind;

    public UpdateAvailableReducer(FirmwareCheckResult state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    public Object invoke(Object o) {
        switch (kind) {
            case 0: {
                MyDevicesUiState ui = (MyDevicesUiState) o;
                FirmwareCheckResult state = (FirmwareCheckResult) this.state;
                // A null version is inserted as "", so this message never contains the text
                // "null".
                String msg = "发现新版本 " + (state.version == null ? "" : state.version) + "，可开始升级";
                MyDevicesUiState result = MyDevicesUiState.copy(ui, null, null, null, false, false, false, null, state, UpdateStatus.NeedUpdate, 0, msg, null, false, 5375);
                return result;
            }
            default: {
                MyDevicesUiState ui = (MyDevicesUiState) o;
                FirmwareCheckResult state = (FirmwareCheckResult) this.state;
                // Unlike kind 0, a null version here is concatenated as the text "null".
                String msg = "升级完成（目标 " + state.version + "）。手柄重启中，请稍候…";
                MyDevicesUiState result = MyDevicesUiState.copy(ui, null, null, null, false, false, false, null, null, UpdateStatus.Success, 100, msg, null, false, 12779);
                return result;
            }
        }
    }
}
