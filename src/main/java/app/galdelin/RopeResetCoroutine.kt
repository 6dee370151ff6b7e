/*
 * Implements three small suspend lambdas as one hand-built state machine on SuspendLambda. A
 * caller invokes it with a scope (or, for variant 2, a number) and a continuation. invoke builds a
 * fresh instance of the same variant through create and starts it with a successful Unit result.
 * Before calling a suspending function the machine stores 1 in label. When the callee later
 * resumes this continuation, invokeSuspend therefore takes the resume branch instead of starting
 * over. Variant 0 logs and swallows failures, variant 1 lets them propagate, and variant 2 never
 * suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.galdelin

import android.util.Log
import app.ble.RopeBleService
import app.core.ApplicationHolder
import app.coroutines.intrinsics.UiHelpers
import app.prefs.RecordSyncer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Variant 0 resets the rope handle before a match starts, variant 1 syncs pending records,
 * variant 2 tells whether the captured count is positive.
 */
class RopeResetCoroutine(
    arity: Int,
    completion: Continuation<Any?>?,
    @JvmField val variant: Int
) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {

    // Resume label for variants 0 and 1, captured count for variant 2.
    @JvmField
    var label: Int = 0

    /**
     * Each start gets its own instance, so label state is not carried from one run to the next.
     * Variant 2 copies the number into label here because it has no other field to hold it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (variant) {
            0 -> RopeResetCoroutine(2, continuation, 0)
            1 -> RopeResetCoroutine(2, continuation, 1)
            else -> {
                val coroutine = RopeResetCoroutine(2, continuation, 2)
                coroutine.label = (value as Number).toInt()
                coroutine
            }
        } as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as RopeResetCoroutine)
                .invokeSuspend(Result.success(Unit))
            1 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as RopeResetCoroutine)
                .invokeSuspend(Result.success(Unit))
            else -> {
                val value = (p1 as Number).toInt()
                val completion = p2 as Continuation<*>
                (create(Integer.valueOf(value), completion) as RopeResetCoroutine)
                    .invokeSuspend(Result.success(Unit))
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val label = this.label
        when (this.variant) {
            0 -> {
                // Any label other than 0 or 1 means the machine was resumed without a proper
                // start.
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    // On resume, a failure delivered from resetBeforeCountdown is logged here and
                    // the coroutine still completes with Unit.
                    try {
                        result.getOrThrow()
                    } catch (th: Exception) {
                        Log.w("GaldeLinScreen", "开赛前重置手柄失败", th)
                    }
                    return Unit
                }
                // A failed start result is rethrown here, outside the try, so it is not logged but
                // propagates.
                result.getOrThrow()
                try {
                    val applicationContext = ApplicationHolder.getApplication().applicationContext
                    // The repository is created once with the application context and reused by
                    // later runs through UiHelpers.
                    if (UiHelpers.ropeRepository == null) {
                        UiHelpers.ropeRepository = RopeBleService(applicationContext)
                    }
                    val ropeRepository = UiHelpers.ropeRepository!!
                    // label must be 1 before the call, because a suspended resetBeforeCountdown
                    // resumes this same object.
                    this.label = 1
                    if (ropeRepository.resetBeforeCountdown(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } catch (th: Exception) {
                    Log.w("GaldeLinScreen", "开赛前重置手柄失败", th)
                }
                return Unit
            }
            1 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    this.label = 1
                    // Unlike variant 0, a sync failure is not caught: getOrThrow on resume
                    // rethrows it to the completion.
                    if (RecordSyncer.syncPending(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                result.getOrThrow()
                // Only positive counts give true: 3 gives true, while 0 and -2 give false.
                return label > 0
            }
        }
    }
}
