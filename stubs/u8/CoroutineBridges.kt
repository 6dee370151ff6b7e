// Bridges: R8 names of kotlinx.coroutines, handing on to the real library.
package u8

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Deferred

object b0_2 {
    /** CoroutineScope(context). */
    @JvmStatic fun b(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** launch$default: bit 0 of mask leaves the context at its default. */
    @JvmStatic fun u(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(if (mask and 1 != 0) EmptyCoroutineContext else context!!, block = block)

    /** async$default: bit 0 of mask leaves the context at its default. */
    @JvmStatic fun <T> e(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> T, mask: Int): Deferred<T> =
        scope.async(if (mask and 1 != 0) EmptyCoroutineContext else context!!, block = block)

    /** delay(timeMillis), called with the caller's continuation. */
    @JvmStatic fun j(timeMillis: Long, continuation: Continuation<Unit>): Any? =
        suspend { delay(timeMillis) }.startCoroutineUninterceptedOrReturn(continuation)

    /** coroutineScope(block), called with the caller's continuation. */
    @JvmStatic fun <T> i(block: suspend CoroutineScope.() -> T, continuation: Continuation<T>): Any? =
        suspend { coroutineScope(block) }.startCoroutineUninterceptedOrReturn(continuation)

    /** Collection<Deferred>.awaitAll(), called with the caller's continuation. */
    @JvmStatic fun <T> f(deferreds: Collection<Deferred<T>>, continuation: Continuation<List<T>>): Any? =
        suspend { deferreds.awaitAll() }.startCoroutineUninterceptedOrReturn(continuation)
}
