// Bridge: R8 name of kotlin.io's closeFinally.
package ia

import java.io.Closeable

object i_2 {
    /** Closes [closeable] after [cause] was thrown, adding a close failure to it as suppressed. */
    @JvmStatic
    fun q(closeable: Closeable?, cause: Throwable?) {
        if (closeable == null) return
        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }
}
