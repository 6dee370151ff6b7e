package app.galdelin

import android.util.Log
import app.device.RopeDevice
import app.material.MutableState
import com.obbedex.jump.data.bluetooth.brand.RopeBrandRegistry

internal fun GaldeLinViewModel.reportIdentifiedDevice(): suspend (RopeDevice) -> Unit {
    // The flag lives in the returned closure, so each callback from this function starts at most
    // one connection.
    var connectStarted = false
    return { device ->
        val brand = device.brand
        when {
            // Devices with no brand or a non-handle brand are only logged; the UI state is not
            // touched.
            brand == null -> Log.d("GaldeLinViewModel", "跳过未识别品牌的设备: " + device.getDisplayName())
            !RopeBrandRegistry.isJumpRopeHandle(brand) -> Log.d(
                "GaldeLinViewModel",
                "跳过非跳绳手柄设备: ${device.getDisplayName()} [${brand.id}]"
            )
            else -> {
                // 识别成功：记录最近设备并清除错误
                updateUi { copy(lastScannedDevice = device, lastScannedBrand = brand, error = null) }
                // 只对首个识别出的跳绳手柄发起一次连接
                if (!connectStarted) {
                    // Set before launching so a handle reported while connecting cannot start a
                    // second attempt.
                    connectStarted = true
                    launchTask(
                        { connectToDevice(device) },
                        { onDeviceConnected(device) },
                        { onConnectFailed(it) }
                    )
                }
            }
        }
    }
}

/**
 * A null value leaves the selection unchanged and onApplied is not called.
 */
internal fun applySelectedValue(value: String?, onApplied: () -> Unit, selection: MutableState<String>) {
    if (value != null) {
        selection.value = value
        onApplied()
    }
}
