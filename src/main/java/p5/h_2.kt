package p5

import androidx.compose.runtime.MutableState

/**
 * Remembered click handlers of the gender choice: [kind] 13 and 14 (the row and the radio button of
 * "男") choose 1, 15 and 16 (those of "女") choose 2.
 */
class h_2(private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = if (kind == 13 || kind == 14) 1 else 2
    }
}
