/*
 * Reducer applied after reading back the version following an upgrade. It records the version
 * read, marks the device connected with phase Success, and picks the message and error by whether
 * the versions matched.
 */
package app.devices

import app.base.UiState

class UpgradeResultUpdate(
    private val currentVersion: String,
    private val targetVersion: String,
    private val upgraded: Boolean,
) : (UiState) -> UiState {
    override fun invoke(state: UiState): UiState {
        val current = state as MyDevicesUiState
        val message = if (upgraded) {
            "升级成功，当前版本 $currentVersion"
        } else {
            "已重连，当前版本 $currentVersion（目标 $targetVersion）。若功能异常请断电重启手柄。"
        }
        val error = if (upgraded) null else "版本与目标不一致，请确认手柄已重启"
        return current.copy(
            currentVersion = currentVersion,
            isConnected = true,
            isConnecting = false,
            phase = UpgradeStatus.Success,
            statusMessage = message,
            error = error,
            busy = false,
        )
    }
}
