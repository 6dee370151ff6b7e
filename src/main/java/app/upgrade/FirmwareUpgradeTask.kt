/*
 * Wraps the firmware upgrade of one rope as a suspend function object taking a CoroutineScope, so
 * it can be handed to code that launches coroutines. All of its inputs are fixed when it is
 * constructed.
 */
package app.upgrade

import app.core2.upgradeFirmware
import app.device.RopeDevice
import app.devices.MyDevicesViewModel
import data.remote.dto.FirmwareCheckResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The firmware upgrade of [device] to [checkResult] ([upgradeFirmware]) as the coroutine the view model launches. */
class FirmwareUpgradeTask(
    private val checkResult: FirmwareCheckResult,
    private val downloadUrl: String,
    private val viewModel: MyDevicesViewModel,
    private val deviceAddress: String,
    private val device: RopeDevice,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each call builds a new upgradeFirmware value from the five stored arguments and runs it in
     * the given scope. Nothing is cached, so a second call runs the upgrade again.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        upgradeFirmware(checkResult, downloadUrl, viewModel, deviceAddress, device).invoke(scope)
}
