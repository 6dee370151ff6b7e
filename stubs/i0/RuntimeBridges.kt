// Bridges: R8 names of androidx.compose.runtime, handing on to the real runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package i0

import bridge.call
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.updateChangedFlags
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

/** The runtime's merged top-level functions. */
object r {
    /** updateChangedFlags: the changed flags a restart lambda hands to its composable. */
    @JvmStatic fun Q(flags: Int): Int = updateChangedFlags(flags)

    /** Updater.set: applies [block] to the node when [value] is new. */
    @JvmStatic
    fun <T, V> O(composer: Composer, value: V, block: T.(V) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }

    @JvmStatic fun <T> H(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> = mutableStateOf(value, policy)

    @JvmStatic fun G(value: Int): MutableIntState = mutableIntStateOf(value)

    @JvmStatic fun <T> A(calculation: () -> T): State<T> = derivedStateOf(calculation)

    @OptIn(ExperimentalComposeApi::class)
    @JvmStatic fun D(context: CoroutineContext) = context.monotonicFrameClock

    @JvmStatic fun <T> P(block: () -> T): Flow<T> = snapshotFlow(block)

    /** LaunchedEffect(key, block). */
    @JvmStatic
    fun d(composer: Composer, key: Any?, block: Function2<*, *, *>) =
        composer.call { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }

    /** LaunchedEffect(key1, key2, key3, block). */
    @JvmStatic
    fun e(key1: Any?, key2: Any?, key3: Any?, block: Function2<*, *, *>, composer: Composer) =
        composer.call { LaunchedEffect(key1, key2, key3, block as suspend CoroutineScope.() -> Unit) }

    /** StateFlow.collectAsState(). */
    @JvmStatic fun <T> v(flow: StateFlow<T>, composer: Composer): State<T> = composer.call { flow.collectAsState() }

    /** rememberUpdatedState(value). */
    @JvmStatic fun <T> K(value: T, composer: Composer): State<T> = composer.call { rememberUpdatedState(value) }
}

/** StructuralEqualityPolicy, whose instance R8 reads as field j. */
object w0_2 {
    @JvmField val j: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

/** Composer.Companion, whose Empty R8 reads as field b. */
object k_2 {
    @JvmField val b: Any = Composer.Empty
}
