/*
 * Shows the signed-in user at the top of the profile tab, in one clickable row whose tap action
 * the caller decides. Every field is read from a nullable UserInfo, so a missing user still draws
 * a placeholder row.
 */
package app.profile2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppPalette
import coil.compose.AsyncImage
import data.remote.dto.UserInfo

/** The profile tab's header: the user's avatar, nickname and phone; a tap calls [onClick]. */
@Composable
fun ProfileHeader(user: UserInfo?, loading: Boolean, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // A null user gives a null model, so the circle is drawn with no picture loaded.
        AsyncImage(model = user?.avatar, contentDescription = "头像", modifier = Modifier.size(56.dp).clip(CircleShape))
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            // A null user and a blank nickname both show 未登录, so an account without a nickname
            // reads as signed out.
            Text(user?.nickname?.takeIf { it.isNotBlank() } ?: "未登录", color = AppPalette.textPrimary, fontSize = 18.sp,
                fontWeight = FontWeight.Bold)
            // With no mobile number, the phone line is left out entirely rather than shown empty.
            user?.mobile?.let { Text(it, color = AppPalette.textSecondary, fontSize = 14.sp) }
        }
        // The spinner sits at the row's end while loading. The row stays clickable the whole time.
        if (loading) CircularProgressIndicator(Modifier.size(20.dp))
    }
}
