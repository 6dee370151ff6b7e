package app.article

import app.devices.MyDevicesUiState

/** A screen event turned into a state change ([kind] 17: the Bluetooth permissions were refused). */
class EventStateUpdater(private val event: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? =
        (state as MyDevicesUiState).copy(isScanning = false, isConnecting = false, error = "需要授予蓝牙和位置权限才能扫描设备")
}
