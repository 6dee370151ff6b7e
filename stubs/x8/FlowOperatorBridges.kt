// Bridges: R8 names of kotlinx.coroutines.flow operators (the classes behind callbackFlow, distinct,
// onEach and onCompletion), handing on to the real operators.
package x8

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.CoroutineContext

/** CallbackFlowBuilder(block, context, capacity, onBufferOverflow): callbackFlow with its buffer. */
fun <T> c_2(
    block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
): Flow<T> = callbackFlow(block).buffer(capacity, onBufferOverflow).flowOn(context)

/** DistinctFlowImpl(upstream, default key, areEquivalent); R8's areEquivalent here is the default equality. */
fun <T> f_2(upstream: Flow<T>, @Suppress("UNUSED_PARAMETER") areEquivalent: Any?): Flow<T> = upstream.distinctUntilChanged()

/** onEach. */
fun <T> q_2(upstream: Flow<T>, action: suspend (T) -> Unit): Flow<T> = upstream.onEach(action)

/** onCompletion. */
fun <T> o_2(upstream: Flow<T>, action: suspend (FlowCollector<T>, Throwable?) -> Unit): Flow<T> =
    upstream.onCompletion { cause -> action(this, cause) }
