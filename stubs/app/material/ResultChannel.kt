// Bridge: send, the name the message coroutines call material3's SnackbarHostState.showSnackbar by;
// it shows a message and returns once it is dismissed.
package app.material

import androidx.compose.material3.SnackbarHostState

/** showSnackbar(message). */
suspend fun SnackbarHostState.send(message: String) {
    showSnackbar(message)
}
