/*
 * Shows one of four texts chosen by kind from the UI state: a prompt with the connected-rope
 * count, the multi-rope header with the session count out of 6, the duration, or the target count.
 */
package app.renleria

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.ble.ConnectionState
import app.theme.TextSecondary

internal class RopeSummaryContent(
    val kind: Int,
    val state: RenleRiaUiState
) {
    @Composable
    fun Content() {
        // Kind 0 counts only sessions in the CONNECTED state, while kind 1 counts every session
        // regardless of state; any negative kind or any kind above 2 falls through to the
        // target-count text, so a target of 150 shows 150 and a target of 200 shows the custom
        // label.
        when (kind) {
            0 -> Text(
                text = "当前已连接 " +
                    state.sessions.count { it.connectionState == ConnectionState.CONNECTED } +
                    " 条，建议 4 条以更稳定。仍要开始吗？"
            )
            1 -> Column {
                Text(text = "多绳模式", fontWeight = FontWeight.Bold)
                Text(
                    text = state.sessions.size.toString() + "/6 条 · 建议 4",
                    color = TextSecondary,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // A value that matches one of the presets shows the generic custom label.
            2 -> Text(
                text = if (listOf(30, 60).contains(state.durationSeconds)) "自定义"
                else formatTime(state.durationSeconds)
            )
            else -> Text(
                text = if (listOf(100, 200, 300).contains(state.targetCount)) "自定义"
                else state.targetCount.toString()
            )
        }
    }
}
