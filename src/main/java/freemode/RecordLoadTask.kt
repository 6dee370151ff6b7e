package freemode

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ble.ConnectionState
import app.ble.RopeBleService
import app.galdelin.JumpCounter
import app.sound.DeviceScanner
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Follows the rope's connection for the screen. When a rope connects with a session already on its
 * counter, the counter takes that reading as its base and the start time is set back by its duration;
 * when the rope drops, prompts stop.
 */
class RecordLoadTask(
    private val sound: DeviceScanner,
    private val counter: JumpCounter,
    private val manager: RopeBleService,
    private val startTimestamp: MutableState<Any?>,
    private val isConnected: State<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        this::follow.startCoroutineUninterceptedOrReturn(scope as CoroutineScope, completion as Continuation<Unit>)

    private suspend fun follow(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope) {
        manager.connectionStateView.collect { state ->
            val connected = state == ConnectionState.CONNECTED
            (isConnected as MutableState<Any?>).value = connected
            if (!connected) {
                sound.stop()
                return@collect
            }
            val sample = manager.lastSampleView.value
            if (startTimestamp.value == null && sample != null && sample.count > 0) {
                counter.update(sample.count, sample.duration, true)
                startTimestamp.value = System.currentTimeMillis() - sample.duration * 1000L
            }
        }
    }
}
