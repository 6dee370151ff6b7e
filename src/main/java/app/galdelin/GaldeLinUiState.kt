package app.galdelin

import app.ble.ConnectionState
import app.device.RopeDevice
import app.base.UiState

/**
 * Screen state with defaults for an idle, disconnected free-mode screen: no devices listed, no
 * scan running and no error.
 */
data class GaldeLinUiState(
    val selectedMode: RopeMode = RopeMode.FREE,
    val showConnectionSheet: Boolean = false,
    val isLoading: Boolean = false,
    val isConnecting: Boolean = false,
    val connectingDeviceAddress: String? = null,
    val isScanning: Boolean = false,
    val availableDevices: List<RopeDevice> = emptyList(),
    val connectedDevices: List<RopeDevice> = emptyList(),
    val connectionState: ConnectionState = ConnectionState.DISCONNECTED,
    val error: String? = null
) : UiState
