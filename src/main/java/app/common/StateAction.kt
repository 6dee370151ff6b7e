package app.common

import androidx.compose.runtime.MutableState

/** A dialog's confirm action: closes the dialog shown while [settings] is true, then runs [callback]. */
class StateAction(
    @JvmField val callback: () -> Unit,
    @JvmField val settings: MutableState<*>,
    @JvmField val kind: Int
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (settings as MutableState<Boolean>).value = false
        callback()
    }
}
