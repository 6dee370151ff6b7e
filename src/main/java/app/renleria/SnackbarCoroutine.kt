package app.renleria

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The coroutine a screen launches to show [message] in its snackbar host (kind 5). */
class MultiStepCoroutine(
    private val snackbarHost: SnackbarHostState,
    private val message: String,
    private val completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHost.showSnackbar(message)
    }
}
