// Bridges: R8 names of kotlinx.coroutines.sync, for the decompiled Kotlin that unlocks a Mutex from
// a lambda (app.article.SwitchedFunction kind 5).
package e9

import kotlinx.coroutines.sync.Mutex

/** Mutex.unlock(owner). */
fun Mutex.f(owner: Any?) = unlock(owner)
