// Bridge: the name the profile screen's decompiled Java gives material-icons' icon getters.
package compose.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.graphics.vector.ImageVector

object BitmapUtils {
    /** Icons.Filled.Lock. */
    @JvmStatic fun getLockIcon(): ImageVector = Icons.Filled.Lock

    /** Icons.Filled.Add. */
    @JvmStatic fun getAddIcon(): ImageVector = Icons.Filled.Add
}
