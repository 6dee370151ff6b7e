/*
 * Acts as the suspend block that a launched effect starts: it checks the two states once, then
 * sends at most one command, with no loop or retry.
 */
package effects

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ble.RopeBleService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** Asks a connected rope that is not counting for its stored record, with the brand's get-record command. */
class RecordSyncTask(
    private val recordCommand: ByteArray?,
    private val manager: RopeBleService,
    private val isConnected: State<Any?>,
    private val isRunning: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Runs sync as a coroutine with the given scope and completion, and returns either sync's
     * result or COROUTINE_SUSPENDED if it suspends.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        this::sync.startCoroutineUninterceptedOrReturn(scope as CoroutineScope, completion as Continuation<Unit>)

    private suspend fun sync(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope) {
        val command = recordCommand ?: return
        // Both state values must be Booleans, because a null fails the cast; the send's result is
        // not checked.
        if (isConnected.value as Boolean && !(isRunning.value as Boolean)) manager.sendCommand(command)
    }
}
