package androidx.compose.foundation.lazy.layout

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class b_2 : u0.k_2 {

    @JvmField
    var a: Boolean = false

    @JvmField
    var b: Continuation<Unit>? = null

    suspend fun h() {
        if (a) {
            return
        }
        // A continuation that was already waiting is resumed once this one is.
        val previous = b
        suspendCoroutine<Unit> { continuation ->
            b = continuation
        }
        // Only the latest continuation is kept in b; older waiters resume in turn, newest first.
        previous?.resume(Unit)
    }
}
