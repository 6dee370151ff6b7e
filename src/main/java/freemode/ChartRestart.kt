package freemode

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.coroutines.intrinsics.UiHelpers

/** Restarts BpmChart; [kind] 0 after the empty placeholder, 1 after the chart. */
class ChartRestart(
    private val samples: List<*>,
    private val bpm: Int,
    private val modifier: Modifier,
    private val changed: Int,
    @JvmField val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) =
        UiHelpers.BpmChart(samples, bpm, modifier, composer, i0.r.Q(changed or 1))
}
