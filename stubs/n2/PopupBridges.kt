// Bridges: R8 names of androidx.compose.ui.window's Popup and PopupProperties, handing on to the
// real ones.
@file:Suppress("UNCHECKED_CAST")

package n2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import bridge.call

/** PopupProperties() with the flags in [mask] at their defaults. */
fun w_2(@Suppress("UNUSED_PARAMETER") mask: Int): PopupProperties = PopupProperties()

object j_2 {
    /** Popup(popupPositionProvider, properties = properties, content = content). */
    @JvmStatic
    fun a(positionProvider: PopupPositionProvider, properties: PopupProperties, content: Any, composer: Composer, changed: Int) =
        composer.call { Popup(positionProvider, properties = properties, content = content as @Composable () -> Unit) }
}
