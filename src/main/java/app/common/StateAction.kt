package app.common

import androidx.compose.runtime.MutableState

/**
 * A dialog's button action by [kind]: 1 hands the text held by [settings] to [callback]; any other
 * kind closes the dialog shown while [settings] is true, then runs [callback].
 */
class StateAction(
    @JvmField val callback: Function<*>,
    @JvmField val settings: MutableState<*>,
    @JvmField val kind: Int
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 1) {
            (callback as (Any?) -> Unit)(settings.value)
            return
        }
        (settings as MutableState<Boolean>).value = false
        (callback as () -> Unit)()
    }
}
