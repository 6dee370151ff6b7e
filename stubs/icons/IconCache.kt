// Bridge: the backing field of androidx.compose.material.icons' Icons.Filled.SkipNext, built on first
// use, under the name TrainingContent gives it.
package icons

import androidx.compose.ui.graphics.vector.ImageVector

object IconCache {
    @JvmField var skipNext: ImageVector? = null
}
