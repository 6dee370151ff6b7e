package app.galdelin

import androidx.compose.runtime.MutableState

/** Remembered value-change handlers on a state, by [kind] (8: the typed text replaces the state's). */
class g3_2(private val kind: Int, private val state: MutableState<Any?>) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        state.value = value
        return Unit
    }
}
