package freemode

import androidx.compose.runtime.MutableState
import app.ble.RopeBleService
import app.sound.DeviceScanner
import com.obbedex.jump.R

/** Starts counting on the connected rope, with the start prompt. Nothing happens without a connected rope. */
class StartJumpAction(
    private val sound: DeviceScanner,
    private val manager: RopeBleService,
    private val isRunning: MutableState<Any?>,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val controller = manager.controller ?: return
        if (!manager.sendCommand(controller.buildStartCommand())) return
        sound.playSound(R.raw.start)
        isRunning.value = true
    }
}
