// Bridge: R8-merged holder of kotlin.io's closeFinally and material-icons getters.
package ia

import app.icons.AppIcons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.Icons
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

    /** The chevron at the end of a row (AppIcons.trailingIcon). */
    @JvmStatic fun y(): ImageVector = AppIcons.trailingIcon()

    /** Icons.AutoMirrored.Filled.ArrowBack. */
    @JvmStatic fun x(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    /** Icons.Filled.Settings. */
    @JvmStatic fun B(): ImageVector = Icons.Filled.Settings
}
