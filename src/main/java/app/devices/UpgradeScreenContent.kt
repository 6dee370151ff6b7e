/*
 * Renders a scrollable device-upgrade screen from a MyDevicesUiState held in a Compose State, with
 * one control card on top and the found devices listed beneath it. Every value is read through
 * state.value, so the card's texts, progress bar and controls follow the current state. User
 * actions go to the MyDevicesViewModel passed as callbacks, either directly through onAction or
 * through EventDispatcher objects built with indices 0 to 3, while starting a scan goes through
 * onRetry. The busy flag disables every control except cancel, and phase decides whether the
 * progress bar, the upgrade section and the cancel button appear.
 */
package app.devices

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppPalette
import app.competition2.ListItemContent
import q0.item

/**
 * Receives state as a Compose State rather than a plain value, so the click and progress lambdas
 * below read state.value when they run and see the current state, not the one present at
 * composition.
 */
@Composable
internal fun UpgradeScreenContent(
    padding: PaddingValues,
    state: State<MyDevicesUiState>,
    callbacks: MyDevicesViewModel,
    onRetry: () -> Unit,
) {
    // Background comes before padding in the chain, so the palette colour also fills the insets
    // given by padding; contentPadding then adds 16dp on every side of the list content, and
    // spacedBy puts 12dp between items.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(AppPalette.Background, RectangleShape)
            .padding(padding),
        contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The whole control card is a single list item, so it scrolls away together with the
        // device rows below it.
        item {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = AppPalette.CardBackground),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                border = BorderStroke(1.dp, AppPalette.Border),
            ) {
                Column(Modifier.padding(16.dp)) {
                    Text(
                        text = "示例设备",
                        fontWeight = FontWeight.SemiBold,
                    )

                    Spacer(Modifier.height(8.dp))

                    // Labels are built with String plus, so a null productCode or currentVersion,
                    // if the type allows one, shows as the text null instead of failing.
                    Text(
                        text = "型号 code：" + state.value.productCode,
                        color = AppPalette.TextSecondary,
                        style = MaterialTheme.typography.bodySmall,
                    )

                    Text(
                        text = "当前版本：" + state.value.currentVersion,
                        color = AppPalette.TextSecondary,
                        style = MaterialTheme.typography.bodySmall,
                    )

                    Spacer(Modifier.height(8.dp))

                    // A missing status message shows as an em dash, so the line keeps its place in
                    // the card.
                    Text(
                        text = state.value.statusMessage ?: "—",
                        color = AppPalette.TextPrimary,
                        style = MaterialTheme.typography.bodyMedium,
                    )

                    // Copied into a local so the null check smart-casts. A property read like
                    // state.value.error cannot be smart-cast.
                    val message = state.value.error
                    if (message != null) {
                        // The spacer sits inside the null check, so no gap is left when there is
                        // no error.
                        Spacer(Modifier.height(8.dp))
                        Text(
                            text = message,
                            color = MaterialTheme.colorScheme.error,
                        )
                    }

                    if (state.value.phase == UpdateStatus.Downloading || state.value.phase == UpdateStatus.Upgrading) {
                        Spacer(Modifier.height(12.dp))
                        // The lambda form hands the read of progressPercent to the indicator;
                        // dividing by 100f turns a percent into a fraction, for example 45 becomes
                        // 0.45.
                        LinearProgressIndicator(
                            progress = { state.value.progressPercent / 100f },
                            modifier = Modifier.fillMaxWidth(),
                            color = AppPalette.Primary,
                        )
                    }

                    Spacer(Modifier.height(12.dp))

                    // Both entries in this row take weight 1f, so they split the width left after
                    // the 8dp gap evenly.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Once the upgrade is confirmed, the disconnect button replaces the scan
                        // toggle. All actions are disabled while busy.
                        if (state.value.isConnected) {
                            // EventDispatcher built with callbacks and index 0 is cast to a
                            // function type and used as the click handler; the view-model call it
                            // makes is decided inside EventDispatcher.
                            Button(
                                onClick = EventDispatcher(callbacks, 0) as () -> Unit,
                                modifier = Modifier.weight(1f),
                                enabled = !state.value.busy,
                                shape = RoundedCornerShape(8.dp),
                            ) {
                                Text("断开连接")
                            }
                        } else {
                            // One button toggles between stopping and starting a scan, based on
                            // isScanning; starting one goes through onRetry, which asks for the permissions.
                            no.nordicsemi.android.ble.e_2.d(
                                text = if (state.value.isScanning) "停止扫描" else "扫描设备",
                                onClick = {
                                    if (state.value.isScanning) callbacks.onAction(StopScanAction) else onRetry()
                                },
                                modifier = Modifier.weight(1f),
                                enabled = !state.value.busy,
                            )
                        }

                        // Its enabled flag depends only on busy and not on the connection state;
                        // the click goes through EventDispatcher with index 1.
                        no.nordicsemi.android.ble.e_2.d(
                            text = "检查更新",
                            onClick = EventDispatcher(callbacks, 1) as () -> Unit,
                            modifier = Modifier.weight(1f),
                            enabled = !state.value.busy,
                        )
                    }

                    // Release notes, the upgrade control and the device hint appear only in the
                    // NeedUpdate phase.
                    if (state.value.phase == UpdateStatus.NeedUpdate) {
                        Spacer(Modifier.height(8.dp))
                        // If checkResult or its changelog is missing, the value falls back
                        // to an empty string and the notes line is hidden.
                        val notes = state.value.checkResult?.changelog ?: ""
                        if (!notes.isBlank()) {
                            Text(
                                text = "更新说明：" + notes,
                                color = AppPalette.TextSecondary,
                                style = MaterialTheme.typography.bodySmall,
                            )
                            // This spacer is inside the notes check as well, so hidden notes leave
                            // no gap above the upgrade control.
                            Spacer(Modifier.height(8.dp))
                        }

                        // A missing checkResult or version leaves latest empty, so the label ends
                        // right after its prefix.
                        val latest = state.value.checkResult?.version ?: ""
                        // Upgrading needs either a connection or a selected device.
                        val canUpgrade = !state.value.busy && (state.value.isConnected || state.value.targetDevice != null)
                        // Tracing canUpgrade: busy false, not connected and a targetDevice set
                        // gives true; busy true gives false whatever the connection. The click
                        // goes through EventDispatcher with index 2.
                        no.nordicsemi.android.ble.e_2.d(
                            text = "升级到 " + latest,
                            onClick = EventDispatcher(callbacks, 2) as () -> Unit,
                            modifier = Modifier.fillMaxWidth(),
                            enabled = canUpgrade,
                        )

                        // The two hints cover only the unconnected cases; with a connection
                        // neither shows, and with no connection and no device the upgrade control
                        // above is disabled too.
                        if (!state.value.isConnected && state.value.targetDevice == null) {
                            Text(
                                text = "请先扫描并选择跳绳",
                                color = MaterialTheme.colorScheme.error,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        } else if (!state.value.isConnected && state.value.targetDevice != null) {
                            // targetDevice is checked for null in this branch's condition.
                            Text(
                                text = "将使用 " + state.value.targetDevice!!.name + " 升级（无需保持业务连接）",
                                color = AppPalette.TextSecondary,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }

                    // Cancel appears only while busy in a download or upgrade. It has no enabled
                    // guard, so it stays clickable while every other button is disabled by busy.
                    if (state.value.busy && (state.value.phase == UpdateStatus.Downloading || state.value.phase == UpdateStatus.Upgrading)) {
                        Spacer(Modifier.height(8.dp))
                        // Cancel dispatches through EventDispatcher with index 3 and fills the
                        // width, so it sits on its own line below the row.
                        Button(
                            onClick = EventDispatcher(callbacks, 3) as () -> Unit,
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(8.dp),
                        ) {
                            Text("取消升级")
                        }
                    }
                }
            }
        }

        // While scanning, the scanning row; then the ropes found under their header, a tap on one
        // connects it.
        if (state.value.isScanning) item(StateKeys.thirdKey)
        // Device rows need a non-empty list; items receives the list size, and each row gets the
        // whole list, the callbacks, the state and its index rather than a single device.
        if (state.value.scannedDevices.isNotEmpty()) {
            item(StateKeys.fourthKey)
            items(state.value.scannedDevices.size) { index ->
                ListItemContent(3, state.value.scannedDevices, callbacks, state, index)
            }
        }
    }
}
