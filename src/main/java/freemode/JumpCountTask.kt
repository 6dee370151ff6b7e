package freemode

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.ble.RopeBleService
import app.galdelin.CalorieSampleCollector
import app.galdelin.JumpCounter
import app.galdelin.ModeConfig
import app.rope.RopeData
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Counting while the session runs: each reading of the rope goes to [CalorieSampleCollector], which
 * sets the count, time and calories and feeds [counter]; [timer] measures the speeds that make the
 * record's curve.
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

    /** The session's base on the rope's counter: none is set here, so the rope's own count is the session's. */
    private val config = ModeConfig()

    @Suppress("UNCHECKED_CAST")
    private suspend fun count(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope) {
        // The free mode has no pause, so no reading is taken as a rebase (the collector's skip flag).
        val onSample = CalorieSampleCollector(config, counter, mutableStateOf(false), jumpCount, seconds,
            calories as MutableState<Any?>, null) as suspend (RopeData?) -> Unit
        manager.lastSampleView.collect { sample ->
            val isRunning = running.value as Boolean
            if (!isRunning || sample == null) return@collect
            timer.update(sample.count, sample.duration, false)
            onSample(sample)
        }
    }
}
