// Bridge: R8 name of material3's SnackbarHostState as the message coroutines hold it; send shows a
// message and returns once it is dismissed.
package app.material

import androidx.compose.material3.SnackbarHostState

typealias ResultChannel = SnackbarHostState

/** showSnackbar(message). */
suspend fun SnackbarHostState.send(message: String) {
    showSnackbar(message)
}
