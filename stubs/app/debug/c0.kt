// Bridge: R8 name of androidx.compose.ui.geometry's Offset(x, y) factory.
package app.debug

import androidx.compose.ui.geometry.Offset

object c0 {
    @JvmStatic fun d(x: Float, y: Float): Offset = Offset(x, y)
}
