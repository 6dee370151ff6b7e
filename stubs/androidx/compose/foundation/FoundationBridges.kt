// Bridges: R8 names of androidx.compose.foundation's modifier functions, handing on to the real ones.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import bridge.colorOf

/** BackgroundKt and ClickableKt. */
object a_2 {
    /** Modifier.background(brush). */
    @JvmStatic fun a(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)

    /** Modifier.background(color, shape). */
    @JvmStatic fun b(modifier: Modifier, color: Any, shape: Shape): Modifier = modifier.background(colorOf(color), shape)

    /** Modifier.clickable(enabled, onClick); bit 0 of [mask] leaves enabled at its default. */
    @JvmStatic
    fun f(modifier: Modifier, enabled: Boolean, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(enabled = mask and 1 != 0 || enabled, onClick = onClick)
}
