// Bridges: R8 names of kotlinx.coroutines.channels, for the decompiled Kotlin that sends into a
// callbackFlow's producer (app.article.SwitchedFunction kind 6).
package w8

import kotlinx.coroutines.channels.SendChannel

/** SendChannel.trySend(element). */
fun <E> SendChannel<E>.p(element: E) = trySend(element)
