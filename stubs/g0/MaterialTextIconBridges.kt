// Bridge: the name decompiled Java gives material3's TextKt and IconKt holders (app.material.m8_2
// and z2_2 in the Kotlin files), handing on to them.
package g0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** TextKt. */
object m8_2 {
    @JvmStatic
    fun b(text: String, modifier: Modifier?, color: Any, fontSize: Any, fontWeight: FontWeight?,
          letterSpacing: Any, textAlign: Any?, lineHeight: Any, overflow: Int, softWrap: Boolean,
          maxLines: Int, minLines: Int, style: TextStyle?,
          composer: Composer, changed: Int, changed1: Int, default: Int) =
        app.material.m8_2.b(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow,
            softWrap, maxLines, minLines, style, composer, changed, changed1, default)
}

/** IconKt. */
object z2_2 {
    @JvmStatic
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Any,
          composer: Composer, changed: Int, default: Int) =
        app.material.z2_2.b(imageVector, contentDescription, modifier, tint, composer, changed, default)
}
