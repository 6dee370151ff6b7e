/*
 * A reducer over GaldeLinUiState. Variant 0 takes the selected mode from a ConnectedDeviceHint,
 * and any other variant stops scanning and sets a permission error.
 */
package app.galdelin

internal class ScanStateReducer(private val variant: Int, private val hint: DeviceHintHolder) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        val k = it as GaldeLinUiState
        when (variant) {
            0 -> {
                return k.copy(selectedMode = (hint as ConnectedDeviceHint).mode)
            }
            else -> {
                hint as PermissionHint
                return k.copy(isScanning = false, error = "需要授予蓝牙和位置权限才能扫描设备")
            }
        }
    }
}
