/*
 * Lays out the in-progress training screen as one column: an overall progress bar, a card for the
 * current action, a row of previous, pause and skip controls, and a footer comparing used time
 * with the course estimate. The screen holds no state of its own; it reads and writes the
 * MutableIntState and MutableState objects the caller passes in, so step changes and the pause
 * flag are seen by the caller. The navigation handlers keep stepIndex between 0 and
 * steps.lastIndex and reset elapsed to 0 on every step change. Skipping past the last step calls
 * onSkip instead.
 */
package app.profile

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.course.Course
import app.course.CourseAction
import app.detail.WorkoutUiLambda
import app.theme.AppPalette
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.ktor.util.F
import io.ktor.util.y

// 训练进行中页面主体：进度条、动作卡片、控制按钮与用时
@Composable
fun TrainingScreenContent(
    padding: PaddingValues,
    progress: Float,
    session: Course,
    stepInfo: CourseAction?,
    context: Context,
    elapsed: MutableIntState,
    steps: List<CourseAction>,
    onSkip: () -> Unit,
    stepIndex: MutableIntState,
    pausedState: MutableState<Boolean>,
    timerState: MutableIntState
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LinearProgressIndicator(
            progress = { progress },
            modifier = Modifier
                .fillMaxWidth()
                .height(6.dp),
            color = AppPalette.Accent,
            trackColor = AppPalette.Track
        )
        Spacer(Modifier.height(32.dp))
        // The inner Column fills the card's width and centers its children, so the CenterEnd
        // alignment has no visible effect on them.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(16.dp))
                .border(1.dp, AppPalette.CardBorder, RoundedCornerShape(16.dp))
                .background(AppPalette.CardBackground)
                .padding(20.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null stepInfo shows "完成" (done), and the image and cues below also drop out
                // because they read through stepInfo?.
                Text(
                    text = stepInfo?.name ?: "完成",
                    color = AppPalette.TextPrimary,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(12.dp))
                val image = stepInfo?.image ?: ""
                if (image.isNotBlank()) {
                    val request = ImageRequest.Builder(context)
                        .data("file:///android_asset/$image")
                        .crossfade(100)
                        .build()
                    // With fill = false the weight lets the image take at most the column's
                    // leftover height, and 200dp is its preferred height. Crop fills that box
                    // without distortion by trimming the edges.
                    AsyncImage(
                        model = request,
                        contentDescription = stepInfo?.name,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f, fill = false)
                            .height(200.dp)
                            .clip(RoundedCornerShape(12.dp)),
                        contentScale = ContentScale.Crop
                    )
                    Spacer(Modifier.height(12.dp))
                }
                // This shows elapsed, the time for the current step, which the handlers below
                // reset on each step change. The footer shows timerState, which is never reset
                // here.
                Text(
                    text = F(elapsed.intValue),
                    color = AppPalette.Accent,
                    fontSize = 56.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.height(12.dp))
                // 最多显示前两条动作要点
                stepInfo?.cues?.take(2)?.forEach { cue ->
                    Text(
                        text = cue,
                        modifier = Modifier.padding(vertical = 3.dp),
                        color = AppPalette.TextSecondary,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
        Spacer(Modifier.height(28.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The guard repeats the enabled flag (the third argument), so stepIndex never goes
            // below 0. For example, index 3 becomes 2 and elapsed becomes 0, while index 0 leaves
            // the button disabled.
            y(
                "上一步",
                {
                    if (stepIndex.intValue > 0) {
                        stepIndex.intValue -= 1
                        elapsed.intValue = 0
                    }
                },
                stepIndex.intValue > 0
            ) {
                // A WorkoutUiLambda is built from 2 and stepIndex on each recomposition and called
                // at once to draw this button's content.
                WorkoutUiLambda(2, stepIndex)()
            }
            // The label and the icon both read the same flag, so when paused the button shows "继续"
            // with a play icon. Nothing here stops the counters; the code that advances elapsed
            // and timerState has to check pausedState.
            y(
                if (pausedState.value) "继续" else "暂停",
                { pausedState.value = !pausedState.value }
            ) {
                Icon(
                    if (pausedState.value) Icons.Default.PlayArrow else Icons.Default.Pause,
                    contentDescription = null
                )
            }
            y(
                "跳过",
                {
                    // With 4 steps lastIndex is 3: index 1 moves to 2 and resets elapsed, while
                    // index 3 calls onSkip and stays put. An empty list has lastIndex -1, so skip
                    // calls onSkip at once.
                    if (stepIndex.intValue < steps.lastIndex) {
                        stepIndex.intValue += 1
                        elapsed.intValue = 0
                    } else {
                        onSkip()
                    }
                }
            ) {
                Icon(Icons.Default.SkipNext, contentDescription = null)
            }
        }
        Spacer(Modifier.height(16.dp))
        // The footer is rebuilt whenever timerState changes, and it pairs the used time with the
        // course's own formatted duration.
        Text(
            text = "已用时 " + F(timerState.intValue) + " · 预计 " + session.formatDurationTimestamp(),
            color = AppPalette.TextSecondary,
            style = MaterialTheme.typography.bodySmall
        )
        Spacer(Modifier.height(24.dp))
    }
}
