package app.competition2

import androidx.compose.runtime.MutableState

/**
 * Remembered click handlers that show what [content] controls: kinds 8 to 11 open the profile's
 * nickname, gender, height and weight dialogs.
 */
class ResetStateAction(private val kind: Int, private val content: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        content.value = true
    }
}
