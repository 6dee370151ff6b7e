/*
 * Fills the summary card's column with a bold title, the speed chart built from the record's
 * samples and top speed, and an optional streak line.
 */
package article

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.coroutines.intrinsics.UiHelpers
import app.theme.AppColors
import bridge.call
import freemode.JumpRecord

/** The summary card (kind 1): the speed curve of [record] and, past one day, the check-in streak [rank]. */
class SummaryCardContent(@JvmField val kind: Int, private val record: JumpRecord, private val rank: Int?) :
    (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Skips only when the flags masked with 17 are exactly 16 (16 or 48, but not 17) and the
        // composer allows skipping; the card then keeps its last content.
        if (changed and 17 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.call {
            Text("速度曲线", Modifier.padding(16.dp, 16.dp, 16.dp, 8.dp), color = AppColors.textPrimary, fontSize = 16.sp,
                fontWeight = FontWeight.Bold)
            // The chart is full width and 160dp tall, with 16dp side padding, and it receives 0 as
            // its changed flags.
            UiHelpers.BpmChart(record.samples, record.maxBpm, Modifier.fillMaxWidth().height(160.dp).padding(horizontal = 16.dp),
                currentComposer, 0)
            // A null rank, or a rank of 1 or less, shows no line; a rank of 3 prints 3 in the
            // sentence.
            if (rank != null && rank > 1) {
                Text("串联成线，勇往直前！已连续打卡 $rank 天啦！", Modifier.padding(16.dp), color = AppColors.accent, fontSize = 14.sp)
            }
        }
    }
}
