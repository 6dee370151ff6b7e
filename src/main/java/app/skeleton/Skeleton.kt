package app.skeleton

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppPalette
import bridge.call

/** Placeholders shown while content loads. */
object Skeleton {

    /**
     * A pulsing block [width] wide (the full width when null), [height] dp high, with corners of
     * [radius] dp; bit 0 of [default] leaves [modifier] at its default.
     */
    @JvmStatic
    fun Block(modifier: Modifier?, width: Dp?, height: Float, radius: Float, composer: Composer, changed: Int, default: Int) =
        composer.call { Block(if (default and 1 != 0) Modifier else modifier!!, width, height.dp, radius.dp) }

    @Composable
    fun Block(modifier: Modifier = Modifier, width: Dp?, height: Dp, radius: Dp) {
        val pulse by rememberInfiniteTransition(label = "skeleton").animateFloat(
            initialValue = 0.4f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse),
            label = "skeleton-alpha",
        )
        Box(
            modifier
                .then(if (width != null) Modifier.width(width) else Modifier.fillMaxWidth())
                .height(height)
                .alpha(pulse)
                .background(AppPalette.Track, RoundedCornerShape(radius))
        )
    }
}
