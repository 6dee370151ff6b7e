/*
 * Turns a change kind and a device into a changed copy of a screen's UI state. StateReducer wraps
 * this as a function that a view model applies to its current state.
 */
package app.galdelin

import app.ble.ConnectionState
import app.device.RopeDevice
import app.devices.MyDevicesUiState
import app.devices.UpdateStatus
import app.renleria.RenleRiaUiState

/**
 * The cast in each case throws ClassCastException if o is not the state type that case expects.
 */
internal inline fun stateReducer(
    o: Any?,
    caseId: Int,
    device: RopeDevice
): Any {
    // Cases 0 and 1 take GaldeLinUiState and RenleRiaUiState. Every other case, including
    // unknown ids, takes MyDevicesUiState.
    when (caseId) {
        // Starts a connection attempt to device and clears any earlier error.
        0 -> {
            val s = o as GaldeLinUiState
            return s.copy(
                isConnecting = true,
                connectingDeviceAddress = device.address,
                connectionState = ConnectionState.CONNECTING,
                error = null,
            )
        }
        1 -> {
            val s = o as RenleRiaUiState
            return s.copy(error = null, connectingAddress = device.address)
        }
        // Starts a firmware download at 0 percent with device as the target.
        2 -> {
            val u = o as MyDevicesUiState
            return u.copy(
                connectedDevice = device,
                phase = UpdateStatus.Downloading,
                progressPercent = 0,
                statusMessage = "正在下载固件…",
                error = null,
                busy = true,
            )
        }
        // Unlike case 4, a reconnect leaves any existing error in place.
        3 -> {
            val u = o as MyDevicesUiState
            return u.copy(
                connectedDevice = device,
                isConnecting = true,
                statusMessage = "正在重新连接 ${device.getDisplayLabel()}…",
                busy = true,
            )
        }
        4 -> {
            val u = o as MyDevicesUiState
            return u.copy(
                connectedDevice = device,
                isConnecting = true,
                statusMessage = "正在连接 ${device.getDisplayLabel()}…",
                error = null,
                busy = true,
            )
        }
        // The brand is unknown, so connecting stops and busy is cleared. connectedDevice keeps
        // whatever value it had.
        5 -> {
            val u = o as MyDevicesUiState
            return u.copy(
                isConnecting = false,
                statusMessage = "已选择 ${device.getDisplayLabel()}（可仍尝试升级）",
                error = "设备品牌未识别，无法连接",
                busy = false,
            )
        }
        else -> {
            val u = o as MyDevicesUiState
            // Matching is by address. For example, a list of A and B plus C becomes A, B, C, while
            // adding C again returns the same state object.
            val h = u.scannedDevices
            // Already listed devices are not added twice
            if (h.any { it.address == device.address }) return u
            return u.copy(scannedDevices = h + device)
        }
    }
}

/** [stateReducer]'s change [kind] for [device], as a reducer a view model applies. */
class StateReducer(private val device: RopeDevice, private val kind: Int) : (Any?) -> Any? {
    /**
     * kind decides which state type state must be.
     */
    override fun invoke(state: Any?): Any? = stateReducer(state, kind, device)
}
