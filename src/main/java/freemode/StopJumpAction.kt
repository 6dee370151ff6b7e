package freemode

import androidx.compose.runtime.MutableState
import app.ble.RopeBleService
import app.sound.DeviceScanner

/**
 * Stops the rope and finishes the session: with jumps counted, the record goes to [rankState] for
 * upload and the summary shows it; with none, the screen is left.
 */
class StopJumpAction(
    private val manager: RopeBleService,
    private val sound: DeviceScanner,
    private val timer: JumpTimer,
    private val rankState: RankState,
    private val onBack: () -> Unit,
    private val jumpCount: MutableState<Any?>,
    private val seconds: MutableState<Any?>,
    private val startTimestamp: MutableState<Any?>,
    private val finishedRecord: MutableState<Any?>,
    private val showSummary: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        manager.controller?.let { manager.sendCommand(it.buildStopCommand()) }
        sound.stop()
        val record = q8.v_2.k(null, (jumpCount.value as Number).toInt(), (seconds.value as Number).toInt(), timer, "free",
            null, null, startTimestamp.value as Long?)
        if (record == null) {
            onBack()
            return
        }
        rankState.onResult(record)
        finishedRecord.value = record
        showSummary.value = true
    }
}
