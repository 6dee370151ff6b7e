/*
 * Draws one result row for a rope: a rank badge, the rope's name and status line, then either an
 * invalid marker or the count gained since the baseline. The invalid flag overrides the connection
 * status text and its colour, and it replaces the count with a red label.
 */
package app.renleria

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ble.RopeSession
import app.ble.ConnectionState
import app.theme.BrandPrimary
import app.theme.DangerRed
import app.theme.TextSecondary

/**
 * index is passed to rankBadge unchanged; invalid marks this rope's score as void for the round
 * and switches the whole row to the red invalid style.
 */
internal class RopeCard(
    val index: Int,
    val invalid: Boolean,
    val rope: RopeSession
) {
    @Composable
    fun Content() {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            rankBadge(index, invalid)
            Spacer(modifier = Modifier.size(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(text = rope.displayName, fontWeight = FontWeight.Bold)
                // Invalid takes priority over any connection state; ERROR and DISCONNECTED share
                // the same disconnected label, and any other state shows its raw enum name.
                Text(
                    text = when {
                        invalid -> "本局无效（比赛中断线）"
                        rope.connectionState == ConnectionState.CONNECTED -> "已连接"
                        rope.connectionState == ConnectionState.DISCONNECTED -> "已断开"
                        rope.connectionState == ConnectionState.ERROR -> "已断开"
                        else -> rope.connectionState.name
                    },
                    color = if (invalid) DangerRed else TextSecondary,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            if (invalid) {
                Text(
                    text = "无效",
                    color = DangerRed,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            } else {
                // Shows the rise since the baseline, clamped at zero: lastCount 120 with
                // baselineCount 100 shows 20, while a baseline of 130 shows 0 rather than -10.
                Text(
                    text = maxOf(0, rope.lastCount - rope.baselineCount).toString(),
                    color = BrandPrimary,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(text = " 圈", color = TextSecondary)
            }
        }
    }
}
