/*
 * Re-runs a stat card with the value, label and modifier it was last composed with; changedFlags
 * is ignored in favor of the captured flags.
 */
package freemode

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.coroutines.intrinsics.UiHelpers

class StatCardRestart(
    private val value: String,
    private val label: String,
    private val modifier: Modifier,
    private val changed: Int,
    @JvmField val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) =
        UiHelpers.StatCard(value, label, modifier, composer, i0.r.Q(changed or 1))
}
