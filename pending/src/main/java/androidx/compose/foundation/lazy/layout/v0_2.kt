/*
 * Coroutine body for three kinds of suspended work, chosen by f. Kind 0 calls c on an r0_2 with
 * the float h. Kind 1 settles an anchored state inside a d6_2, using h as the velocity. Kind 2
 * animates an o.c_2 toward h with spec i7_2.f. create copies i, h and f into a fresh instance for
 * each launch, and invoke runs that copy. g is the resume label: 0 on first entry, 1 after the
 * single suspending call, and any other value throws.
 */
package androidx.compose.foundation.lazy.layout

import app.material.d6_2
import app.material.i7_2
import app.material.j3_2

class v0_2(
    i: Any?,
    h: Float,
    completion: kotlin.coroutines.Continuation<*>?,
    f: Int
) : e8.i_2(2, completion), (Any?, Any?) -> Any? {
    /**
     * Set to 1 before the suspending call, so a resumption goes straight to the branch that checks
     * result instead of repeating the call.
     */
    @JvmField
    var g: Int = 0

    @JvmField
    val f: Int = f

    @JvmField
    val i: Any? = i

    @JvmField
    val h: Float = h

    /**
     * Each kind casts i to its expected type here, so a mismatched value fails when the coroutine
     * is created rather than while it runs.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<*> {
        when (f) {
            0 -> return v0_2(i as r0_2, h, completion, 0)
            1 -> return v0_2(i as d6_2, h, completion, 1)
            else -> return v0_2(i as o.c_2, h, completion, 2)
        }
    }

    /**
     * Every kind builds a new instance through create and starts it with the unit value as its
     * first result.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val coroutineScope = scope as u8.z_2
        val completion = continuation as kotlin.coroutines.Continuation<*>
        when (f) {
            0 -> return (create(coroutineScope, completion) as v0_2).invokeSuspend(y7.c0.a)
            1 -> return (create(coroutineScope, completion) as v0_2).invokeSuspend(y7.c0.a)
            else -> return (create(coroutineScope, completion) as v0_2).invokeSuspend(y7.c0.a)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (f) {
            0 -> {
                when (g) {
                    0 -> {
                        y7.a_2.e(result)
                        val state = i as r0_2
                        g = 1
                        val outcome = state.c(h, this)
                        // A suspended marker is handed back to the caller unchanged. Any other
                        // outcome ends the body with the unit value.
                        if (outcome === d8.a_2.COROUTINE_SUSPENDED) {
                            return outcome
                        }
                    }

                    1 -> y7.a_2.e(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return y7.c0.a
            }

            1 -> {
                val unit = y7.c0.a
                when (g) {
                    0 -> {
                        y7.a_2.e(result)
                        val sheetState = i as d6_2
                        g = 1
                        val anchoredState = sheetState.b
                        val current = anchoredState.f.value
                        val offset = anchoredState.f()
                        val velocity = h
                        // The candidate target comes from anchoredState.c, using the offset from
                        // f(), the velocity h and the current value read just before.
                        val target = anchoredState.c(offset, velocity, current)
                        val accepted = anchoredState.c.invoke(target) as Boolean
                        val suspended = d8.a_2.COROUTINE_SUSPENDED
                        // Settles at the computed target when it is accepted, otherwise at the current value.
                        val outcome = if (accepted) {
                            j3_2.o(anchoredState, target, velocity, this)
                        } else {
                            j3_2.o(anchoredState, current, velocity, this)
                        }
                        if (outcome === suspended) {
                            return suspended
                        }
                    }

                    1 -> y7.a_2.e(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }

            else -> {
                when (g) {
                    0 -> {
                        y7.a_2.e(result)
                        val animatable = i as o.c_2
                        val spec = i7_2.f
                        g = 1
                        // Calls o.c_2.b with h as the target, spec i7_2.f, null in the fourth
                        // position and 12 as the last argument.
                        val outcome = o.c_2.b(animatable, h, spec, null, this, 12)
                        if (outcome === d8.a_2.COROUTINE_SUSPENDED) {
                            return outcome
                        }
                    }

                    1 -> y7.a_2.e(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return y7.c0.a
            }
        }
    }
}
