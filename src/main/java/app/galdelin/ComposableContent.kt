package app.galdelin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** A composable body written as a class, run with the Composer of the place that shows it. */
interface ComposableContent {
    @Composable
    fun InvokeComposable(composer: Composer, changed: Int)
}
