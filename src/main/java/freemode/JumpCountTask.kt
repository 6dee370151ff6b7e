package freemode

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ble.RopeBleService
import app.galdelin.JumpCounter
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Counting while the session runs: each reading of the rope sets the count, time and calories, and
 * goes to the counters, whose speeds make the record's curve.
 */
class JumpCountTask(
    private val manager: RopeBleService,
    private val counter: JumpCounter,
    private val timer: JumpTimer,
    private val running: State<Any?>,
    private val jumpCount: MutableState<Any?>,
    private val seconds: MutableState<Any?>,
    private val calories: State<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        this::count.startCoroutineUninterceptedOrReturn(scope as CoroutineScope, completion as Continuation<Unit>)

    private suspend fun count(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope) {
        manager.lastSampleView.collect { sample ->
            val isRunning = running.value as Boolean
            if (!isRunning || sample == null) return@collect
            counter.update(sample.count, sample.duration, false)
            timer.update(sample.count, sample.duration, false)
            jumpCount.value = sample.count
            seconds.value = sample.duration
            (calories as MutableState<Any?>).value = JumpRecord.caloriesOf(sample.count, sample.duration)
        }
    }
}
