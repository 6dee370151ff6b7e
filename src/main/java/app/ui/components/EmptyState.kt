/*
 * Draws a centred placeholder for empty content. Only the title is required. The icon, description
 * and action each appear only when given, together with the spacer above them. The compact flag
 * shrinks the padding and the icon for tight spaces.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppPalette

/**
 * 空状态：图标、标题、说明与可选的操作按钮，居中显示
 */
@Composable
fun EmptyState(
    title: String,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    description: String? = null,
    action: (@Composable () -> Unit)? = null,
    compact: Boolean = false,
) {
    // Compact mode uses 16dp padding instead of 32dp, and the icon below is 40dp instead of 64dp.
    Column(
        modifier = modifier.fillMaxWidth().padding(if (compact) 16.dp else 32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon's spacer is added only with the icon, so without one the title starts at the
        // top padding.
        if (icon != null) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(if (compact) 40.dp else 64.dp), tint = AppPalette.textHint)
            Spacer(Modifier.height(12.dp))
        }
        Text(title, color = AppPalette.textPrimary, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
        // The 6dp gap appears only when there is a description.
        if (description != null) {
            Spacer(Modifier.height(6.dp))
            Text(description, color = AppPalette.textSecondary, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        }
        // The caller's action composable is placed as given, 16dp below the text and centred by
        // the column.
        if (action != null) {
            Spacer(Modifier.height(16.dp))
            action()
        }
    }
}
