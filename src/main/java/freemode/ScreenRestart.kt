/*
 * Re-runs the device scan screen with its captured back callback; the passed changedFlags are
 * ignored in favor of the captured ones.
 */
package freemode

import androidx.compose.runtime.Composer
import app.coroutines.intrinsics.UiHelpers

/** Restarts DeviceScanScreen (kind 7). */
class ScreenRestart(private val onBack: () -> Unit, private val changed: Int, @JvmField val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) = UiHelpers.DeviceScanScreen(onBack, composer, i0.r.Q(changed or 1))
}
