package freemode

import androidx.compose.runtime.MutableState
import app.ble.RopeBleService
import app.sound.DeviceScanner

/** Ends the session without a result: the rope stops, prompts stop and the dialog closes. */
class StopConfirmAction(
    private val sound: DeviceScanner,
    private val manager: RopeBleService,
    private val isRunning: MutableState<Any?>,
    private val showStopDialog: MutableState<Any?>,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        manager.controller?.let { manager.sendCommand(it.buildStopCommand()) }
        sound.stop()
        isRunning.value = false
        showStopDialog.value = false
    }
}
