// Bridge: an R8-merged static holder of app functions and icon getters; each member hands on to
// what it stands for.
package q8

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.ui.graphics.vector.ImageVector

object v_2 {
    /** The pause icon (the multi-rope screen's pause button). */
    @JvmStatic fun N(): ImageVector = Icons.Filled.Pause

    /** material-icons' cached Icons.Filled.KeyboardArrowUp, built by the decompiled icon getter. */
    @JvmField var g: ImageVector? = null
}
