// Bridge: R8 name of the app's loading placeholders (app.ui3.SpinnerKt's backdrop and
// loadingIndicator), called with the Composer, handing on to them.
package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object g0_2 {
    /** backdrop(modifier, size): a round shimmering placeholder of [size]. */
    @JvmStatic
    fun a(modifier: Modifier?, size: Float, composer: Composer, changed: Int) =
        SpinnerKt.backdrop(modifier ?: Modifier, size, composer, changed)

    /**
     * loadingIndicator(modifier, width, height, cornerRadius): a shimmering bar [width] wide (the
     * whole width when none), [height] high; bits 1, 2 and 4 of [default] leave modifier, width and
     * height at their defaults (none, none, 16).
     */
    @JvmStatic
    fun b(modifier: Modifier?, width: Dp?, height: Float, cornerRadius: Float, composer: Composer, changed: Int, default: Int) =
        SpinnerKt.loadingIndicator(modifier ?: Modifier, width, height, cornerRadius, composer, changed, default)
}
