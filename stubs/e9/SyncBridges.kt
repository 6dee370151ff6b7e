// Bridges: R8 names of kotlinx.coroutines.sync, for the decompiled Kotlin that unlocks a Mutex from
// a lambda (app.article.SwitchedFunction kind 5).
package e9

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.sync.Mutex

typealias d_2 = Mutex

/** The continuation of a lock owner waiting on the Mutex. */
typealias c_2 = CancellableContinuation<*>

/** Mutex.unlock(owner). */
fun Mutex.f(owner: Any?) = unlock(owner)
