package app.task

import androidx.compose.runtime.MutableState
import app.base.BaseViewModel
import app.base.UiEvent
import kotlinx.coroutines.delay

/**
 * Suspend action selected by [kind]. For some kinds the invocation argument is the receiver
 * scope, for others a second captured value is supplied as [holder]. Kind 3 is the countdown of a
 * blocking prompt, kind 13 sends an event through a ViewModel's channel.
 */
class SuspendActionLambda : suspend (Any?) -> Any? {
    private val kind: Int
    private val captured: Any?
    private val holder: Any?

    constructor(captured: Any?, kind: Int) {
        this.kind = kind
        this.captured = captured
        this.holder = null
    }

    constructor(holder: Any?, captured: Any?, kind: Int) {
        this.kind = kind
        this.holder = holder
        this.captured = captured
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        // Each kind fixes the types that captured, holder and receiver must have. A mismatch fails
        // with ClassCastException at the cast.
        return when (kind) {
            3 -> {
                // Count down once per second, then run the callback.
                val countdown = captured as MutableState<Int>
                // Counts down while the value is above 1, then waits one more second at 1. A start
                // of 3 gives 3→2→1 and the callback after 3 s in all. A start of 0 or below runs
                // the callback at once.
                while (countdown.value > 1) {
                    delay(1000L)
                    countdown.value = countdown.value - 1
                }
                if (countdown.value == 1) {
                    delay(1000L)
                }
                (holder as () -> Unit).invoke()
                Unit
            }
            13 -> {
                (holder as BaseViewModel<*, *, UiEvent>).eventChannel.send(captured as UiEvent)
                Unit
            }
            // The other kinds wait in pending/ at this path: library code R8 merged into this group, and
            // app kinds over ViewModels and collectors the sources do not define.
            else -> Unit
        }
    }
}
