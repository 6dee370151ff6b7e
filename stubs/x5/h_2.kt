// Bridge: R8 name of androidx.compose.ui.geometry's Size(width, height) factory.
package x5

import androidx.compose.ui.geometry.Size

object h_2 {
    @JvmStatic fun c(width: Int, height: Int): Size = Size(width.toFloat(), height.toFloat())

    @JvmStatic fun c(width: Float, height: Float): Size = Size(width, height)
}
