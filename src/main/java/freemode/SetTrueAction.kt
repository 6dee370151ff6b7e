package freemode

import androidx.compose.runtime.MutableState

/** Sets [state] to true (kind 1: the end button opening the confirm dialog). */
class SetTrueAction(@JvmField val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
