// Bridge: the name ButtonContentLambda gives Material 3's TextButton (j3_2.l), called with the
// Composer and its `$default` mask.
package app.material

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object AppTheme {
    /** TextButton(onClick, modifier, enabled, shape, colors, elevation, border, content). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun Content(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
                elevation: ButtonElevation?, border: BorderStroke?, content: Any, composer: Composer, changed: Int, default: Int) =
        j3_2.l(onClick as () -> Unit, modifier, enabled, shape, colors, elevation, border, content, composer, changed, default)
}
