package holder

import android.app.Application
import app.devices.DevicesPermissionCallback
import app.firmware.FirmwareUpdateJob
import io.runtime.mcumgr.dfu.FirmwareUpgradeController
import java.io.File

/**
 * The rope's firmware updater: runs an McuMgr upgrade ([startUpgrade]) and holds the controller of
 * the one in progress, or null when none runs.
 */
class AppHolder(val application: Application) {

    @JvmField
    var value: FirmwareUpgradeController? = null

    var controller: FirmwareUpgradeController?
        get() = value
        set(controller) {
            value = controller
        }

    val firmwareController: FirmwareUpgradeController?
        get() = value

    /** Suspends until the image in [firmwareFile] is on the device; progress goes to [listener]. */
    suspend fun startUpgrade(deviceAddress: String, firmwareFile: File, listener: DevicesPermissionCallback) =
        FirmwareUpdateJob(this, deviceAddress, firmwareFile, listener).run()
}
