// Bridges: R8 names of androidx.compose.animation.core as the decompiled shimmer (app.ui3.SpinnerKt)
// calls them with the Composer, handing on to the real library.
package o

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import bridge.call

object d_2 {
    /** rememberInfiniteTransition(). */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun o(changed: Int, composer: Composer): InfiniteTransition = composer.call { rememberInfiniteTransition(label = "InfiniteTransition") }

    /** transition.animateFloat(initialValue, targetValue, animationSpec). */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun e(transition: InfiniteTransition, initialValue: Float, targetValue: Float, animationSpec: InfiniteRepeatableSpec<Float>,
          composer: Composer, changed: Int, default: Int): State<Float> =
        composer.call { transition.animateFloat(initialValue, targetValue, animationSpec, label = "FloatAnimation") }

    /** infiniteRepeatable(animation), restarting; [default] leaves the repeat mode and start offset at theirs. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun n(animation: DurationBasedAnimationSpec<Float>, default: Int): InfiniteRepeatableSpec<Float> = infiniteRepeatable(animation)

    /** tween(durationMillis, easing = easing); [default] leaves the delay at 0. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun q(durationMillis: Int, default: Int, easing: Easing): TweenSpec<Float> = tween(durationMillis, easing = easing)
}

/** The easing curves: LinearEasing. */
object y_2 {
    @JvmField val c: Easing = LinearEasing
}
