/*
 * Draws a single-row top bar for a running course with a close button, the course title and a
 * position counter. The close button only sets skipEnabled to true, and the code that owns that
 * state decides what follows. The counter reads the zero-based currentIndex and adds one, so index
 * 2 with total 5 shows "3/5".
 */
package app.profile

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.course.Course
import app.theme.AppPalette
import no.nordicsemi.android.ble.e_2

// 顶部栏：关闭按钮、课程标题与当前动作序号
@Composable
fun StepIndicatorContent(
    step: Course,
    total: Int,
    skipEnabled: MutableState<Boolean>,
    currentIndex: MutableIntState
) {
    Row(
        modifier = e_2.G0(Modifier.fillMaxWidth()).padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = { skipEnabled.value = true }) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
        // Weight(1f) gives the title all the width the button and counter leave free, which keeps
        // the counter at the right edge. maxLines = 1 keeps a long title from growing the bar.
        Text(
            text = step.title,
            modifier = Modifier.weight(1f),
            color = AppPalette.TextPrimary,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            text = "${currentIndex.intValue + 1}/$total",
            modifier = Modifier.padding(end = 12.dp),
            color = AppPalette.TextSecondary
        )
    }
}
