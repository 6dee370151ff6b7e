/*
 * Stacks a bold 18 sp value over a 12 sp label, both centred horizontally, in the palette's
 * primary and secondary text colours.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppPalette

/** One figure of a statistics row: the value over its label. */
@Composable
fun StatItem(label: String, value: String, modifier: Modifier = Modifier) {
    // The caller's modifier goes on the Column, so a width or weight from the row applies to the
    // value and label together.
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, color = AppPalette.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text(label, color = AppPalette.textSecondary, fontSize = 12.sp)
    }
}
