// Bridge: R8's holder of material-icons-extended's icon caches (the private _name fields the icon
// getters fill), which decompiled icon getters read and fill themselves.
package i1

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.ui.graphics.vector.ImageVector

object f_2 {
    /** Icons.AutoMirrored.Filled.ViewList. */
    @JvmField var a: ImageVector? = null

    /** Icons.Filled.Sports. */
    @JvmField var g_3: ImageVector? = null

    /** Icons.Filled.VisibilityOff. */
    @JvmField var h: ImageVector? = null

    /** Icons.Filled.PlayArrow. */
    @JvmStatic fun v(): ImageVector = Icons.Filled.PlayArrow
}
