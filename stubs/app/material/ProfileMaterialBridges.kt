// Bridges: names the profile screen's decompiled Java gives Material 3's Text and Icon (with the
// Composer and the `$default` mask passed by hand), handing on to the Material bridges.
package app.material

import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import bridge.call

/** TextKt. */
object AppText {
    /** Text(text, …, style), as [m8_2.b]. */
    @JvmStatic
    fun Text(text: String, modifier: Modifier?, color: Any, fontSize: Any, fontWeight: FontWeight?,
             letterSpacing: Any, textAlign: Any?, lineHeight: Any, overflow: Int, softWrap: Boolean,
             maxLines: Int, minLines: Int, style: TextStyle?,
             composer: Composer, changed: Int, changed1: Int, default: Int) =
        m8_2.b(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
            maxLines, minLines, style, composer, changed, changed1, default)

    /** The same Text, under the name TrainingContent calls it by. */
    @JvmStatic
    fun text(text: String, modifier: Modifier?, color: Any, fontSize: Any, fontWeight: FontWeight?,
             letterSpacing: Any, textAlign: Any?, lineHeight: Any, overflow: Int, softWrap: Boolean,
             maxLines: Int, minLines: Int, style: TextStyle?,
             composer: Composer, changed: Int, changed1: Int, default: Int) =
        m8_2.b(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
            maxLines, minLines, style, composer, changed, changed1, default)
}

/** IconKt, under the name TrainingContent gives it. */
object AppIcon {
    /** Icon(imageVector, contentDescription, modifier, tint), as [z2_2.b]. */
    @JvmStatic
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Any,
             composer: Composer, changed: Int, default: Int) =
        z2_2.b(imageVector, contentDescription, modifier, tint, composer, changed, default)
}

/** IconKt. */
object ContestFieldLayout {
    /** Icon(imageVector, contentDescription, modifier, tint), as [z2_2.b]. */
    @JvmStatic
    fun Item(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Any,
             composer: Composer, changed: Int, default: Int) =
        z2_2.b(imageVector, contentDescription, modifier, tint, composer, changed, default)

    /** Icon, as the statistics screen's share button calls it. */
    @JvmStatic
    fun drawIcon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Any,
                 composer: Composer, changed: Int, default: Int) =
        z2_2.b(imageVector, contentDescription, modifier, tint, composer, changed, default)
}

/** RadioButtonKt. */
object i5_2 {
    /** RadioButton(selected, onClick), its other parameters (passed empty) at their defaults. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun a(selected: Boolean, onClick: (() -> Unit)?, modifier: Modifier?, enabled: Boolean, colors: Any?,
          interactionSource: Any?, composer: Composer, changed: Int) =
        composer.call { RadioButton(selected, onClick) }
}
