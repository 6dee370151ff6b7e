/*
 * Shows one pending message from the login state in a snackbar and then reports an event back.
 * Mode 0 shows infoMessage prefixed "ERROR::" and then sends ForgotPasswordClicked. Any other mode
 * shows successMessage prefixed "SUCCESS::" and sends RetryLoginClicked.
 */
package app.login

import androidx.compose.material3.SnackbarHostState

internal class ResultMessageCoroutine(
    private val state: LoginUiState,
    private val snackbarHostState: SnackbarHostState,
    private val onDone: (LoginEvent) -> Unit,
    private val mode: Int,
) {
    suspend operator fun invoke() {
        when (mode) {
            0 -> {
                val msg = state.infoMessage
                if (msg != null) {
                    // showSnackbar suspends until the snackbar is dismissed, so the event is sent
                    // only afterwards. A null message sends nothing.
                    snackbarHostState.showSnackbar("ERROR::" + msg)
                    onDone(ForgotPasswordClicked)
                }
            }

            else -> {
                val message = state.successMessage
                if (message != null) {
                    snackbarHostState.showSnackbar("SUCCESS::" + message)
                    onDone(RetryLoginClicked)
                }
            }
        }
    }
}
