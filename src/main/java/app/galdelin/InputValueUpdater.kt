/*
 * Updates three Compose states from one argument, with the variant choosing how. Variant 0 acts as
 * a digits-only text filter. Input holding any non-digit is dropped with no state touched, any
 * other input is stored as text, and non-empty input also sets the flag and the parsed number.
 * Every other variant takes a SkippingResult, storing it in flagState and true in the other two
 * states.
 */
package app.galdelin

import androidx.compose.runtime.MutableState

@Suppress("UNCHECKED_CAST")
class InputValueUpdater(
    val textState: MutableState<*>,
    val flagState: MutableState<*>,
    val numberState: MutableState<*>,
    val variant: Int
) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        when (this.variant) {
            0 -> {
                val input = p0 as String
                // Only digits are accepted; an empty input clears the field.
                if (input.length != 0) {
                    for (i in 0 until input.length) {
                        if (!Character.isDigit(input[i])) {
                            return Unit
                        }
                    }
                }

                (textState as MutableState<Any?>).value = input
                // Empty input stores "" as the text but keeps the previous flag and number.
                if (input.length > 0) {
                    (flagState as MutableState<Any?>).value = true
                    // A digits-only value too large for Int, such as "9999999999", parses to null,
                    // so 0 is stored as the number.
                    val num = input.toIntOrNull()
                    (numberState as MutableState<Any?>).value = if (num != null) num.toInt() else 0
                }
                return Unit
            }
            1 -> {
                val result = p0 as SkippingResult
                (textState as MutableState<Any?>).value = true
                (flagState as MutableState<Any?>).value = result
                (numberState as MutableState<Any?>).value = true
            }
            else -> {
                val result = p0 as SkippingResult
                (textState as MutableState<Any?>).value = true
                (flagState as MutableState<Any?>).value = result
                (numberState as MutableState<Any?>).value = true
            }
        }
        return Unit
    }
}
