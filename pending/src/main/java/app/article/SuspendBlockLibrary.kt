// Split from SuspendBlock.kt: the library coroutine bodies R8 merged into that group (Ktor's
// response saving, Compose's frame clock, pointer input, node jobs, text field, image loading,
// lazy-list scrolling, flow collection). The real libraries' copies are the ones built; these
// decompiled copies stay out of the build.
package app.article

// Constructor of branch 9:
    constructor(listState: v.x_2, index: Int, completion: Continuation<Any?>?) : super(2, completion) {
        // Branch 9 keeps the list state in captured and reuses label to carry the target index.
        // Its invokeSuspend case reads label back as that index and never uses it as a resume
        // state.
        branch = 9
        captured = listState
        label = index
    }

// create() for these branches:
            1 -> SuspendBlock(2, completion as Continuation<Any?>).also { it.captured = value }
            3 -> SuspendBlock(captured as Function1<*, *>, completion as Continuation<Any?>, 3)
            4 -> SuspendBlock(captured as k1.h0_2, completion as Continuation<Any?>, 4)
            5 -> SuspendBlock(captured as p.b0_2, completion as Continuation<Any?>, 5)
            6 -> SuspendBlock(captured as p.v0_2, completion as Continuation<Any?>, 6)
            7 -> SuspendBlock(captured as q1.v3_2, completion as Continuation<Any?>, 7)
            8 -> SuspendBlock(captured as coil.compose.AsyncImagePainter, completion as Continuation<Any?>, 8)
            /**
             * Branch 9 passes label on, so the new instance keeps the constructor's index. The
             * other branches rebuild from captured alone, and branch 1 takes create's own argument
             * as its captured value.
             */
            9 -> SuspendBlock(captured as v.x_2, label, completion as Continuation<Any?>)
            else -> SuspendBlock(captured as kotlinx.coroutines.flow.Flow<Any?>, completion as Continuation<Any?>, 10)

// invokeSuspend() for these branches:
            1 -> {
                // outcome holds the call's result. On the first pass it is what the suspending
                // call returned; after a resume it is the value delivered in result.
                val outcome: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val call = (captured as HttpResponse).call
                        // label is set to 1 before the suspending call, so a resume after
                        // suspension enters case 1 instead of repeating the call.
                        label = 1
                        outcome = io.ktor.util.t_2.i0(call, this)
                        // The identity check against the suspension marker decides whether the
                        // coroutine stops here. Any other value means the call finished at once
                        // and execution falls through.
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> outcome = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Both paths meet here. The outcome is cast to HttpClientCall, and the value of
                // its e() is the coroutine's result.
                return (outcome as HttpClientCall).e()
            }
            3 -> {
                // This follows the same two-state pattern as branch 1. State 0 runs up to one
                // suspending call, state 1 only rethrows a failure from result, and any other
                // label throws.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // The call gets 16L and this continuation. The callback below runs only
                        // once the call has returned or the coroutine has resumed.
                        if (u8.b0_2.j(16L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The stored callback gets System.nanoTime() read after the wait, and its return
                // value becomes the coroutine's result.
                val onFrame = captured as (Long) -> Any?
                return onFrame.invoke(System.nanoTime())
            }
            4 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val node = captured as k1.h0_2
                        // The handler comes from the node's s field and is invoked with the node
                        // itself as its first argument.
                        val handler = node.s as Function2<Any?, Any?, Any?>
                        label = 1
                        if (handler.invoke(node, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val target = (captured as p.b0_2).z
                        label = 1
                        if (target.a(null, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            6 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // The receiver of this suspending call is derived from this coroutine's
                        // own context.
                        if (i0.r.D(context).w(i0.y0_2(1), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // y may be null. Only a non-null value is cast and has d() called on it, and Unit
                // is returned either way.
                val job = (captured as p.v0_2).y
                if (job != null) {
                    (job as p.j1_2).d()
                }
                return Unit
            }
            7 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val field = (captured as q1.v3_2).f
                        label = 1
                        if (field.r_2.j(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            8 -> {
                val target = captured as coil.compose.AsyncImagePainter
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The source is built from SnapshotBlock kind 9 over the painter, and the
                        // transform comes from b0.d0. Both are combined below with
                        // EmptyCoroutineContext, -2 and BufferOverflow.SUSPEND passed through as
                        // given.
                        val source = i0.r.P(SnapshotBlock(target, 9))
                        val transform = b0.d0(target, null, 27)
                        val flow: y8.f_2 = y8.k_2(
                            q6.a_2(transform, null),
                            source,
                            EmptyCoroutineContext,
                            -2,
                            BufferOverflow.SUSPEND
                        )
                        val collector = t3.i_2(target)
                        label = 1
                        // Collection suspends until the flow ends. The resume lands in case 1,
                        // which returns Unit.
                        if (flow.a(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            9 -> {
                // Branch 9 never suspends. It runs once straight through, so there is no label
                // switch, and label still holds the index given at construction.
                result.getOrThrow()
                val listState = captured as v.x_2
                val index = label
                val position = listState.a
                position.a(index, 0)
                position.e = null
                // The order is fixed: first the position gets the index with offset 0 and its e is
                // cleared, then prefetch's a is invoked and b replaced, and finally l is asked to
                // j().
                val prefetch = listState.p
                (prefetch.a as l.r).a()
                prefetch.b = androidx.compose.foundation.lazy.layout.e0.a
                val remeasurement = listState.l
                // l may be null. In that case the last step is skipped and Unit is still returned.
                remeasurement?.j()
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val flow = captured as kotlinx.coroutines.flow.Flow<Any?>
                        label = 1
                        // The flow is collected into y8.o_2.f, so its values are not used here.
                        // The branch returns Unit once collection ends.
                        if (flow.a(y8.o_2.f, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
