package app.rope

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import app.renleria.RenleRiaUiEvent
import bridge.call

/** The multi-rope screen's title-bar parts; kind 4 is the back button, which sends Exit to [onEvent]. */
class RopeListContent(
    @JvmField val kind: Int,
    @JvmField val onEvent: Function1<Any?, Unit>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.call {
        IconButton(onClick = { onEvent(RenleRiaUiEvent.Exit) }) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
    }
}
