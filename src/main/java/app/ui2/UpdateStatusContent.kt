/*
 * Draws a full-width, stateless status screen. A top row holds a back button that calls onClick.
 * Below it, a title joins the device name and firmware version, and a rounded label joins
 * statusLabel and statusValue. All text comes from the parameters, and all colours come from
 * AppPalette.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppPalette

@Composable
fun UpdateStatusContent(
    onClick: () -> Unit,
    deviceName: String,
    firmwareVersion: String,
    statusLabel: String,
    statusValue: String,
) {
    Column(
        modifier = no.nordicsemi.android.ble.e_2.G0(
            Modifier.fillMaxWidth().background(AppPalette.screenBackground)
        ),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
        ) {
            IconButton(onClick = onClick) {
                // With a null contentDescription, accessibility services announce no label for the
                // back button.
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
            // As the only weighted child, the spacer takes all width left after the button,
            // keeping the button at the start.
            Spacer(modifier = Modifier.weight(1f))
        }
        Column(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
        ) {
            Text(
                text = "$deviceName 完成 $firmwareVersion",
                modifier = Modifier.padding(bottom = 8.dp),
                color = AppPalette.titleText,
                fontSize = 22.sp,
                fontWeight = c2.q_2.j,
            )
            Text(
                text = "$statusLabel $statusValue",
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .background(AppPalette.labelBackground)
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                color = AppPalette.labelText,
                fontSize = 14.sp,
                fontWeight = c2.q_2.j,
            )
        }
    }
}
