// Bridge: R8 name (g) of the Handler of kotlinx-coroutines-android's HandlerContext, read through
// its public supertype HandlerDispatcher, for the decompiled lambda that removes a delayed resume
// from its Handler.
package v8

import android.os.Handler
import kotlinx.coroutines.android.HandlerDispatcher

val HandlerDispatcher.g: Handler
    get() = javaClass.getDeclaredField("handler").apply { isAccessible = true }.get(this) as Handler
