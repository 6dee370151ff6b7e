/*
 * Draws a training statistics card inside a padded Column. A top row pairs the item count with a
 * period label and the session count. Below it, after a 16 dp gap, a second row holds two
 * equal-width stats: total duration and calories. The duration text is formatted from seconds into
 * seconds, minutes, or hours and minutes. The timer icon is built once by buildTimerIcon and kept
 * in the file-level timerIcon cache, while the calories icon comes from JumpRopeScreens.
 */
package app.profile.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import bridge.call
import c2.j
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalDate
import androidx.compose.material3.Text
import app.theme.AppPalette
import app.ui.JumpRopeScreens

/**
 * Only this file can create the card. durationSeconds must be in seconds, since the formatting
 * below divides it by 60.
 */
private class TrainingCard(
    private val itemCount: Int,
    private val period: String,
    private val startDate: LocalDate,
    private val sessionCount: Int,
    private val durationSeconds: Int,
    private val calories: Int
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(card: ColumnScope, composer: Composer, changed: Int) = composer.call {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            // SpaceBetween pushes the count to the left edge and the period label to the right
            // edge, and both are centered vertically.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "$itemCount 个",
                    color = AppPalette.primary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.j
                )

                // The periods week, month and all map to fixed labels. Any other period shows
                // startDate as month/day with no zero padding, so 5 March gives 3/5. The session
                // count follows the label.
                Text(
                    text = "${
                        when (period) {
                            "week" -> "本周"
                            "month" -> "本月"
                            "all" -> "累计"
                            else -> "${startDate.monthValue}/${startDate.dayOfMonth}"
                        }
                    } 累计训练${sessionCount}次",
                    color = AppPalette.textSecondary,
                    fontSize = 14.sp
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Both stats take weight 1f, so they split evenly the width left after the 24 dp gap
            // between them.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                statRow(
                    icon = timerIcon ?: buildTimerIcon().also { timerIcon = it },
                    label = "累计训练",
                    value = when {
                        durationSeconds < 60 -> "$durationSeconds 秒"
                        else -> {
                            val minutes = durationSeconds / 60
                            if (minutes < 60) "$minutes 分钟" else "${minutes / 60} 小时 ${minutes % 60} 分钟"
                        }
                    },
                    modifier = Modifier.weight(1f)
                )

                statRow(
                    icon = JumpRopeScreens.caloriesIcon(),
                    label = "累计消耗",
                    value = "$calories 千卡",
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

/**
 * 计时器图标缓存，首次使用时构建
 */
private var timerIcon: ImageVector? = null

/**
 * Builds a 24 by 24 dp vector on a 24-unit viewport, so each path unit is 1 dp at default size. It
 * holds two black-filled paths.
 */
private fun buildTimerIcon(): ImageVector {
    val builder = ImageVector.Builder(
        name = "Filled.Timer",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f
    )

    // Relative moves are added to the current point, so this traces a closed rectangle 6 units
    // wide and 2 tall with its top-left corner at (9, 1).
    builder.addPath(
        pathData = listOf(
            PathNode.MoveTo(9.0f, 1.0f),
            PathNode.RelativeHorizontalTo(6.0f),
            PathNode.RelativeVerticalTo(2.0f),
            PathNode.RelativeHorizontalTo(-6.0f),
            PathNode.Close
        ),
        fill = SolidColor(Color.Black)
    )

    // One path with two closed subpaths, a curved outline and a rectangle from x 11 to 13 and y 8
    // to 14. Both subpaths share the same fill.
    builder.addPath(
        pathData = listOf(
            PathNode.MoveTo(19.03f, 7.39f),
            PathNode.RelativeLineTo(1.42f, -1.42f),
            PathNode.RelativeCurveTo(-0.43f, -0.51f, -0.9f, -0.99f, -1.41f, -1.41f),
            PathNode.RelativeLineTo(-1.42f, 1.42f),
            PathNode.CurveTo(16.07f, 4.74f, 14.12f, 4.0f, 12.0f, 4.0f),
            PathNode.RelativeCurveTo(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f),
            PathNode.RelativeCurveTo(0.0f, 4.97f, 4.02f, 9.0f, 9.0f, 9.0f),
            PathNode.RelativeReflectiveCurveTo(9.0f, -4.03f, 9.0f, -9.0f),
            PathNode.CurveTo(21.0f, 10.88f, 20.26f, 8.93f, 19.03f, 7.39f),
            PathNode.Close,
            PathNode.MoveTo(13.0f, 14.0f),
            PathNode.RelativeHorizontalTo(-2.0f),
            PathNode.VerticalTo(8.0f),
            PathNode.RelativeHorizontalTo(2.0f),
            PathNode.VerticalTo(14.0f),
            PathNode.Close
        ),
        fill = SolidColor(Color.Black)
    )

    // The builder is finished into an ImageVector, which the caller stores in timerIcon.
    return builder.build()
}
