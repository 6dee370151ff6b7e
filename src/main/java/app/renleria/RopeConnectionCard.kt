/*
 * Draws a rope's connection row: the name and a status line on the left, then optional leading and
 * trailing controls. The status text and its colour follow connectionState, with ERROR and
 * DISCONNECTED shown in red and every other state in the secondary colour. Passing null for an
 * action hides its control, and compact swaps the leading text button for a spinner.
 */
package app.renleria

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ble.ConnectionState
import app.ble.RopeSession
import app.theme.DangerRed
import app.theme.TextPrimary
import app.theme.TextSecondary

/**
 * Both actions default to null, so RopeConnectionCard(rope) shows no controls at all; compact has
 * an effect only when leadingAction is set.
 */
internal class RopeConnectionCard(
    val rope: RopeSession,
    val leadingAction: (() -> Unit)? = null,
    val compact: Boolean = false,
    val trailingAction: (() -> Unit)? = null
) {
    @Composable
    fun Content() {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = rope.displayName,
                    color = TextPrimary,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = when (rope.connectionState) {
                        ConnectionState.DISCONNECTED -> "未连接 · 可重连"
                        ConnectionState.SCANNING -> "扫描中…"
                        ConnectionState.CONNECTING -> "连接中…"
                        // Battery is appended only when batteryPercent is non-null, converted with
                        // toInt, and the count only when lastCount is above zero, so battery 80
                        // with count 0 reads 已连接 · 电量 80%.
                        ConnectionState.CONNECTED -> buildString {
                            append("已连接")
                            rope.batteryPercent?.let { append(" · 电量 ${it.toInt()}%") }
                            if (rope.lastCount > 0) append(" · ${rope.lastCount} 圈")
                        }
                        ConnectionState.ERROR -> "连接异常 · 可重连"
                    },
                    color = if (rope.connectionState != ConnectionState.ERROR &&
                        rope.connectionState != ConnectionState.DISCONNECTED
                    ) TextSecondary else DangerRed,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            if (leadingAction != null) {
                // When compact is set, a spinner takes the place of the leading action.
                if (compact) {
                    // The spinner is not clickable, so leadingAction cannot be invoked while
                    // compact is set.
                    CircularProgressIndicator(modifier = Modifier.size(24.dp).padding(end = 4.dp))
                } else {
                    TextButton(onClick = leadingAction) {
                        Text(text = "重连")
                    }
                }
            }
            if (trailingAction != null) {
                IconButton(onClick = trailingAction) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
        }
    }
}
