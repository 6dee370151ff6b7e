// Bridge: R8 name of androidx.compose.material3.ButtonDefaults' colours and elevation with the
// Composer and `$default` mask passed by hand.
package g0

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import bridge.call
import bridge.colorOf
import bridge.isDefault

/**
 * Unlike the library's buttonElevation, which also takes pressed, focused, hovered and disabled
 * elevations, b takes only the resting elevation and always leaves those four at their defaults.
 */
object o0_2 {
    /** ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor). */
    @JvmStatic
    fun a(containerColor: Any, contentColor: Any, disabledContainerColor: Any, disabledContentColor: Any,
          composer: Composer, default: Int): ButtonColors = composer.call {
        val defaults = ButtonDefaults.buttonColors()
        ButtonDefaults.buttonColors(
            if (default.isDefault(0)) defaults.containerColor else colorOf(containerColor),
            if (default.isDefault(1)) defaults.contentColor else colorOf(contentColor),
            if (default.isDefault(2)) defaults.disabledContainerColor else colorOf(disabledContainerColor),
            if (default.isDefault(3)) defaults.disabledContentColor else colorOf(disabledContentColor),
        )
    }

    /** ButtonDefaults.buttonElevation(defaultElevation) with the other elevations at their defaults. */
    @JvmStatic
    fun b(defaultElevation: Float, composer: Composer, default: Int): ButtonElevation = composer.call {
        if (default.isDefault(0)) ButtonDefaults.buttonElevation() else ButtonDefaults.buttonElevation(defaultElevation.dp)
    }
}
