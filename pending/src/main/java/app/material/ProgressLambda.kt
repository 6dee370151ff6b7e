/*
 * Composable lambda that passes the modifier, seed, alpha, startTime and width it captured at
 * construction to ActionButton each time it composes.
 */
package app.material

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class ProgressLambda(
    private val modifier: Modifier,
    private val seed: Long,
    private val alpha: Float,
    private val startTime: Long,
    private val width: Int,
    private val padding: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ActionButton(modifier, seed, alpha, startTime, width)
    }
}
