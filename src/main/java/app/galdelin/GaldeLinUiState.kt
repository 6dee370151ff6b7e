package app.galdelin

import app.ble.ConnectionState
import app.device.RopeDevice
import app.base.UiState
import com.obbedex.jump.data.bluetooth.brand.RopeBrand

/**
 * Screen state with defaults for an idle, disconnected free-mode screen: no devices listed, no
 * scan running and no error.
 */
data class GaldeLinUiState(
    @JvmField val selectedMode: RopeMode = RopeMode.FREE,
    val showConnectionSheet: Boolean = false,
    val isLoading: Boolean = false,
    val isConnecting: Boolean = false,
    val connectingDeviceAddress: String? = null,
    val isScanning: Boolean = false,
    val availableDevices: List<RopeDevice> = emptyList(),
    @JvmField val connectedDevices: List<RopeDevice> = emptyList(),
    val connectionState: ConnectionState = ConnectionState.DISCONNECTED,
    val lastScannedDevice: RopeDevice? = null,
    val lastScannedBrand: RopeBrand? = null,
    val error: String? = null
) : UiState {
    companion object {
        /**
         * copy as the state updaters of UiActionHandler call it: the fields in order except
         * showConnectionSheet, which they always keep, then a mask whose set bit i (bit 0 being
         * selectedMode, bit 1 showConnectionSheet) keeps field i as it is in [state]. Their masks
         * count the fields without lastScannedDevice and lastScannedBrand, so bit 9 is error.
         */
        @JvmStatic
        fun copyDefault(
            state: GaldeLinUiState,
            selectedMode: RopeMode?,
            isLoading: Boolean,
            isConnecting: Boolean,
            connectingDeviceAddress: String?,
            isScanning: Boolean,
            availableDevices: List<RopeDevice>?,
            connectedDevices: List<RopeDevice>?,
            connectionState: ConnectionState?,
            error: String?,
            mask: Int,
        ): GaldeLinUiState {
            fun keep(field: Int) = mask and (1 shl field) != 0
            return state.copy(
                selectedMode = if (keep(0)) state.selectedMode else selectedMode!!,
                isLoading = if (keep(2)) state.isLoading else isLoading,
                isConnecting = if (keep(3)) state.isConnecting else isConnecting,
                connectingDeviceAddress = if (keep(4)) state.connectingDeviceAddress else connectingDeviceAddress,
                isScanning = if (keep(5)) state.isScanning else isScanning,
                availableDevices = if (keep(6)) state.availableDevices else availableDevices!!,
                connectedDevices = if (keep(7)) state.connectedDevices else connectedDevices!!,
                connectionState = if (keep(8)) state.connectionState else connectionState!!,
                error = if (keep(9)) state.error else error,
            )
        }

        /** [copyDefault] under the name the Java state updaters call it by. */
        @JvmStatic
        fun copy(
            state: GaldeLinUiState,
            selectedMode: RopeMode?,
            isLoading: Boolean,
            isConnecting: Boolean,
            connectingDeviceAddress: String?,
            isScanning: Boolean,
            availableDevices: List<RopeDevice>?,
            connectedDevices: List<RopeDevice>?,
            connectionState: ConnectionState?,
            error: String?,
            mask: Int,
        ): GaldeLinUiState = copyDefault(state, selectedMode, isLoading, isConnecting, connectingDeviceAddress, isScanning,
            availableDevices, connectedDevices, connectionState, error, mask)
    }
}
