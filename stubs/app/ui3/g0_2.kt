// Bridge: R8 name of the app's loading placeholders (app.ui3.SpinnerKt's backdrop and
// loadingIndicator, which wait in pending/), called with the Composer. Minimal form until SpinnerKt
// compiles: the same sizes and shapes in the placeholder grey, without the moving shimmer.
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import bridge.call
import bridge.isDefault

object g0_2 {
    private val placeholder = Color(0xFFD0D3D9)

    /** backdrop(modifier, size): a round placeholder of [size]. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun a(modifier: Modifier?, size: Float, composer: Composer, changed: Int) = composer.call {
        Box((modifier ?: Modifier).size(size.dp).background(placeholder, CircleShape))
    }

    /**
     * loadingIndicator(modifier, width, height, cornerRadius): a placeholder bar [width] wide (the
     * whole width when none), [height] high; bits 1, 2 and 4 of [default] leave modifier, width and
     * height at their defaults (none, none, 16).
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun b(modifier: Modifier?, width: Dp?, height: Float, cornerRadius: Float, composer: Composer, changed: Int, default: Int) =
        composer.call {
            val base = if (default.isDefault(0)) Modifier else modifier ?: Modifier
            val sized = if (default.isDefault(1) || width == null) base.fillMaxWidth() else base.width(width)
            Box(sized.height(if (default.isDefault(2)) 16.dp else height.dp).background(placeholder, RoundedCornerShape(cornerRadius.dp)))
        }
}
