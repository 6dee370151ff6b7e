// Bridge: R8 name of kotlinx-coroutines-android's HandlerContext (typed here as its public supertype
// HandlerDispatcher), for the decompiled lambda that removes a delayed resume from its Handler; g is
// the dispatcher's Handler.
package v8

import android.os.Handler
import kotlinx.coroutines.android.HandlerDispatcher

typealias d_2 = HandlerDispatcher

val HandlerDispatcher.g: Handler
    get() = javaClass.getDeclaredField("handler").apply { isAccessible = true }.get(this) as Handler
