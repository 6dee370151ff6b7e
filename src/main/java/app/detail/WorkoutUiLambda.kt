/*
 * Draws one of several Compose content bodies, chosen by caseIndex, from a single captured value
 * that each branch casts to the type it needs. The branches cover a course summary, passed-through
 * content, a skip icon tinted by a counter, an update status label, a bottom-nav label, a demo
 * hint that pops the back stack, and a pause button for a workout session. The caller must pair
 * each caseIndex with a captured value of the matching type, or the cast throws
 * ClassCastException.
 */
package app.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.course.Course
import androidx.navigation.NavHostController
import app.update.AppUpdateUiState
import app.update.UpdateState
import app.theme.AppPalette
import app.ui3.BottomNavConfig
import app.ui3.BottomNavItem

// Composable content bodies of several screens, picked by caseIndex.
class WorkoutUiLambda(
    private val caseIndex: Int,
    private val captured: Any,
) {
    @Composable
    operator fun invoke() {
        // Indices 0 through 5 each have their own branch, and every other index, negative ones
        // included, falls through to the pause button.
        when (caseIndex) {
            0 -> {
                val course = captured as Course
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = course.subtitle,
                        color = AppPalette.textSecondary,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Text(
                        text = "无需连接跳绳，按提示完成动作即可。",
                        color = AppPalette.textHint,
                        fontWeight = FontWeight.Normal,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // Builds the summary from the action count, the formatted duration and the
                    // calorie estimate; a course with 5 actions starts the line with "共 5 组动作".
                    Text(
                        text =
                            "共 ${course.actions.size} 组动作，" +
                                "约 ${course.formatDuration()}，" +
                                "预估 ${course.calorieEstimate} 千卡。中途退出不会保存训练记录。",
                        color = AppPalette.textSecondary,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            1 -> {
                // The captured composable is called inside this invoke, so it becomes part of the
                // caller's composition at this point.
                val content = captured as @Composable () -> Unit
                content()
            }
            2 -> {
                val canSkip = captured as MutableIntState
                Icon(
                    imageVector = Icons.Filled.SkipPrevious,
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint =
                        if (canSkip.intValue > 0) {
                            AppPalette.textPrimary
                        } else {
                            AppPalette.textSecondary
                        },
                )
            }
            3 -> {
                val updateUi = captured as AppUpdateUiState
                Text(
                    text =
                        when {
                            // The install-permission flag is checked first, so it wins over every
                            // phase. The phases are then compared in order, and a phase not listed
                            // here gets the same label as Checking.
                            updateUi.needInstallPermission -> "需要安装权限"
                            updateUi.phase == UpdateState.Checking -> "检查更新"
                            updateUi.phase == UpdateState.UpToDate -> "已是最新版本"
                            updateUi.phase == UpdateState.NeedUpdate -> "发现新版本"
                            updateUi.phase == UpdateState.Downloading -> "正在下载"
                            updateUi.phase == UpdateState.ReadyToInstall -> "下载完成"
                            updateUi.phase == UpdateState.Error -> "更新失败"
                            else -> "检查更新"
                        },
                    color = AppPalette.textHint,
                    fontWeight = FontWeight.Medium,
                )
            }
            4 -> {
                val item = captured as BottomNavItem
                Text(item.label)
            }
            5 -> {
                val navigator = captured as NavHostController
                // Clicking the hint pops the navigation back stack.
                BottomNavConfig.demoHint(
                    onClick = {
                        navigator.popBackStack()
                    },
                )
            }
            else -> {
                // Clicking sends PauseClick to the view model, and the button's inner content
                // comes from the shared pauseButtonContent.
                val viewModel = captured as WorkoutSessionViewModel
                TextButton(
                    onClick = {
                        viewModel.onUiEvent(WorkoutEvent.PauseClick)
                    },
                    content = WorkoutSessionButtons.pauseButtonContent,
                )
            }
        }
    }
}
