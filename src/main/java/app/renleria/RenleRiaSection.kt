package app.renleria

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ble.ConnectionState
import app.ble.RopeSession
import app.theme.AppPalette

/** Rows of the multi-rope screen's lists. */
object RenleRiaSection {
    /**
     * A rope of the match: its name and connection state; [onConnect], when given, adds a "连接"
     * button (disconnected or failed ropes), and the row is tapped through [onClick].
     */
    @Composable
    fun deviceRow(session: RopeSession, isConnecting: Boolean, onConnect: (() -> Unit)?, onClick: () -> Unit) {
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(session.displayName, color = AppPalette.textPrimary, fontWeight = FontWeight.Medium)
                val status = when {
                    isConnecting -> "连接中..."
                    session.connectionState == ConnectionState.CONNECTED -> "已连接"
                    else -> "未连接"
                }
                Text(status, color = AppPalette.textSecondary, fontSize = 12.sp)
            }
            if (onConnect != null && !isConnecting) {
                TextButton(onClick = onConnect) { Text("连接") }
            }
        }
    }
}
