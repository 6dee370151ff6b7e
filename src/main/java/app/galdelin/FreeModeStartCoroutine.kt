@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.galdelin

import android.util.Log
import app.ble.RopeBleService
import com.obbedex.jump.R
import com.obbedex.jump.data.bluetooth.brand.RopeController
import app.rope.RopeData
import app.sound.DeviceScanner
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda body shared by several call sites; [caseId] selects the body that runs. Case 0 is
 * the app's: the free mode's start. Cases 1-8 are library code R8 merged into this group (Compose's
 * Recomposer, Ktor's channels and JSON converter, text field, gestures, Coil); they wait in pending/
 * at this path.
 */
class FreeModeStartCoroutine(
    var receiver: Any?,
    var extra: Any?,
    val ownerA: Any?,
    val ownerB: Any?,
    val ownerC: Any?,
    completion: Continuation<*>?,
    val caseId: Int,
) : SuspendLambda(2, completion as Continuation<Any?>?), (Any?, Any?) -> Any? {

    /**
     * This is the resume point. 0 means the first entry, and 1 or 2 mark a pending suspension. Any
     * other value makes the case throw.
     */
    var label: Int = 0

    /** Case 0 copies every field unchanged. */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FreeModeStartCoroutine(receiver, extra, ownerA, ownerB, ownerC, completion, 0)
    }

    /**
     * Each call builds a fresh copy, so label starts at 0 and state is never shared between
     * invocations.
     */
    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation<*>) as FreeModeStartCoroutine).invokeSuspend(Result.success(y7.c0.a))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            0 -> {
                // Sends the start command to the rope and records the starting values.
                val service = ownerA as RopeBleService
                val config = extra as ModeConfig
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                    // This repeats the baseline step after the delay resumes and must match the
                    // non-suspending path below.
                    val latest = service.lastSampleView.value
                    config.setBaseline(latest?.count ?: 0, latest?.duration ?: 0)
                    (ownerC as MutableState<Any?>).value = true
                } else {
                    result.getOrThrow()
                    DeviceScanner.playSound(receiver as DeviceScanner, R.raw.start)
                    (ownerB as MutableState<Any?>).value = System.currentTimeMillis()
                    // The per-session values are reset before the command is sent, so they start
                    // at zero even when sending fails.
                    config.count = 0
                    config.duration = 0
                    config.completed = false
                    val controller: RopeController? = service.controller
                    val success: Boolean
                    // Without a controller, the command counts as failed. In that case no baseline
                    // is recorded and the ownerC flag stays unset.
                    if (controller == null) {
                        success = false
                    } else {
                        success = service.writeCommand(controller.buildStartCommand())
                        if (success) {
                            // The local sample is cleared only after a successful write.
                            service.clearLocalSkipData()
                        }
                    }
                    if (!success) {
                        Log.e("FreeModeActivityScreen", "发送开始命令失败")
                    } else {
                        Log.d("FreeModeActivityScreen", "发送开始命令成功")
                        label = 1
                        // The baseline is read only after a 300 ms delay, so anything the rope
                        // reports within that window becomes part of the baseline.
                        if (u8.b0_2.j(300L, this) === suspended) {
                            return suspended
                        }
                        val latest = service.lastSampleView.value
                        config.setBaseline(latest?.count ?: 0, latest?.duration ?: 0)
                        (ownerC as MutableState<Any?>).value = true
                    }
                }
                return y7.c0.a
            }
        }
        return y7.c0.a
    }
}
