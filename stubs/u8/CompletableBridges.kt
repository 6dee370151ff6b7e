// Bridge: R8 name of kotlinx.coroutines' CompletableDeferred.completeExceptionally, for the
// decompiled Kotlin that fails one with an error.
package u8

/** completeExceptionally(exception). */
fun kotlinx.coroutines.CompletableDeferred<*>.l(exception: Throwable) = completeExceptionally(exception)
