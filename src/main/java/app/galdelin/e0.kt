package app.galdelin

import androidx.compose.runtime.MutableState

/**
 * Remembered click handlers on a Boolean state, by [kind]: 18 closes what the state shows (the
 * "continue" button of a dialog), 27 flips it (show or hide a password).
 */
class e0(private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        when (kind) {
            18 -> state.value = false
            else -> state.value = !(state.value as Boolean)
        }
    }
}
