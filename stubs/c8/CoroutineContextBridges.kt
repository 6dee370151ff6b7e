// Bridges: R8 names of kotlin.coroutines, handing on to the standard library.
package c8

import kotlin.coroutines.EmptyCoroutineContext

/** EmptyCoroutineContext, whose instance R8 reads as field f. */
object j_2 {
    @JvmField val f: EmptyCoroutineContext = EmptyCoroutineContext
}

/** The fold step of CoroutineContext.plus: adds [element] to the context folded so far. */
class b_2(@Suppress("UNUSED_PARAMETER") kind: Int) :
    (kotlin.coroutines.CoroutineContext, kotlin.coroutines.CoroutineContext.Element) -> kotlin.coroutines.CoroutineContext {
    override fun invoke(context: kotlin.coroutines.CoroutineContext, element: kotlin.coroutines.CoroutineContext.Element) =
        context + element
}
