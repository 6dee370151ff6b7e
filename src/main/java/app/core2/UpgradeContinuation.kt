/*
 * Runs a firmware update as a coroutine block: it downloads the image into the cache with a
 * SHA-256 check, disconnects, hands the file to the updater, waits and then asks the view model to
 * verify the version. If verification fails while still connected, it writes a command, drops the
 * link and verifies once more after another wait. Any exception is logged and shown as a message
 * event.
 */
package app.core2

import android.util.Log
import app.device.RopeDevice
import app.devices.FirmwareStage
import app.devices.MyDevicesViewModel
import app.devices.OtaCallback
import app.devices.UpgradeStage
import app.remote.FirmwareApiService
import app.upgrade.DownloadProgressCallback
import app.upgrade.MessageEvent
import com.obbedex.jump.MumuApplication
import data.remote.dto.FirmwareCheckResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.io.File

/**
 * Downloads the firmware, transfers it to the device and checks the installed version,
 * retrying once after a restart command when the check fails.
 */
fun upgradeFirmware(
    firmware: FirmwareCheckResult,
    downloadUrl: String,
    viewModel: MyDevicesViewModel,
    deviceAddress: String,
    device: RopeDevice,
): suspend CoroutineScope.() -> Unit = {
    try {
        // A null version puts the text null into the file name, and the same version always reuses
        // the same path.
        val file = File(MumuApplication.instance.cacheDir, "firmware/acme_" + firmware.version + ".bin")
        FirmwareApiService.downloadFirmware(
            downloadUrl,
            file,
            firmware.sha256,
            DownloadProgressCallback(firmware, viewModel)
        )
        viewModel.manager.disconnect()
        viewModel.setState(UpgradeStage(0))
        viewModel.updater.startUpgrade(deviceAddress, file, OtaCallback(viewModel, 4))
        viewModel.autoUpgradeStarted = false
        viewModel.setState(FirmwareStage(firmware, 1))
        delay(8000L)
        // A null version is checked as an empty string, and the Boolean result decides whether the
        // restart path runs.
        val upgraded = viewModel.upgradeDevice(device, firmware.version ?: "")
        if (!upgraded) {
            val uiState = viewModel.uiState
            val connection = viewModel.manager
            // When not connected, nothing more happens after the failed check.
            if (uiState.value.isConnected) {
                // Command bytes 0xFF 0x03 followed by four zero bytes
                connection.writeCommand(byteArrayOf(-1, 3) + ByteArray(4))
                viewModel.setState(UpgradeStage(1))
                connection.disconnect()
                viewModel.autoUpgradeStarted = false
                delay(8000L)
                // The result of this second check is ignored; there is no third attempt.
                viewModel.upgradeDevice(device, firmware.version ?: "")
            }
        }
    } catch (e: Exception) {
        Log.e("MyDevicesViewModel", "upgrade failed", e)
        // A null or blank message falls back to the value V returns for the exception.
        val message = e.message?.takeIf { !it.isBlank() } ?: io.ktor.util.t_2.V(e)
        viewModel.setState(MessageEvent(message, 12))
    }
}

/** The device screen's firmware-status toggle request ([kind] 9): ApiRequestCoroutine's firmware branch. */
typealias UpgradeContinuation = app.article.ApiRequestCoroutine
