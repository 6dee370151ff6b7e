/*
 * Draws the follow-along session's controls. formatClock turns a count of seconds into
 * minute-and-second text, and TrainingControlButton stacks a round icon disc over its label in one
 * clickable column. The enabled flag drives both the click handling and the colours, so a disabled
 * control neither reacts to taps nor keeps its normal tint.
 */
package app.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppPalette

// 跟练控制：计时文字与带说明的控制按钮

/** Seconds as a clock, "mm:ss": 75 gives "01:15"; minutes go past 59 ("75:00"). */
fun formatClock(seconds: Int): String = "%02d:%02d".format(seconds / 60, seconds % 60)

/** A round control of the follow-along session with its label under it; disabled, both fade. */
@Composable
fun TrainingControlButton(label: String, onClick: () -> Unit, enabled: Boolean = true, icon: @Composable () -> Unit) {
    // The tint is worked out once and handed to the icon through LocalContentColor. Icons that
    // read the content colour then follow the enabled state without needing a parameter of their
    // own.
    val tint = if (enabled) AppPalette.textPrimary else AppPalette.disabled
    // The clip comes before clickable, so the tap ripple stays inside the rounded 12 dp corners.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // The 56 dp circle keeps the icon's backdrop the same size whatever the icon draws.
        Box(
            modifier = Modifier.size(56.dp).clip(CircleShape).background(AppPalette.cardBackground),
            contentAlignment = Alignment.Center,
        ) {
            CompositionLocalProvider(LocalContentColor provides tint, content = icon)
        }
        // When enabled, the label uses the secondary text colour rather than the icon's primary
        // one. When disabled, it shares the disabled colour with the icon, so both fade together.
        Text(label, color = if (enabled) AppPalette.textSecondary else AppPalette.disabled, fontSize = 12.sp)
    }
}
