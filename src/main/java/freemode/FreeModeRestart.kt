package freemode

import androidx.compose.runtime.Composer
import app.coroutines.intrinsics.UiHelpers

/** Restarts FreeModeScreen; [kind] tells which of its exits ended the last pass (summary, stop dialog, screen). */
class FreeModeRestart(private val onBack: () -> Unit, private val changed: Int, @JvmField val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) = UiHelpers.FreeModeScreen(onBack, composer, i0.r.Q(changed or 1))
}
