/*
 * Re-runs a share button with the click handler, color and modifier from its last composition,
 * when Compose recomposes it.
 */
package freemode

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.coroutines.intrinsics.UiHelpers

class ShareButtonRestart(
    private val onClick: () -> Unit,
    private val color: Color,
    private val modifier: Modifier?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * A null modifier is passed through as is.
     */
    override fun invoke(composer: Composer, changedFlags: Int) =
        UiHelpers.ShareButton(onClick, color, modifier, composer, i0.r.Q(changed or 1))
}
