/*
 * Renders a totals card: a header row, then exactly one of three bodies chosen from loading,
 * expanded and actionLabel, with the totals body turning nullable statistics into four equal
 * StatItem columns. The caller owns all state and passes it in; the card only reads it and
 * forwards button taps to onAction. When expanded is true, the loading and action-only bodies are
 * both skipped, so the totals are always shown.
 */
package app.stats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppPalette
import app.ui.components.StatItem
import data.remote.dto.TrainingStatisticsDto
import java.util.Locale

/**
 * count and trainingHours are displayed exactly as given, while stats may be null, in which case
 * every figure taken from it shows 0.
 */
@Composable
fun ColumnScope.WorkoutStatsCard(
    loading: Boolean,
    expanded: Boolean,
    actionLabel: String?,
    onAction: () -> Unit,
    count: Int,
    stats: TrainingStatisticsDto?,
    trainingHours: Double
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("累计跳绳", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            // The weighted spacer takes the leftover width, pushing the optional trailing text to
            // the right edge.
            Spacer(modifier = Modifier.weight(1f))
            // The trailing header text appears only in the expanded state.
            if (expanded) Text("更多数据", color = AppPalette.mutedText, style = MaterialTheme.typography.bodyMedium)
        }
        Spacer(Modifier.height(16.dp))
        when {
            // Branches are tried in order: the spinner shows only while loading and collapsed, so
            // loading=true with expanded=true falls through to the totals.
            loading && !expanded -> Row(
                Modifier.fillMaxWidth().padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), color = AppPalette.emphasisEnd, strokeWidth = 2.dp)
                Spacer(Modifier.width(12.dp))
                Text("统计加载中…", color = AppPalette.mutedText)
            }
            // Reached only when collapsed, not loading and an actionLabel exists; the prompt and
            // button then replace the totals entirely.
            actionLabel != null && !expanded -> Column(Modifier.fillMaxWidth()) {
                Text(actionLabel, color = AppPalette.mutedText, style = MaterialTheme.typography.bodyMedium)
                TextButton(onAction) { Text("打开 BLE 设备") }
            }
            else -> {
                Row(verticalAlignment = Alignment.Bottom) {
                    Text("$count", fontSize = 48.sp, fontWeight = FontWeight.Bold, color = AppPalette.emphasisEnd)
                    Text("个", modifier = Modifier.padding(start = 4.dp, bottom = 8.dp), color = AppPalette.mutedText)
                }
                // In the totals body a non-null actionLabel can occur only when expanded is true,
                // and it appears as a smaller hint next to the same button.
                actionLabel?.let { label ->
                    Spacer(Modifier.height(8.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(label, Modifier.weight(1f), color = AppPalette.mutedText, style = MaterialTheme.typography.bodySmall)
                        TextButton(onAction) { Text("打开 BLE 设备") }
                    }
                }
                HorizontalDivider(Modifier.padding(vertical = 16.dp), color = AppPalette.inputBorder)
                Row(Modifier.fillMaxWidth()) {
                    // When stats is null, each of the three stats-based fields falls back to 0.
                    StatItem("燃烧(千卡)", (stats?.totalCalories ?: 0).toString(), Modifier.weight(1f))
                    // Locale.US forces a dot decimal separator with two places whatever the device
                    // locale, e.g. 1.5 becomes "1.50" and 0.126 becomes "0.13".
                    StatItem("训练(小时)", String.format(Locale.US, "%.2f", trainingHours), Modifier.weight(1f))
                    StatItem("累计(天)", (stats?.trainingDays ?: 0).toString(), Modifier.weight(1f))
                    StatItem("连续(天)", (stats?.consecutiveDays ?: 0).toString(), Modifier.weight(1f))
                }
            }
        }
    }
}
