/*
 * Runs one firmware upgrade over BLE and suspends until it ends. It first checks Bluetooth, the
 * device address and the image file. It then builds an mcumgr transport, a callback and an upgrade
 * manager, and starts the upload. FirmwareUpdateCallback resumes the suspended call on completion,
 * cancellation or failure; if start throws synchronously, the call is resumed here instead.
 * Cancelling the coroutine hands the holder and the transport to CleanupAction.
 */
package app.firmware

import android.bluetooth.BluetoothManager
import android.content.Context
import app.devices.DevicesPermissionCallback
import app.media.CleanupAction
import app.uri.AppHolder
import com.obbedex.jump.MumuApplication
import io.runtime.mcumgr.ble.McuMgrBleTransport
import io.runtime.mcumgr.dfu.mcuboot.FirmwareUpgradeManager
import java.io.File
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class FirmwareUpdateJob(
    private val holder: AppHolder,
    private val deviceAddress: String,
    private val firmwareFile: File,
    private val listener: DevicesPermissionCallback,
) {
    suspend fun run() {
        val application = holder.application as MumuApplication
        val bluetoothManager = application.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        // A missing Bluetooth service or adapter fails before any connection is attempted.
        val adapter = bluetoothManager?.adapter ?: throw IllegalStateException("蓝牙不可用")

        val device = try {
            // getRemoteDevice rejects a malformed address with IllegalArgumentException. That
            // exception is rewrapped as IllegalStateException, keeping it as the cause.
            adapter.getRemoteDevice(deviceAddress)
        } catch (e: IllegalArgumentException) {
            throw IllegalStateException("无效的设备地址: $deviceAddress", e)
        }

        // Reads the whole image into memory. An empty file is rejected before connecting.
        val image = firmwareFile.readBytes()
        if (image.isEmpty()) throw IllegalStateException("固件文件为空")

        suspendCancellableCoroutine<Unit> { continuation ->
            val transport = McuMgrBleTransport(application.applicationContext, device).apply {
                setInitialMtu(DEFAULT_MTU)
            }
            val callback = FirmwareUpdateCallback(
                image = image,
                holder = holder,
                transport = transport,
                progressListener = listener,
                continuation = continuation,
            )
            val manager = FirmwareUpgradeManager(transport, callback).apply {
                setMode(FirmwareUpgradeManager.Mode.TEST_AND_CONFIRM)
            }
            // Allows up to four upload requests in flight and keeps the device's app settings
            // instead of erasing them.
            val settings = FirmwareUpgradeManager.Settings.Builder()
                .setWindowCapacity(MCUBOOT_WINDOW_CAPACITY)
                .setEraseAppSettings(FALSE)
                .build()

            try {
                manager.start(image, settings)
            } catch (t: Exception) {
                transport.release()
                if (continuation.isActive) continuation.resumeWithException(t)
                // The transport is already released, so no cancellation handler is registered for
                // this path.
                return@suspendCancellableCoroutine
            }

            // Registered only after start succeeds. CleanupAction receives the holder, the
            // transport and the cancellation cause.
            continuation.invokeOnCancellation { CleanupAction(1, holder, transport).invoke(it) }
        }
    }

    private companion object {
        const val FALSE = false
        const val MCUBOOT_WINDOW_CAPACITY = 4
        const val DEFAULT_MTU = 498
    }
}
