// Bridge: R8's holder of material-icons-extended's icon caches (the private _name fields the icon
// getters fill), which decompiled icon getters read and fill themselves; also icon getters and the
// free mode's end dialog merged into the same holder.
package i1

import androidx.compose.material.icons.filled.Link
import freemode.StopConfirmDialog
import bridge.call
import androidx.compose.runtime.Composer
import androidx.compose.material.icons.filled.Bluetooth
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

    /** Icons.Filled.Bluetooth. */
    @JvmStatic fun u(): ImageVector = Icons.Filled.Bluetooth

    /** Icons.Filled.Link, a rope card's connect icon. */
    @JvmStatic fun p(): ImageVector = Icons.Filled.Link

    /** The free mode's confirm-to-end dialog. */
    @JvmStatic fun a(onConfirm: () -> Unit, composer: Composer, changed: Int) = composer.call { StopConfirmDialog(onConfirm) }
}
