package app.skeleton

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui3.SpinnerKt
import app.ui3.loadingIndicator

/** Placeholders shown while content loads: the app's shimmering placeholder (SpinnerKt). */
object Skeleton {

    /**
     * A shimmering block [width] wide (the full width when null), [height] dp high, with corners of
     * [radius] dp; bit 0 of [default] leaves [modifier] at its default.
     */
    @JvmStatic
    fun Block(modifier: Modifier?, width: Dp?, height: Float, radius: Float, composer: Composer, changed: Int, default: Int) =
        SpinnerKt.loadingIndicator(modifier ?: Modifier, width, height, radius, composer, changed, default)

    @Composable
    fun Block(modifier: Modifier = Modifier, width: Dp?, height: Dp, radius: Dp) =
        loadingIndicator(modifier, width, height, radius)
}
