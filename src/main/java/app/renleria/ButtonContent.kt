/*
 * Supplies the content of ten row buttons as reusable Compose lambdas, each chosen by an integer
 * index held in a companion constant. On each invoke the index picks one branch. That branch
 * either skips the group or passes a string label to m8_2.b, with an optional AppPalette colour
 * and an optional FontWeight.SemiBold. Index 0 alone calls z2_2.b and t_2.z before its label.
 */
package app.renleria

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.AppPalette
import app.material.m8_2
import app.material.z2_2

// Button contents, one per index.
class ButtonContent(private val index: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (index) {
            // Worked example: changed 16 gives 16 and 17 = 16, so a skipping composer jumps to the
            // group end, while changed 0 or 17 gives 0 or 17 and the content is emitted. Every
            // branch repeats this test.
            0 -> if (changed and 17 == 16 && composer.skipping) composer.skipToGroupEnd() else {
                // Called first with AppPalette.primary and a Modifier built from 20.0f, then the
                // 6.0f call and the SemiBold label follow in this order.
                z2_2.b(q8.v_2.N(), null, androidx.compose.foundation.layout.c_2.l(Modifier, 20.0f), AppPalette.primary, composer, 3504, 0)
                io.ktor.util.t_2.z(composer, androidx.compose.foundation.layout.c_2.l(Modifier, 6.0f))
                m8_2.b("\u6682\u505c", null, 0, 0, androidx.compose.ui.text.font.FontWeight.SemiBold, 0, null, 0, 0, false, 0, 0, null, composer, 196614, 0, 131038)
            }
            1 -> if (changed and 17 == 16 && composer.skipping) composer.skipToGroupEnd() else m8_2.b("\u8fd4\u56de\u7ade\u6280", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 131070)
            // Indices 2 and 7 pass AppPalette.danger in this argument slot, and indices 1, 5, 6
            // and 8 pass 0 there instead.
            2 -> if (changed and 17 == 16 && composer.skipping) composer.skipToGroupEnd() else m8_2.b("\u505c\u6b62", null, AppPalette.danger, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 390, 0, 131066)
            3 -> if (changed and 17 == 16 && composer.skipping) composer.skipToGroupEnd() else m8_2.b("\u91cd\u65b0\u626b\u63cf", null, AppPalette.primary, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 390, 0, 131066)
            // Index 4 and the final branch are the only text-only branches that combine an
            // AppPalette colour with FontWeight.SemiBold.
            4 -> if (changed and 17 == 16 && composer.skipping) composer.skipToGroupEnd() else m8_2.b("\u91cd\u8fde", null, AppPalette.primary, 0, androidx.compose.ui.text.font.FontWeight.SemiBold, 0, null, 0, 0, false, 0, 0, null, composer, 196998, 0, 131034)
            5 -> if (changed and 17 == 16 && composer.skipping) composer.skipToGroupEnd() else m8_2.b("\u4ecd\u8981\u5f00\u59cb", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 131070)
            6 -> if (changed and 17 == 16 && composer.skipping) composer.skipToGroupEnd() else m8_2.b("\u53d6\u6d88", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 131070)
            7 -> if (changed and 17 == 16 && composer.skipping) composer.skipToGroupEnd() else m8_2.b("\u7ed3\u675f\u5e76\u67e5\u770b\u6210\u7ee9", null, AppPalette.danger, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 390, 0, 131066)
            8 -> if (changed and 17 == 16 && composer.skipping) composer.skipToGroupEnd() else m8_2.b("\u7ee7\u7eed\u6bd4\u8d5b", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 131070)
            else -> if (changed and 17 == 16 && composer.skipping) composer.skipToGroupEnd() else m8_2.b("\u7ed3\u675f\u672c\u5c40", null, AppPalette.danger, 0, androidx.compose.ui.text.font.FontWeight.SemiBold, 0, null, 0, 0, false, 0, 0, null, composer, 196998, 0, 131034)
        }
    }

    /**
     * Each constant is one shared instance, and EndRoundButton's index 9 reaches the else branch
     * along with any index outside 0 to 8.
     */
    companion object {
        val PauseButton = ButtonContent(0)
        val BackToGameButton = ButtonContent(1)
        val StopButton = ButtonContent(2)
        val RescanButton = ButtonContent(3)
        val ReconnectButton = ButtonContent(4)
        val StartAnywayButton = ButtonContent(5)
        val CancelButton = ButtonContent(6)
        val ViewResultButton = ButtonContent(7)
        val ContinueMatchButton = ButtonContent(8)
        val EndRoundButton = ButtonContent(9)
    }
}
