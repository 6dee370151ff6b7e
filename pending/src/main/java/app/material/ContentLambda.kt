/*
 * Composable lambda that picks its layout by mode. When mode is 0 it calls GattConstants.container
 * and casts target to Modifier, which throws if target is anything else. Any other mode passes
 * target unchanged to ContentHelper.layout.
 */
package app.material

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ContentLambda(
    private val mode: Int,
    private val target: Any,
    private val content: () -> Unit,
    private val extra: Any,
    private val measurer: @Composable () -> Unit,
    private val flags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (mode) {
            0 -> GattConstants.container(content, target as Modifier, extra, measurer)
            else -> ContentHelper.layout(target, content, extra, measurer)
        }
    }
}
