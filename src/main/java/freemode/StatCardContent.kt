/*
 * Fills a stat card's column with two full-width centered lines: the larger bold value in the
 * primary text color, and the smaller label in the secondary color.
 */
package freemode

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import bridge.call

/** A stat card's content: the value over its label. */
class StatCardContent(@JvmField val kind: Int, private val value: String, private val label: String) :
    (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Skips when the flags masked with 17 equal 16 and the composer is skipping, reusing the
        // last drawn lines.
        if (changed and 17 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.call {
            // Padding only above the value and only below the label puts 12dp around the pair,
            // with no gap between the two lines.
            Text(value, Modifier.fillMaxWidth().padding(top = 12.dp), color = AppColors.textPrimary, fontSize = 18.sp,
                fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            Text(label, Modifier.fillMaxWidth().padding(bottom = 12.dp), color = AppColors.textSecondary, fontSize = 12.sp,
                textAlign = TextAlign.Center)
        }
    }
}
