/*
 * These composables turn a changing target into an animated State. The Dp and Float helpers
 * delegate to animateValueAsState, which remembers one Animatable and sends each composed target
 * into a conflated channel once composition succeeds. A launched coroutine reads that channel
 * through animateToLatestTarget and animates towards whatever target is newest.
 */
package app.core2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.channels.Channel

/** Spring used when a caller does not pick its own animation. */
val defaultAnimation: SpringSpec<Float> = spring()

/** Animates a Dp value. */
@Composable
fun rememberProductDisplayInfo(targetValue: Dp, animationSpec: FiniteAnimationSpec<Dp>): State<Dp> {
    return animateValueAsState(
        targetValue,
        Dp.VectorConverter,
        animationSpec,
        label = "DpAnimation"
    )
}

/** Animates a Float value; the default spring gets a visibility threshold of 0.01. */
@Composable
fun animateFloatAsState(
    targetValue: Float,
    animationSpec: FiniteAnimationSpec<Float>,
    label: String = "FloatAnimation",
): State<Float> {
    val visibilityThreshold = 0.01f
    // This is an identity check, so only the shared defaultAnimation instance is replaced; an
    // equal spring built elsewhere is kept as it is.
    val resolvedAnimationSpec: AnimationSpec<Float> = if (animationSpec === defaultAnimation) {
        // Keyed on the threshold, so recompositions reuse one spring instance instead of building
        // a new spec each time.
        remember(visibilityThreshold) { spring(visibilityThreshold = visibilityThreshold) }
    } else {
        animationSpec
    }
    return animateValueAsState(
        targetValue,
        Float.VectorConverter,
        resolvedAnimationSpec,
        visibilityThreshold,
        label
    )
}

/** Animates towards every new [targetValue]; only the newest pending target is used. */
@Composable
fun <T, V : AnimationVector> animateValueAsState(
    targetValue: T,
    typeConverter: TwoWayConverter<T, V>,
    animationSpec: AnimationSpec<T>,
    visibilityThreshold: T? = null,
    label: String,
): State<T> {
    val toolingOverride = remember { mutableStateOf<State<T>?>(null) }
    // The Animatable is created once with the first target; later targets move it and never
    // recreate it.
    val animatable = remember { Animatable(targetValue, typeConverter, visibilityThreshold) }
    val finishedListenerState = rememberUpdatedState<((T) -> Unit)?>(null)
    // A spring with a different threshold is rebuilt with the same damping and stiffness; specs
    // that are not springs pass through unchanged.
    val resolvedAnimationSpec = if (visibilityThreshold != null && animationSpec is SpringSpec &&
        animationSpec.visibilityThreshold != visibilityThreshold
    ) {
        SpringSpec(animationSpec.dampingRatio, animationSpec.stiffness, visibilityThreshold)
    } else {
        animationSpec
    }
    // The running coroutine reads this State, so it uses the newest spec without being restarted.
    val animationSpecState = rememberUpdatedState(resolvedAnimationSpec)
    // Conflation keeps only the latest unread value: if targets 1, 2 and 3 are sent before the
    // collector runs, only 3 is received.
    val channel = remember { Channel<T>(Channel.CONFLATED) }
    // SideEffect runs only after a composition is applied, so abandoned compositions never send
    // targets.
    SideEffect {
        channel.trySend(targetValue)
    }
    // The key is the remembered channel, so the collector starts once and survives recompositions.
    LaunchedEffect(
        channel,
        animateToLatestTarget(channel, animatable, animationSpecState, finishedListenerState)
    )
    return toolingOverride.value ?: animatable.asState()
}
