/*
 * Draws one row of a lazy list by switching on an integer kind: 0 is a competition category, 1 is
 * a competition, 2 is a rope session, and any other value is a saved rope device. items and index
 * pick the element, while onClick and state are untyped and cast per kind: a click lambda plus the
 * selected item for kinds 0 and 1, a click lambda plus RenleRiaUiState for kind 2, and a
 * MyDevicesViewModel plus a State holding MyDevicesUiState otherwise. Rows of kinds 0 and 1 show a
 * check mark on id match and end with a divider.
 */
package app.competition2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ble.ConnectionState
import app.ble.RopeSession
import app.device.RopeDevice
import app.devices.MyDevicesUiState
import app.devices.ConnectIntent
import app.devices.MyDevicesViewModel
import app.theme.AppPalette
import app.renleria.RenleRiaSection
import app.renleria.RenleRiaUiState
import data.remote.dto.CompetitionCategory
import data.remote.dto.CompetitionItem

// Renders one row of a lazy list; the meaning of onClick and state depends on type.
@Composable
fun ListItemContent(
    type: Int,
    items: List<Any?>,
    onClick: Any?,
    state: Any?,
    index: Int
) {
    // Each branch casts items[index] to the class its kind expects, so an element of another class
    // for that kind throws ClassCastException at the as cast.
    when (type) {
        0 -> {
            val category = items[index] as CompetitionCategory
            val onClick2 = onClick as (CompetitionCategory) -> Unit
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onClick2(category) }.padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = category.name,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyLarge
                )
                // A null state means nothing is selected; matching compares ids, so another
                // instance with the same id still gets the check mark.
                val selectedItem = state as CompetitionCategory?
                if (selectedItem != null && selectedItem.id == category.id) {
                    Icon(Icons.Default.Check, contentDescription = "已选择", tint = MaterialTheme.colorScheme.primary)
                }
            }
            HorizontalDivider(color = AppPalette.divider)
        }
        1 -> {
            val competition = items[index] as CompetitionItem
            val onClick2 = onClick as (CompetitionItem) -> Unit
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onClick2(competition) }.padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    val minPlayers = competition.minPlayers
                    val targetCount = competition.targetCount
                    Text(text = competition.name, style = MaterialTheme.typography.bodyLarge)
                    // The detail line appears only with a target time or a positive minimum; for
                    // example targetCount null and minPlayers 0 shows the name alone, hiding the
                    // player range and team label too.
                    if (targetCount != null || minPlayers > 0) {
                        Spacer(modifier = Modifier.height(4.dp))
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            if (targetCount != null) {
                                Text(
                                    text = "${targetCount}秒",
                                    color = AppPalette.secondary,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                            // The player range prints as min-max followed by 人, e.g. minPlayers 2
                            // and maxPlayers 4 gives "2-4人".
                            Text(
                                text = "$minPlayers-${competition.maxPlayers}人",
                                color = AppPalette.secondary,
                                style = MaterialTheme.typography.bodySmall
                            )
                            // Only isTeam equal to 1 counts as a team; any other value, including
                            // 0, shows 个人.
                            Text(
                                text = if (competition.isTeam == 1) "团队" else "个人",
                                color = AppPalette.secondary,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                }
                val selectedItem = state as CompetitionItem?
                if (selectedItem != null && selectedItem.id == competition.id) {
                    Icon(Icons.Default.Check, contentDescription = "已选择", tint = MaterialTheme.colorScheme.primary)
                }
            }
            HorizontalDivider(color = AppPalette.divider)
        }
        2 -> {
            val session = items[index] as RopeSession
            val onClick2 = onClick as (RopeSession) -> Unit
            val connectionState = session.connectionState
            val isClickable = connectionState != ConnectionState.DISCONNECTED &&
                connectionState != ConnectionState.ERROR
            val renleRiaState = state as RenleRiaUiState
            // isConnecting is true only for the session whose address equals connectingAddress in
            // the shared RenleRiaUiState.
            val isConnecting = renleRiaState.connectingAddress == session.address
            // Only disconnected or failed sessions get a connect action
            val onConnect: (() -> Unit)? = if (isClickable) null else { { onClick2(session) } }
            // The last argument gets the click lambda for every session whatever its state, while
            // onConnect is null for sessions that are neither DISCONNECTED nor ERROR.
            RenleRiaSection.deviceRow(
                session,
                isConnecting,
                onConnect,
                { onClick2(session) }
            )
        }
        else -> {
            val device = items[index] as RopeDevice
            // Here onClick carries the view model itself rather than a lambda, and a tap sends
            // ConnectIntent with this device through onAction.
            val viewModel = onClick as MyDevicesViewModel
            // Reading value of the Compose State during composition makes this row recompose when
            // MyDevicesUiState changes.
            val myDevicesState = (state as State<*>).value as MyDevicesUiState
            // Cards ignore taps while isConnected is true, so no connect intent is sent from this
            // row while a device is connected.
            val isClickable = !myDevicesState.isConnected
            Card(
                modifier = Modifier.fillMaxWidth().clickable(enabled = isClickable) { viewModel.onAction(ConnectIntent(device)) },
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = AppPalette.cardBackground),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                border = BorderStroke(1.dp, AppPalette.divider)
            ) {
                Text(text = device.name)
            }
        }
    }
}
