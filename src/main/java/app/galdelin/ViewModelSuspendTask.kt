package app.galdelin

import app.devices.MyDevicesViewModel
import app.devices.UpdateAvailableReducer
import app.devices.UpdateStatus
import app.remote.FirmwareApiService
import kotlin.coroutines.Continuation

/**
 * A view model's task as a coroutine block. [kind] 8: the device screen asks the backend whether
 * firmware newer than [currentVersion] exists for the rope's product and shows the answer.
 */
class ViewModelSuspendTask(
    private val currentVersion: String,
    private val viewModel: MyDevicesViewModel,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val response = FirmwareApiService.checkFirmware(viewModel.state.value.productCode, currentVersion)
        val result = response.data
        when {
            response.code != 0 || result == null -> viewModel.setState { state ->
                state.copy(phase = UpdateStatus.Error, error = response.msg.ifBlank { "检查更新失败" }, busy = false)
            }
            result.needUpdate -> viewModel.setState(UpdateAvailableReducer(result, 0))
            else -> viewModel.setState { state ->
                state.copy(checkResult = result, phase = UpdateStatus.UpToDate, statusMessage = "已是最新（当前 $currentVersion）", busy = false)
            }
        }
    }
}
