/*
 * Supplies small composables for the stats UI that fix text styling and colors from AppPalette, so
 * callers only pass strings. Each is declared as an extension on a layout scope, so it compiles
 * only inside a matching parent such as a Column, a lazy list item or a Row.
 */
package app.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppPalette

// Card content: round play button with the title below it
@Composable
fun ColumnScope.PlayCardContent(title: String) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
        // Both children set their own align, so the 40dp circle sits at the vertical middle of the
        // right edge while the title is pinned to the bottom centre, whatever the Box's
        // contentAlignment says.
        Box(
            modifier = Modifier.align(Alignment.CenterEnd).size(40.dp).clip(CircleShape)
                .background(AppPalette.playButtonBackground),
            contentAlignment = Alignment.Center
        ) {
            // The icon takes emphasisEnd as its tint, so it stands out against the
            // playButtonBackground circle behind it.
            Icon(Icons.Filled.PlayArrow, contentDescription = "Play", tint = AppPalette.emphasisEnd)
        }
        // maxLines = 1 limits a long title to a single line, so its height at the bottom of the
        // card stays fixed.
        Text(
            title,
            Modifier.align(Alignment.BottomCenter).padding(12.dp),
            color = AppPalette.cardTitleText,
            fontWeight = FontWeight.Bold,
            maxLines = 1
        )
    }
}

@Composable
fun LazyItemScope.LabelContent(text: String) {
    // The padding is applied to the Text itself, so each list item gets 16dp side and 8dp vertical
    // spacing without a wrapper.
    Text(text, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), color = AppPalette.mutedText, fontSize = 14.sp)
}

@Composable
fun RowScope.ButtonText(text: String) {
    Text(text)
}

@Composable
fun RowScope.MutedButtonText(text: String) {
    // Same as ButtonText but in the muted palette color, for a button label that should look
    // secondary.
    Text(text, color = AppPalette.mutedText)
}
