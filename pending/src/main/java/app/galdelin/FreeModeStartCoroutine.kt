// Split from FreeModeStartCoroutine.kt (src/main/java/app/galdelin): its cases 1-8, which R8 merged
// into the app's lambda group, are library internals: 1 Recomposer.runRecomposeAndApplyChanges (the
// Recomposer's private lock, runner job and known-composition fields), 2 Ktor's ByteReadChannel.split,
// 3 Ktor's kotlinx-serialization converter, 4 and 8 compose-foundation's tap/press gestures, 5 Coil's
// RealInterceptorChain, 6 the legacy text field's input session, 7 its bring-into-view of the caret.
// They read the libraries' private and internal members, so they cannot compile against the real
// libraries, whose own copies run. The app's case 0 (the free mode's start) is back in src/.
package app.galdelin

import android.graphics.Bitmap
import android.util.Log
import app.ble.RopeBleService
import com.obbedex.jump.R
import com.obbedex.jump.data.bluetooth.brand.RopeController
import app.rope.RopeData
import scanner.DeviceScanner
import java.nio.charset.Charset
import androidx.compose.runtime.MutableState

/**
 * Suspend lambda body shared by several call sites; [caseId] selects the body that runs.
 */
class FreeModeStartCoroutine(
    var receiver: Any?,
    var extra: Any?,
    val ownerA: Any?,
    val ownerB: Any?,
    val ownerC: Any?,
    completion: kotlin.coroutines.Continuation<*>?,
    val caseId: Int,
) : e8.i_2(2, completion), (Any?, Any?) -> Any? {

    /**
     * State-machine step shared by every branch: 0 before the first run, 1 or 2 after a suspension
     * point. A branch re-entered with any value it does not expect throws the "resume before
     * invoke" error.
     */
    var label: Int = 0

    /**
     * Leaves receiver and extra null. create uses this form for cases 1 and 2, then stores the
     * lambda's argument in extra.
     */
    constructor(ownerA: Any?, ownerB: Any?, ownerC: Any?, completion: kotlin.coroutines.Continuation<*>?, caseId: Int) :
        this(null, null, ownerA, ownerB, ownerC, completion, caseId)

    /**
     * The pointer scope goes into extra and the two callbacks and gesture state into ownerA to
     * ownerC. receiver stays null until create fills it. The last branch of invokeSuspend builds
     * one of these directly, with a null completion.
     */
    constructor(
        pointerScope: k1.h0_2,
        onGesture: (Any?, Any?, Any?) -> Any?,
        onTap: (Any?) -> Any?,
        gestureState: q.u0_2,
        completion: kotlin.coroutines.Continuation<*>?,
    ) : this(null, pointerScope, onGesture, onTap, gestureState, completion, 4)

    /**
     * The converter goes into extra and flow, serializer and charset into ownerA to ownerC. create
     * later puts the channel into receiver.
     */
    constructor(
        converter: l7.i_2,
        flow: Any?,
        serializer: f9.b_2,
        charset: Charset,
        completion: kotlin.coroutines.Continuation<*>?,
    ) : this(null, converter, flow, serializer, charset, completion, 3)

    /**
     * The slots do not follow the parameter order: fieldState goes to receiver, processor to
     * extra, manager to ownerA, focusState to ownerB and options to ownerC. Case 6 in create and
     * invokeSuspend reads them back from those slots.
     */
    constructor(
        fieldState: z.i1_2,
        focusState: MutableState,
        processor: d2.f0_2,
        manager: b0.x0_2,
        options: d2.p_2,
        completion: kotlin.coroutines.Continuation<*>?,
    ) : this(fieldState, processor, manager, focusState, options, completion, 6)

    /**
     * The slots here also differ from the parameter order: events goes to extra, interactionSource
     * to ownerA, pressState to ownerB and tapState to ownerC.
     */
    constructor(
        events: z8.c_2,
        pressState: MutableState,
        interactionSource: s.l_2,
        tapState: MutableState,
        completion: kotlin.coroutines.Continuation<*>?,
    ) : this(null, events, interactionSource, pressState, tapState, completion, 8)

    /**
     * Each invocation gets a fresh instance, so label and the locals saved across suspensions are
     * never shared between runs. The lambda's first argument lands in extra for cases 1 and 2, and
     * in receiver for cases 3, 4 and the last branch. The other cases drop it and copy their
     * fields.
     */
    public override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<*> {
        when (caseId) {
            0 -> return FreeModeStartCoroutine(receiver, extra, ownerA, ownerB, ownerC, completion, 0)
            1 -> {
                val copy = FreeModeStartCoroutine(ownerA, ownerB, ownerC, completion, 1)
                copy.extra = value
                return copy
            }
            2 -> {
                val copy = FreeModeStartCoroutine(ownerA, ownerB, ownerC, completion, 2)
                copy.extra = value
                return copy
            }
            3 -> {
                // The case-3 constructor stores its first argument in extra, so passing extra back
                // keeps every field in the same slot as before.
                val copy = FreeModeStartCoroutine(
                    extra as l7.i_2, ownerA, ownerB as f9.b_2, ownerC as Charset, completion
                )
                copy.receiver = value
                return copy
            }
            4 -> {
                val copy = FreeModeStartCoroutine(
                    extra as k1.h0_2, ownerA as (Any?, Any?, Any?) -> Any?, ownerB as (Any?) -> Any?, ownerC as q.u0_2, completion
                )
                copy.receiver = value
                return copy
            }
            5 -> return FreeModeStartCoroutine(receiver, extra, ownerA, ownerB, ownerC, completion, 5)
            // These arguments go through the shuffled case-6 constructor, so each field ends up in
            // its original slot. For example, extra passes through as processor and lands in extra
            // again.
            6 -> return FreeModeStartCoroutine(
                receiver as z.i1_2,
                ownerB as MutableState,
                extra as d2.f0_2,
                ownerA as b0.x0_2,
                ownerC as d2.p_2,
                completion,
            )
            7 -> return FreeModeStartCoroutine(receiver, extra, ownerA, ownerB, ownerC, completion, 7)
            else -> {
                // This branch serves case 8 and any other caseId not matched above.
                val copy = FreeModeStartCoroutine(
                    extra as z8.c_2, ownerB as MutableState, ownerA as s.l_2, ownerC as MutableState, completion
                )
                copy.receiver = value
                return copy
            }
        }
    }

    /**
     * Each branch is a state machine. When a callee returns the suspended marker, the branch saves
     * its locals into fields, sets label and returns that marker. On resume, the branch restores
     * the locals and continues after that point. caseId values 1 to 7 have their own branch, and
     * any other value runs the last one.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        when (caseId) {
            1 -> {
                // Suspension is detected by identity comparison (===) with this marker, not by
                // equality.
                val suspended = d8.a_2.COROUTINE_SUSPENDED
                val recomposer = ownerA as i0.z1_2
                val observerHandle: d.b_2
                val callingJob: u8.b1_2
                var failure: Throwable? = null
                if (label == 0) {
                    y7.a_2.e(result)
                    // The job saved here is compared again during cleanup, so only the run that
                    // claimed recomposer.c clears it.
                    callingJob = u8.b0_2.o((extra as u8.z_2).b())
                    // Under the lock, three checks come in order before the job is stored in c. A
                    // stored cause in d is rethrown. A state ordered at or before ShuttingDown is
                    // refused. A non-null c means another run already holds the recomposer.
                    synchronized(recomposer.b) {
                        val cause = recomposer.d
                        if (cause != null) {
                            throw cause
                        }
                        if ((recomposer.r_2.getValue() as i0.v1_2) <= i0.v1_2.ShuttingDown) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (recomposer.c != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        recomposer.c = callingJob
                        recomposer.s()
                    }
                    // The handle returned here is released by observerHandle.b() in the cleanup
                    // below, on both the normal and the failing path.
                    observerHandle = s0.f_2.c(f7.q0_2(recomposer, 5))
                    val info = recomposer.u
                    // Adds the recomposer info to the shared set, retrying until the swap succeeds.
                    while (true) {
                        val running = i0.z1_2.v
                        val current = running.getValue() as l0.e_2
                        var updated = current as o0.c_2
                        val none = p0.b_2.a
                        val links = updated.h
                        if (!links.containsKey(info)) {
                            if (updated.isEmpty()) {
                                updated = o0.c_2(info, info, links.b(info, o0.a_2(none, none)))
                            } else {
                                val last = updated.g
                                val lastLinks = links.get(last) as o0.a_2
                                updated = o0.c_2(
                                    updated.f,
                                    info,
                                    links.b(last, o0.a_2(lastLinks.a, info)).b(info, o0.a_2(last, none)),
                                )
                            }
                        }
                        if (current === updated || running.j(current, updated)) {
                            break
                        }
                    }
                    // From here on, failures are kept in failure instead of propagating, so the
                    // unregister and lock cleanup below still run.
                    try {
                        val compositions: List<*>
                        // The composition list is copied under the lock, but q() is called on each
                        // entry after the lock is released.
                        synchronized(recomposer.b) {
                            compositions = recomposer.v()
                        }
                        val size = compositions.size
                        for (index in 0 until size) {
                            (compositions[index] as i0.w_2).q()
                        }
                        // callingJob and observerHandle are stored in fields before the call
                        // because locals do not survive a suspension. The resume path restores
                        // them from those fields.
                        val block = b0.z_2(ownerB as i0.y1_2, ownerC as i0.x0_2, null, 10)
                        extra = callingJob
                        receiver = observerHandle
                        label = 1
                        if (u8.b0_2.i(block, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    // On resume, only a failure in result is captured. Control then falls through
                    // to the same cleanup as the first pass.
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    observerHandle = receiver as d.b_2
                    callingJob = extra as u8.b1_2
                    try {
                        y7.a_2.e(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // c is cleared only when it still holds this run's job, so a job stored there by
                // another run is left in place. s() is called under the lock both at the start and
                // at the end.
                observerHandle.b()
                synchronized(recomposer.b) {
                    if (recomposer.c === callingJob) {
                        recomposer.c = null
                    }
                    recomposer.s()
                }
                // This receives the same recomposer.u object that the loop above inserted.
                i0.u1_2.a(i0.z1_2.Companion, recomposer.u)
                // A captured failure is rethrown only after all cleanup has run.
                if (failure != null) {
                    throw failure
                }
                return y7.c0.a
            }
            2 -> {
                // Copies everything read from the source channel into both target channels.
                val source = ownerA as io.ktor.utils.io.i0_2
                val second = ownerC as io.ktor.utils.io.a0_2
                val first = ownerB as io.ktor.utils.io.a0_2
                val suspended = d8.a_2.COROUTINE_SUSPENDED
                val scope: u8.z_2
                val buffer: ByteArray
                // The buffer is taken from v7.b_2.a on the first entry and kept in receiver across
                // suspensions. It is handed back with v on every exit path.
                if (label == 0) {
                    y7.a_2.e(result)
                    scope = extra as u8.z_2
                    buffer = v7.b_2.a.n() as ByteArray
                } else if (label == 1 || label == 2) {
                    buffer = receiver as ByteArray
                    scope = extra as u8.z_2
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    var bytesRead: Any? = null
                    // needRead is false only when resuming at label 1. In that case result already
                    // holds the byte count, so the read is not repeated. Resuming at label 2 goes
                    // straight on to the next read.
                    var needRead = label != 1
                    if (label == 1) {
                        y7.a_2.e(result)
                        bytesRead = result
                    } else if (label == 2) {
                        y7.a_2.e(result)
                    }
                    while (true) {
                        if (needRead) {
                            // A true q() on the source ends the copy loop before any further read.
                            if ((source as io.ktor.utils.io.a0_2).q()) {
                                break
                            }
                            extra = scope
                            receiver = buffer
                            label = 1
                            bytesRead = (source as io.ktor.utils.io.a0_2).z(buffer, 0, buffer.size, this)
                            if (bytesRead === suspended) {
                                return suspended
                            }
                        }
                        needRead = true
                        // Both copies use the same buffer and count. For example, a 512-byte read
                        // is written to first and then to second from offsets 0 to 511.
                        val count = (bytesRead as Number).toInt()
                        val copyToFirst = io.ktor.util.d_2(first, buffer, count, null, 0)
                        // Both writers are started in scope and awaited together. The next read
                        // reuses the same buffer, so starting it before both writers finish would
                        // overwrite bytes they are still sending.
                        val copies = z7.q_2.n(
                            arrayOf<kotlinx.coroutines.Deferred<Any?>>(
                                u8.b0_2.e(scope, null, copyToFirst, 3),
                                u8.b0_2.e(scope, null, io.ktor.util.d_2(second, buffer, count, null, 1), 3),
                            )
                        )
                        extra = scope
                        receiver = buffer
                        label = 2
                        if (u8.b0_2.f(copies, this) === suspended) {
                            return suspended
                        }
                    }
                    // A cause recorded on the source after the loop is rethrown so that the catch
                    // below passes it on to all three channels.
                    val cause = (source as io.ktor.utils.io.a0_2).p()
                    if (cause != null) {
                        throw cause
                    }
                } catch (failure: Throwable) {
                    // The failure is passed to a() on the source and both targets. If one of those
                    // calls throws, the buffer and targets are released before that error
                    // propagates. Otherwise execution continues to the normal release and returns
                    // normally.
                    try {
                        (source as io.ktor.utils.io.a0_2).a(failure)
                        first.a(failure)
                        second.a(failure)
                    } catch (cleanupFailure: Throwable) {
                        v7.b_2.a.v(buffer)
                        io.ktor.utils.io.b0_2.q(first)
                        io.ktor.utils.io.b0_2.q(second)
                        throw cleanupFailure
                    }
                }
                v7.b_2.a.v(buffer)
                io.ktor.utils.io.b0_2.q(first)
                io.ktor.utils.io.b0_2.q(second)
                return y7.c0.a
            }
            3 -> {
                val suspended = d8.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    y7.a_2.e(result)
                } else {
                    // There is a single suspension point: the converter call writes to the channel
                    // in receiver. On resume, only the result is checked.
                    y7.a_2.e(result)
                    val channel = receiver as io.ktor.utils.io.l0_2
                    val converter = extra as l7.i_2
                    val flow = ownerA as kotlinx.coroutines.flow.Flow<Any?>
                    val serializer = ownerB as f9.b_2
                    val charset = ownerC as Charset
                    label = 1
                    if (l7.i_2.a(converter, flow, serializer, charset, channel, this) === suspended) {
                        return suspended
                    }
                }
                return y7.c0.a
            }
            4 -> {
                val suspended = d8.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    y7.a_2.e(result)
                } else {
                    y7.a_2.e(result)
                    // receiver holds the scope that create received as the lambda's argument. The
                    // gesture object is built with a null completion before being handed to
                    // q.h0_2.f.
                    val scope = receiver as u8.z_2
                    val pointerScope = extra as k1.h0_2
                    val gesture = q.b_2(scope, ownerA as (Any?, Any?, Any?) -> Any?, ownerB as (Any?) -> Any?, ownerC as q.u0_2, null)
                    label = 1
                    if (q.h0_2.f(pointerScope, gesture, this) === suspended) {
                        return suspended
                    }
                }
                return y7.c0.a
            }
            5 -> {
                // Unlike the other branches, the resume path returns result itself, so the chain's
                // output becomes this lambda's result.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    y7.a_2.e(result)
                    return result
                }
                y7.a_2.e(result)
                val request = receiver as coil.request.ImageRequest
                // The chain is built with index 0 and the request in both request positions. Its
                // final flag is true only when ownerC holds a non-null Bitmap.
                val chain = y3.j_2(
                    request,
                    (extra as s3.l_2).g,
                    0,
                    request,
                    ownerA as coil.size.Size,
                    ownerB as s3.g_2,
                    (ownerC as Bitmap?) != null,
                )
                label = 1
                // The chain's return value is passed on directly, whether or not it is the
                // suspended marker.
                return chain.b(request, this)
            }
            6 -> {
                // z.i0_2.i(fieldState) runs on every exit: normal completion, a failure on the
                // first pass, and a failure on resume.
                val fieldState = receiver as z.i1_2
                val suspended = d8.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        y7.a_2.e(result)
                    } catch (e: Throwable) {
                        z.i0_2.i(fieldState)
                        throw e
                    }
                } else {
                    y7.a_2.e(result)
                    try {
                        // The flow is derived from the MutableState in ownerB, and the collector
                        // receives the field state, processor, manager and options.
                        val flow = i0.r.P(androidx.compose.foundation.lazy.layout.g0_2(4, ownerB as MutableState))
                        val collector = y8.j_2(fieldState, extra as d2.f0_2, ownerA as b0.x0_2, ownerC as d2.p_2, 1)
                        label = 1
                        if (flow.a(collector, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        z.i0_2.i(fieldState)
                        throw e
                    }
                }
                z.i0_2.i(fieldState)
                return y7.c0.a
            }
            7 -> {
                val suspended = d8.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    y7.a_2.e(result)
                } else {
                    y7.a_2.e(result)
                    val requester = receiver as w.f_2
                    val value = extra as d2.e0
                    val textState = (ownerA as z.i1_2).a
                    val layoutResult = (ownerB as z.j1_2).a
                    val offsetMapping = ownerC as d2.v_2
                    // label is set before the requester call, so a suspension inside it resumes
                    // through the label 1 path.
                    label = 1
                    // The branch choice depends on the mapped offset. For text "abc" (length 3),
                    // offset 1 uses the rectangle at 1, offset 3 falls back to the rectangle at 2,
                    // and offset 0 on empty text uses the fallback below.
                    val offset = offsetMapping.g(x1.a0_2.d(value.b))
                    val rect: androidx.compose.ui.geometry.Rect
                    if (offset < layoutResult.a.a.f.length) {
                        rect = layoutResult.b(offset)
                    } else if (offset != 0) {
                        rect = layoutResult.b(offset - 1)
                    } else {
                        // Empty text: use a 1px wide rectangle as tall as the default line.
                        val size = z.w0_2.b(textState.b, textState.d, textState.e)
                        // The height comes from the low 32 bits of the packed size value. A packed
                        // value whose low half is 40 gives a rectangle from (0,0) to (1,40).
                        rect = androidx.compose.ui.geometry.Rect(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                    }
                    if (requester.a(rect, this) === suspended) {
                        return suspended
                    }
                }
                return y7.c0.a
            }
            else -> {
                val suspended = d8.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    y7.a_2.e(result)
                } else {
                    y7.a_2.e(result)
                    val pointerScope = receiver as k1.h0_2
                    // The gesture handler and tap handler are built from this instance's fields,
                    // then paired with a new gesture state for the pointer scope.
                    val onGesture = z.a1_2(extra as z8.c_2, ownerB as MutableState, ownerA as s.l_2, null)
                    val onTap = q.k1_2(4, ownerC as MutableState)
                    label = 1
                    val gestureState = q.u0_2(pointerScope)
                    // The nested instance is a case-4 instance created with a null completion. It
                    // runs through u8.b0_2.i with this branch as its continuation, so this branch
                    // resumes at label 1 when it finishes.
                    val outcome = u8.b0_2.i(
                        FreeModeStartCoroutine(pointerScope, onGesture, onTap, gestureState, null),
                        this,
                    )
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return y7.c0.a
            }
        }
    }
}
