/*
 * Supplies the row content for three free-mode buttons, each a Label instance wrapped once by
 * q0.a_2 when the object first loads and reused after that.
 */
package freemode

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import bridge.call

/** The labels of the free mode's stop, end and start buttons. */
object FreeModeButtonContents {
    @JvmField val stopContent = q0.a_2(-1045612013, Label("停止"), false)
    @JvmField val endContent = q0.a_2(1410521178, Label("结束"), false)
    @JvmField val startContent = q0.a_2(-1982634291, Label("开始"), false)

    class Label(private val text: String) : (RowScope, Composer, Int) -> Unit {
        override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
            // Uses the same skip rule as the other row contents: flags masked with 17 equal to 16,
            // with a skipping composer, leave the label as last drawn.
            if (changed and 17 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            composer.call { Text(text, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold) }
        }
    }
}
