/*
 * Builds the body of the connection sheet as a lambda. It sets a column to the given fraction of
 * the available height, adds 32 dp of bottom padding, and passes every callback, the UI state and
 * the optional height to JumpRopeScreens.sheetContent.
 */
package app.galdelin

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.device.RopeDevice
import app.ui.JumpRopeScreens

/**
 * The returned lambda runs in the caller's ColumnScope each time it is composed.
 */
internal fun bottomSheetContent(
    onDismiss: () -> Unit,
    uiState: GaldeLinUiState,
    onConnect: () -> Unit,
    onDeviceClick: (RopeDevice) -> Unit,
    onScan: () -> Unit,
    onClose: () -> Unit,
    sheetHeightDp: Int?,
    sheetHeightFraction: Float
): @Composable ColumnScope.() -> Unit = {
    val modifier = Modifier.fillMaxHeight(sheetHeightFraction).padding(bottom = 32.dp)
    JumpRopeScreens.sheetContent(onDismiss, uiState, onConnect, onDeviceClick, onScan, onClose, sheetHeightDp, modifier)
}
