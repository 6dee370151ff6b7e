/*
 * Shows one pending message in a snackbar host and then reports it through onEffect. Mode 0 sends
 * the state's error with an "ERROR::" prefix and reports FormSubmitted; other modes send
 * comingSoonMessage and report ComingSoonShown.
 */
package app.competition

import androidx.compose.material3.SnackbarHostState
import app.material.send

class MessageEffectCoroutine(
    val state: CompetitionUiState,
    val host: SnackbarHostState,
    val onEffect: (Any?) -> Any?,
    val mode: Int
) {
    suspend operator fun invoke() {
        when (mode) {
            0 -> {
                val error = state.error
                if (error != null) {
                    host.send("ERROR::${error}")
                    // onEffect runs only after send returns, and a null message skips both steps.
                    onEffect.invoke(FormSubmitted)
                }
            }
            else -> {
                val message = state.comingSoonMessage
                if (message != null) {
                    host.send(message)
                    onEffect.invoke(ComingSoonShown.INSTANCE)
                }
            }
        }
    }
}
