/*
 * Runs as a suspend block in a coroutine scope and passes the current count minus one (kind 0) or
 * plus one (any other kind) to f on the list state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.feedback

import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.LazyListState
import u.f

class CounterStepper(private val counter: LazyListState, private val countState: ParcelableSnapshotMutableIntState, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (this.kind) {
            // With intValue 3, kind 0 passes 2 and any other kind passes 4; no lower or upper
            // bound is applied before the call.
            0 -> this.counter.f(this.countState.intValue - 1)
            else -> this.counter.f(this.countState.intValue + 1)
        }
    }
}
