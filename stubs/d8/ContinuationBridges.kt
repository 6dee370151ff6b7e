// Bridges: R8 names of the continuations kotlin.coroutines.intrinsics wraps a suspend block in when
// it starts one that is not a compiled suspend lambda; each does what the standard library's does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package d8

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/** Resumes [completion] with the block's result once the block, already started, comes back. */
internal class d_2(completion: Continuation<*>) : RestrictedContinuationImpl(completion as Continuation<Any?>) {
    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}

/** The same for a completion whose context is not empty. */
internal class e_2(completion: Continuation<*>, context: CoroutineContext) :
    ContinuationImpl(completion as Continuation<Any?>, context) {
    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}

/** Runs [block] with [receiver] on its first resume and hands its result on the second. */
internal class b_2(completion: Continuation<*>, private val receiver: Any?, private val block: Function2<Any?, Any?, Any?>) :
    RestrictedContinuationImpl(completion as Continuation<Any?>) {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
        0 -> {
            label = 1
            result.getOrThrow()
            block.invoke(receiver, this)
        }
        1 -> {
            label = 2
            result.getOrThrow()
        }
        else -> throw IllegalStateException("This coroutine had already completed")
    }
}

/** The same for a completion whose context is not empty. */
internal class c_2(completion: Continuation<*>, context: CoroutineContext, private val block: Function2<Any?, Any?, Any?>,
                   private val receiver: Any?) : ContinuationImpl(completion as Continuation<Any?>, context) {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
        0 -> {
            label = 1
            result.getOrThrow()
            block.invoke(receiver, this)
        }
        1 -> {
            label = 2
            result.getOrThrow()
        }
        else -> throw IllegalStateException("This coroutine had already completed")
    }
}
