/*
 * Bridges mcumgr firmware upgrade events to a suspended coroutine. While the upgrade runs it keeps
 * the active controller in the AppHolder and reports upload progress as a percent. On completion,
 * cancellation or failure it clears the controller, releases the BLE transport and resumes the
 * continuation at most once. FirmwareUpdateJob creates it, shares the holder, transport and
 * continuation with it, and waits on that continuation.
 */
package app.firmware

import android.util.Log
import app.devices.DevicesPermissionCallback
import app.uri.AppHolder
import io.runtime.mcumgr.ble.McuMgrBleTransport
import io.runtime.mcumgr.dfu.FirmwareUpgradeCallback
import io.runtime.mcumgr.dfu.FirmwareUpgradeController
import io.runtime.mcumgr.dfu.mcuboot.FirmwareUpgradeManager
import io.runtime.mcumgr.exception.McuMgrException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class FirmwareUpdateCallback(
    private val image: ByteArray,
    private val holder: AppHolder,
    private val transport: McuMgrBleTransport,
    private val progressListener: DevicesPermissionCallback,
    private val continuation: CancellableContinuation<Unit>,
) : FirmwareUpgradeCallback<FirmwareUpgradeManager.State> {

    override fun onUpgradeStarted(controller: FirmwareUpgradeController) {
        Log.d(TAG, "upgrade started, image=${image.size} bytes")
        // The controller stays in the holder until one of the three terminal callbacks sets it
        // back to null.
        holder.controller = controller
        // A failed priority request is only logged. The upgrade goes on at the default connection
        // priority.
        try {
            transport.requestConnPriority(CONNECTION_PRIORITY_HIGH)
        } catch (e: Exception) {
            Log.w(TAG, "requestConnPriority failed", e)
        }
    }

    override fun onUploadProgressChanged(sentBytes: Int, totalBytes: Int, timeElapsed: Long) {
        // A zero or negative total is skipped, which avoids a division by zero and reports no
        // progress.
        if (totalBytes <= 0) return
        // Multiplying as Long keeps large byte counts from overflowing Int. For example, 512 of
        // 2048 bytes gives 51200 / 2048 = 25 percent. coerceIn clamps stray values to the range
        // 0..100.
        val percent = ((sentBytes * 100L) / totalBytes).toInt().coerceIn(0, 100)
        Log.d(TAG, "upload $sentBytes/$totalBytes ($percent%)")
        progressListener.invoke(percent)
    }

    override fun onStateChanged(prevState: FirmwareUpgradeManager.State, newState: FirmwareUpgradeManager.State) {
        Log.d(TAG, "state $prevState -> $newState")
    }

    override fun onUpgradeCompleted() {
        Log.d(TAG, "upgrade completed")
        holder.controller = null
        transport.release()
        // The isActive check keeps a cancelled or already resumed continuation from being resumed
        // again.
        if (continuation.isActive) continuation.resume(Unit)
    }

    override fun onUpgradeCanceled(state: FirmwareUpgradeManager.State) {
        Log.w(TAG, "upgrade canceled at $state")
        holder.controller = null
        transport.release()
        // The waiting run() sees a user or device cancel as an IllegalStateException.
        if (continuation.isActive) continuation.resumeWithException(IllegalStateException("固件升级已取消"))
    }

    override fun onUpgradeFailed(state: FirmwareUpgradeManager.State, cause: McuMgrException?) {
        Log.e(TAG, "upgrade failed at $state: ${cause?.message}", cause)
        holder.controller = null
        transport.release()
        // Rethrows the mcumgr cause when there is one. Otherwise it reports an
        // IllegalStateException that names the state where the failure occurred.
        if (continuation.isActive) continuation.resumeWithException(cause ?: IllegalStateException("固件升级失败: ${state}"))
    }

    private companion object {
        const val TAG = "AcmeFirmwareUpdater"
        const val CONNECTION_PRIORITY_HIGH = 1
    }
}
