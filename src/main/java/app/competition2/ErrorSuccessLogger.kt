package app.competition2

import androidx.compose.material3.SnackbarHostState

// Shows the pending error or success message in a snackbar, then reports it as handled.
class ErrorSuccessLogger(
    private val isError: Boolean,
    private val pending: CreateCompetitionUiState,
    private val snackbarHostState: SnackbarHostState,
    private val onSubmit: (CreateCompetitionEvent) -> Unit
) {
    suspend fun log() {
        if (isError) {
            // showSnackbar suspends until dismissed, so the clear event follows the message. A
            // null message shows and clears nothing.
            pending.error?.let { msg ->
                snackbarHostState.showSnackbar("ERROR::$msg")
                onSubmit.invoke(ClearError)
            }
        } else {
            pending.successMessage?.let { msg ->
                snackbarHostState.showSnackbar("SUCCESS::$msg")
                onSubmit.invoke(ClearSuccessMessage)
            }
        }
    }
}
