/*
 * Re-runs one of two item composables with the item from its last composition, when Compose
 * recomposes it.
 */
package article

import androidx.compose.runtime.Composer
import app.coroutines.intrinsics.UiHelpers
import bluetooth.DeviceItem
import data.remote.dto.CoverImage

/** Restarts ArticleCover (kind 0) or DeviceCard (kind 1) with the same item. */
class ItemRestart(private val item: Any, private val changed: Int, @JvmField val kind: Int) : (Composer, Int) -> Unit {
    /**
     * Any kind other than 0 goes to DeviceCard, so the item must match the branch or the cast
     * throws; changedFlags is ignored.
     */
    override fun invoke(composer: Composer, changedFlags: Int) = when (kind) {
        0 -> UiHelpers.ArticleCover(item as CoverImage, composer, i0.r.Q(changed or 1))
        else -> UiHelpers.DeviceCard(item as DeviceItem, composer, i0.r.Q(changed or 1))
    }
}
