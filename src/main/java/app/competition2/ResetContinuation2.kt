package app.competition2

import androidx.compose.runtime.MutableState

/** Remembered click handlers that show what [state] controls: kind 12 opens the change-password dialog. */
class ResetContinuation2(private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
