package app.devices

/**
 * The stages of an upgrade the device screen shows while the image goes to the rope: [kind] 0 the
 * transfer started, 1 the restart command was sent. (StateMapper holds the same two changes among
 * reducers of the settings and feedback screens, and is built once those are.)
 */
class UpgradeStage(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        val current = state as MyDevicesUiState
        return when (kind) {
            // Starting the transfer also marks the rope disconnected and resets progress to 0.
            0 -> current.copy(isConnected = false, phase = UpdateStatus.Upgrading, progressPercent = 0, statusMessage = "正在升级固件，请保持靠近设备…")
            else -> current.copy(statusMessage = "已发送复位指令，手柄重启中…")
        }
    }
}
