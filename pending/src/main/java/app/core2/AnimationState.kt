package app.core2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** State of a running animation: value, velocity, frame times and a callback for when it stops. */
class AnimationState(
    initial: Any?,
    val converter: TwoWayConverter<*, *>,
    spring: AnimationVector,
    var playTime: Long,
    val initialValue: Any?,
    val startTime: Long,
    onFinished: () -> Unit
) {
    val onFinished: () -> Unit = onFinished
    val valueState: MutableState<Any?> = mutableStateOf(initial)
    /**
     * Copied, so later writes to this vector leave the caller's vector unchanged.
     */
    var spring: AnimationVector = spring.copy()
    /**
     * Stays Long.MIN_VALUE until a frame time is recorded.
     */
    var lastFrameTime: Long = Long.MIN_VALUE
    val runningState: MutableState<Boolean> = mutableStateOf(true)

    fun finish() {
        // Marked as stopped before the callback runs, so onFinished already sees the stopped
        // state.
        runningState.value = false
        onFinished()
    }
}
