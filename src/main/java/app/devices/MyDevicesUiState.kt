/*
 * Immutable snapshot of the devices screen: known and scanned devices, connection flags, the
 * firmware check result, and the upgrade phase with its progress and messages. Reducers build each
 * next state from the previous one. They use either the data class copy or the companion copy,
 * which takes every field after productCode plus a bit mask choosing which of them to keep.
 */
package app.devices

import app.device.RopeDevice
import app.base.UiState
import data.remote.dto.FirmwareCheckResult

data class MyDevicesUiState(
    val productCode: String,
    val currentVersion: String,
    val connectedDevice: RopeDevice?,
    val targetDevice: RopeDevice?,
    val isConnected: Boolean,
    val isConnecting: Boolean,
    @JvmField val isScanning: Boolean,
    val scannedDevices: List<RopeDevice>,
    val checkResult: FirmwareCheckResult?,
    val phase: UpgradeStatus,
    val progressPercent: Int,
    val statusMessage: String?,
    val error: String?,
    val busy: Boolean,
) : UiState {
    companion object {
        /**
         * copy as the Java reducers call it: every field after productCode in order, then a mask
         * whose set bit i (bit 0 being productCode) keeps field i as it is in [state].
         */
        @JvmStatic
        fun copy(
            state: MyDevicesUiState,
            currentVersion: String?,
            connectedDevice: RopeDevice?,
            targetDevice: RopeDevice?,
            isConnected: Boolean,
            isConnecting: Boolean,
            isScanning: Boolean,
            scannedDevices: List<RopeDevice>?,
            checkResult: FirmwareCheckResult?,
            phase: UpgradeStatus?,
            progressPercent: Int,
            statusMessage: String?,
            error: String?,
            busy: Boolean,
            mask: Int,
        ): MyDevicesUiState {
            // Infix and binds tighter than !=, so this tests one bit. Example: mask 2 sets only
            // bit 1, so currentVersion is kept from state and every other field takes its
            // argument.
            fun keep(field: Int) = mask and (1 shl field) != 0
            // productCode always comes from state, so no mask bit governs it. When the bit is
            // clear, currentVersion, scannedDevices and phase need non-null arguments, because !!
            // throws NullPointerException on null.
            return MyDevicesUiState(
                productCode = state.productCode,
                currentVersion = if (keep(1)) state.currentVersion else currentVersion!!,
                connectedDevice = if (keep(2)) state.connectedDevice else connectedDevice,
                targetDevice = if (keep(3)) state.targetDevice else targetDevice,
                isConnected = if (keep(4)) state.isConnected else isConnected,
                isConnecting = if (keep(5)) state.isConnecting else isConnecting,
                isScanning = if (keep(6)) state.isScanning else isScanning,
                scannedDevices = if (keep(7)) state.scannedDevices else scannedDevices!!,
                checkResult = if (keep(8)) state.checkResult else checkResult,
                phase = if (keep(9)) state.phase else phase!!,
                progressPercent = if (keep(10)) state.progressPercent else progressPercent,
                statusMessage = if (keep(11)) state.statusMessage else statusMessage,
                error = if (keep(12)) state.error else error,
                busy = if (keep(13)) state.busy else busy,
            )
        }
    }
}
