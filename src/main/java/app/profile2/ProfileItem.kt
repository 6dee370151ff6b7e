package app.profile2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.AppIcons
import app.theme.AppPalette

/**
 * One row of the profile editing list: [title] on the left, the row's [content] (its value, the
 * avatar or an icon) and a chevron on the right; a tap runs [onClick] while [enabled].
 */
@Composable
fun ProfileItem(title: String, onClick: () -> Unit, enabled: Boolean = true, content: @Composable () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, modifier = Modifier.weight(1f), fontSize = 16.sp, color = AppPalette.textPrimary)
        content()
        Spacer(Modifier.width(4.dp))
        Icon(AppIcons.trailingIcon(), contentDescription = null, tint = AppPalette.textSecondary)
    }
}
