// Bridges: R8 names of androidx.compose.ui.graphics.drawscope (the DrawScope calls with their
// $default mask), handing on to the real ones.
package c1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

object f_2 {
    /** drawRect(color, topLeft, size, alpha); bits 1 to 3 of [mask] leave topLeft, size, alpha at their defaults. */
    @JvmStatic
    fun W(scope: DrawScope, color: Any, topLeft: Any, size: Any, alpha: Float, mask: Int) {
        val offset = if (mask and 2 != 0) Offset.Zero else topLeft as Offset
        scope.drawRect(
            colorOf(color), offset,
            if (mask and 4 != 0) scope.size.let { Size(it.width - offset.x, it.height - offset.y) } else size as Size,
            if (mask and 8 != 0) 1f else alpha,
        )
    }

    /** drawCircle(color, radius, center, alpha, style); bits 3 and 4 of [mask] leave alpha and style at their defaults. */
    @JvmStatic
    fun U(scope: DrawScope, color: Any, radius: Float, center: Offset, style: DrawStyle?, mask: Int) {
        scope.drawCircle(colorOf(color), radius, center, 1f, if (mask and 16 != 0) Fill else style ?: Fill)
    }

    private fun colorOf(value: Any): Color = bridge.colorOf(value)
}
