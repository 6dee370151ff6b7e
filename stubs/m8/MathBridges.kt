// Bridge: R8-merged holder of kotlin.math's roundToInt and material-icons getters.
package m8

import androidx.compose.material.icons.filled.Bluetooth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.math.roundToInt

object a_2 {
    @JvmStatic fun M(value: Double): Int = value.roundToInt()

    /** Icons.Filled.Close. */
    @JvmStatic fun D(): ImageVector = Icons.Filled.Close

    /** Icons.Filled.Bluetooth, the icon of a rope without a brand icon. */
    @JvmStatic fun B(): ImageVector = Icons.Filled.Bluetooth

    /** material-icons' cached Icons.Filled.KeyboardArrowDown, built by the decompiled icon getter. */
    @JvmField var d: ImageVector? = null
}
