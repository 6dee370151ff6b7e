package app.ui3

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import bridge.call

/** A snackbar's text: [message], the snackbar's message without its kind prefix. */
class ActionContentMessage(private val data: SnackbarData, private val message: String) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.call { Content() }

    @Composable
    private fun Content() = Text(message)
}
