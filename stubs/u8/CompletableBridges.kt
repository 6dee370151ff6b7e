// Bridges: R8 name of kotlinx.coroutines' CompletableDeferred, for the decompiled Kotlin that fails
// one with an error.
package u8

typealias e1_2 = kotlinx.coroutines.CompletableDeferred<*>

/** completeExceptionally(exception). */
fun kotlinx.coroutines.CompletableDeferred<*>.l(exception: Throwable) = completeExceptionally(exception)
