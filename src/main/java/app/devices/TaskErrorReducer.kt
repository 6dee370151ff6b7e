package app.devices

import io.ktor.util.t_2

/**
 * The device screen's kinds of the app's shared error reducer (app.article.ErrorReducer, which also
 * reduces the other screens' states and is built once those are): a failed firmware check (26)
 * ends in the error stage; a failed status switch (27) only shows the error.
 */
class TaskErrorReducer(private val error: Throwable, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        val current = state as MyDevicesUiState
        return when (kind) {
            26 -> current.copy(phase = UpdateStatus.Error, error = t_2.V(error), busy = false)
            else -> current.copy(error = t_2.V(error), busy = false)
        }
    }
}
