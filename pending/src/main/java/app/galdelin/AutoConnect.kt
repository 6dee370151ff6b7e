// Split from RopeConnectCoroutine.kt: the reconnect waits for GaldeLinViewModel (J21), and the drag
// helper is compose-foundation internals (AnchoredDraggableState), which the real library builds.
package app.galdelin

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import app.device.RopeDevice
import app.prefs.SavedDeviceInfo
import app.swipe.SwipeState
import app.swipe.restartOnChange
import com.obbedex.jump.data.bluetooth.brand.RopeBrand
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import android.util.Log

@SuppressLint("MissingPermission")
internal suspend fun GaldeLinViewModel.autoConnect(last: SavedDeviceInfo, brand: RopeBrand) {
    val address = last.address
    // Waiting first lets a connection or a permission grant made during the delay cancel this
    // reconnect.
    delay(1200L)
    // 延迟结束后若已连接或 permissionGranted 已置位，则不再自动重连
    if (bleManager.isConnected() || permissionGranted) return
    val adapter = bleManager.adapter ?: return
    // A malformed saved address makes getRemoteDevice throw IllegalArgumentException, so it is
    // logged and the reconnect is abandoned.
    val device = try { adapter.getRemoteDevice(address) } catch (e: IllegalArgumentException) {
        Log.e("GaldeLinViewModel", "无效的上次设备地址: $address", e)
        return
    }
    // The device is rebuilt from saved info rather than a scan, so rssi is 0.
    val ropeDevice = RopeDevice(
        device = device,
        name = last.name,
        address = address,
        rssi = 0,
        brand = brand
    )
    // Status turns CONNECTING before connect so the UI reflects the attempt immediately.
    updateUi { copy(connectionStatus = ConnectionStatus.CONNECTING) }
    // Events are collected in viewModelScope, so handling continues after this function returns.
    bleManager.connect(ropeDevice)
        .onEach { handleConnectionEvent(it) }
        .launchIn(viewModelScope)
}

/** 设置拖动目标，并在输入变化时重新执行 block */
internal suspend fun SwipeState.dragTowards(target: Any?, block: suspend SwipeState.(Any?) -> Unit) {
    dragTarget = target
    restartOnChange({ dragTarget }) { input -> block(input) }
}
