package app.devices

import app.device.RopeDevice
import app.state.UiState
import data.remote.dto.FirmwareCheckResult

data class MyDevicesUiState(
    val productCode: String,
    val currentVersion: String,
    val connectedDevice: RopeDevice?,
    val targetDevice: RopeDevice?,
    val isConnected: Boolean,
    val isConnecting: Boolean,
    val isScanning: Boolean,
    val scannedDevices: List<RopeDevice>,
    val checkResult: FirmwareCheckResult?,
    val phase: UpgradeStatus,
    val progressPercent: Int,
    val statusMessage: String?,
    val error: String?,
    val busy: Boolean,
) : UiState
