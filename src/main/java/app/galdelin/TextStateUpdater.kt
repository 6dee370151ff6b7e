package app.galdelin

import androidx.compose.runtime.MutableState

/**
 * A text field's onValueChange that keeps the typed text in [content] and clears the field's
 * [error]; [kind] tells the fields apart (6 height, 7 nickname, 8 weight in the profile dialogs).
 */
class TextStateUpdater(
    private val content: MutableState<Any?>,
    private val error: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        content.value = value as String
        error.value = null
        return Unit
    }
}
