package app.core2

import android.view.View
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.ui.platform.MotionDurationScaleImpl
import androidx.compose.ui.platform.getAnimationScaleFlowFor
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * Collects targets from [channel] and starts an animation towards the newest one;
 * a target that is already superseded by a queued one is skipped.
 */
fun <T, V : AnimationVector> animateToLatestTarget(
    channel: Channel<T>,
    animatable: Animatable<T, V>,
    animationSpecState: State<AnimationSpec<T>>,
    finishedListenerState: State<((T) -> Unit)?>,
): suspend CoroutineScope.() -> Unit = {
    for (target in channel) {
        // If another target is already queued, it replaces this one, so only the newest target is
        // animated.
        val newTarget = channel.tryReceive().getOrNull() ?: target
        launch {
            // A target equal to the current animation target starts no new animation and does not
            // call the finished listener.
            if (newTarget != animatable.targetValue) {
                animatable.animateTo(newTarget, animationSpecState.value)
                // The listener is read when the animation ends, so the latest listener is the one
                // called.
                finishedListenerState.value?.invoke(animatable.value)
            }
        }
    }
}

/**
 * Runs [block] as the only mutation of [mutatorMutex]; a running mutation is cancelled first.
 */
fun <R> mutateExclusively(
    mutatorMutex: MutatorMutex,
    block: suspend () -> R,
): suspend CoroutineScope.() -> R = {
    val mutator = Mutator(coroutineContext[Job]!!)
    val currentMutator = mutatorMutex.currentMutator
    while (true) {
        val oldMutator = currentMutator.get()
        // All mutations share one priority, so this never throws.
        if (oldMutator != null && 1 - 1 < 0) {
            throw CancellationException("Current mutation had a higher priority")
        }
        // Retries until this mutator is installed; if another one swapped in first, the loop reads
        // the new holder and tries again.
        if (currentMutator.compareAndSet(oldMutator, mutator)) {
            if (oldMutator != null) {
                // The previous holder is cancelled before the lock is taken, so it leaves the
                // mutex and this block can run.
                oldMutator.job.cancel(i0.v0_2("Mutation interrupted", 3))
            }
            break
        }
    }
    mutatorMutex.mutex.withLock {
        try {
            block()
        } finally {
            // Clears the slot only while it still holds this mutator; a newer mutator that
            // replaced it stays in place.
            while (!currentMutator.compareAndSet(mutator, null) && currentMutator.get() === mutator) {
            }
        }
    }
}

/**
 * Keeps the system animation scale in sync while [recomposer] runs; afterwards the
 * observer is removed from the lifecycle.
 */
fun runRecomposerWhileStarted(
    systemDurationScale: Ref.ObjectRef<MotionDurationScaleImpl?>,
    recomposer: Recomposer,
    lifecycleOwner: LifecycleOwner,
    observer: LifecycleEventObserver,
    view: View,
): suspend CoroutineScope.() -> Unit = {
    var durationScaleJob: Job? = null
    try {
        val durationScale = systemDurationScale.element
        durationScaleJob = if (durationScale != null) {
            val scaleFlow = getAnimationScaleFlowFor(view.context.applicationContext)
            // The current scale is set before collecting, so the first frames already use it.
            durationScale.scaleFactor = scaleFlow.value
            launch {
                scaleFlow.collect { durationScale.scaleFactor = it }
            }
        } else {
            null
        }
        // Suspends until the recomposer stops; the finally block then cancels the scale collector
        // and removes the observer.
        recomposer.runRecomposeAndApplyChanges()
    } finally {
        durationScaleJob?.cancel()
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}

