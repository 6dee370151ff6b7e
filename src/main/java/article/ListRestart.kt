/*
 * Re-runs an HTML or grid composable with the content and modifier from its last composition, when
 * Compose recomposes that scope.
 */
package article

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.coroutines.intrinsics.UiHelpers

/** Restarts HtmlContent (kind 0) or DeviceGrid (kind 2) with the same arguments. */
class ListRestart(private val changed: Int, @JvmField val kind: Int, private val content: Any, private val modifier: Modifier) :
    (Composer, Int) -> Unit {
    /**
     * Kind 0 needs a String and every other kind needs a List, or the cast throws; the captured
     * flags with bit 1 set replace changedFlags.
     */
    override fun invoke(composer: Composer, changedFlags: Int) = when (kind) {
        0 -> UiHelpers.HtmlContent(content as String, modifier, composer, i0.r.Q(changed or 1))
        else -> UiHelpers.DeviceGrid(content as List<*>, modifier, composer, i0.r.Q(changed or 1))
    }
}
