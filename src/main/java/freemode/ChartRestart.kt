package freemode

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.galdelin.ListStepCallback

/** Restarts BpmChart: the chart's restart lambda, [ListStepCallback], under the name the chart calls. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun ChartRestart(samples: List<*>, bpm: Int, modifier: Modifier, changed: Int, kind: Int): (Composer, Int) -> Unit =
    ListStepCallback(samples, bpm, modifier, changed, kind) as (Composer, Int) -> Unit
