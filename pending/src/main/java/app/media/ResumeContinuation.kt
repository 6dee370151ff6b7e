/*
 * Holds the suspended state of JumpRopeScreens.awaitResult. On resumption it stores the incoming
 * result and calls awaitResult again with itself, so that function continues from the label it
 * saved.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.media

import androidx.lifecycle.n0_2
import app.ui.JumpRopeScreens
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.v_2

class ResumeContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var owner: n0_2? = null
    var scope: v_2? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flag the label so the callee resumes from its saved state
        this.label = this.label or Integer.MIN_VALUE
        return JumpRopeScreens.awaitResult(null, this)
    }
}
