package app.article

import app.devices.MyDevicesUiState
import app.devices.UpdateStatus

/**
 * State changes of the device screen that carry a text [value]: a version or a message, by [kind].
 */
class ScreenActions(private val value: String, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        val current = state as MyDevicesUiState
        return when (kind) {
            // Reconnecting after an upgrade: the rope's brand is unknown, [value] is the target version.
            8 -> current.copy(isConnecting = false, error = "设备品牌未识别，无法重连校验（目标 $value）", busy = false)
            // Reconnected, but the rope did not report its version.
            9 -> current.copy(isConnecting = false, error = "已重连，但未读到固件版本（目标 $value）", busy = false)
            // The reconnect or the version check failed.
            10 -> current.copy(isConnecting = false, error = "升级后重连失败（目标 $value），请重新连接手柄", busy = false)
            // The connected rope reported its firmware version.
            11 -> current.copy(currentVersion = value)
            // The upgrade failed with the message [value].
            12 -> current.copy(phase = UpdateStatus.Error, error = value, busy = false)
            // The result of switching the test firmware's status.
            else -> current.copy(statusMessage = value, error = null, busy = false)
        }
    }
}
