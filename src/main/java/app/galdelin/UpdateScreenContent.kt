/*
 * Defines three composable content objects that implement InvokeComposable from ComposableContent
 * and receive all their inputs through the constructor. Each one first checks the caller's change
 * flags and skips its group when the composer allows it. One draws a titled switch row that
 * forwards toggles to a callback. Another chooses its text and progress bar from an update UI
 * state. The last shows one of two icons of a navigation item, depending on whether it is
 * selected.
 */
package app.galdelin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppPalette
import app.ui3.BottomNavItem
import app.update.AppUpdateUiState
import app.update.UpdateState
import app.ui.formatBytes

/** 语音提示开关行：标题、说明与开关。 */
class TspSectionColumnContent(
    private val onCheckedChange: (Boolean) -> Unit,
    private val checked: Boolean,
) : ComposableContent {
    @Composable
    override fun InvokeComposable(composer: Composer, changed: Int) {
        // When the low two bits of changed are 0b10 and the composer is skipping, skipToGroupEnd
        // reuses the group's previous output and returns before any child is emitted.
        if ((changed and 0b11) == 0b10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier.fillMaxWidth()
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column all the width the switch leaves free, so a long
            // caption wraps instead of pushing the switch off the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "语音提示",
                    color = AppPalette.primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    text = "倒数、开始、暂停等提示音",
                    color = AppPalette.secondary,
                    fontSize = 12.sp,
                )
            }
            // The switch keeps no state of its own. It shows checked and reports the new value
            // through onCheckedChange, so it only moves when the caller passes a new checked.
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = AppPalette.accent,
                ),
            )
        }
    }
}

/** 更新内容：按更新状态显示提示、下载进度或错误信息。 */
class InstallControlContent(
    private val updateState: AppUpdateUiState,
    private val forceUpdate: Boolean,
) : ComposableContent {
    @Composable
    override fun InvokeComposable(composer: Composer, changed: Int) {
        // This is the same skip test as in the switch row.
        if ((changed and 0b11) == 0b10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier.fillMaxWidth()
        Column(modifier = modifier) {
            // The permission prompt takes priority over the phase. While needInstallPermission is
            // true, only this text shows, whatever the phase is.
            if (updateState.needInstallPermission) {
                Text(
                    text = "请允许本应用安装未知来源应用，返回后将自动开始下载更新。",
                    color = AppPalette.secondary,
                    fontSize = 14.sp,
                )
            } else when (updateState.phase) {
                // Each listed phase maps to one block. The final else emits nothing, so any other
                // phase leaves the column empty.
                UpdateState.Checking -> Text(
                    text = "\u6b63\u5728\u68c0\u67e5\u66f4\u65b0\u2026",
                    color = AppPalette.secondary,
                    fontSize = 14.sp,
                )
                UpdateState.UpToDate -> Text(
                    text = "当前版本 1.1.2，已是最新。",
                    color = AppPalette.secondary,
                    fontSize = 14.sp,
                )
                UpdateState.NeedUpdate -> {
                    // checkResult may be null, and then the version renders as an empty string
                    // after the prefix.
                    val r = updateState.checkResult
                    Text(
                        text = "新版本 ${r?.version ?: ""}",
                        color = AppPalette.primary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // The changelog is trimmed first, so a missing or whitespace-only changelog
                    // hides the heading, both spacers and the body.
                    val changelog = r?.changelog?.trim().orEmpty()
                    if (changelog.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = "更新说明",
                            color = AppPalette.secondary,
                            fontSize = 13.sp,
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            text = changelog,
                            color = AppPalette.primary,
                            fontSize = 14.sp,
                        )
                    }
                    // forceUpdate is read only in this phase, and its notice always comes after
                    // any changelog.
                    if (forceUpdate) {
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = "本次为强制更新，请升级后继续使用。",
                            color = AppPalette.secondary,
                            fontSize = 13.sp,
                        )
                    }
                }
                UpdateState.Downloading -> {
                    // A null or non-positive total means the size is unknown. For example, done =
                    // 512 with a null total shows only formatBytes(512) and an indeterminate bar.
                    val total = updateState.totalBytes
                    val done = updateState.downloadedBytes
                    Text(
                        text = if (total != null && total > 0) {
                            "${formatBytes(done)} / ${formatBytes(total)}"
                        } else {
                            formatBytes(done)
                        },
                        color = AppPalette.secondary,
                        fontSize = 13.sp,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // The progress lambda is remembered with updateState as its key, so it is
                    // rebuilt whenever a different state arrives. For example, 256 of 1024 bytes
                    // gives 0.25. This branch requires total > 0, so the 1L fallback only
                    // satisfies the nullable type.
                    if (total != null && total > 0) {
                        // 已知总大小时显示确定进度
                        val progress = remember(updateState) {
                            { updateState.downloadedBytes.toFloat() / (updateState.totalBytes ?: 1L).toFloat() }
                        }
                        LinearProgressIndicator(
                            progress = progress,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    } else {
                        // With no known total, the bar runs without a fixed fraction.
                        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                    }
                }
                UpdateState.ReadyToInstall -> Text(
                    text = "安装包已就绪，点击安装。",
                    color = AppPalette.secondary,
                    fontSize = 14.sp,
                )
                // A null error falls back to a fixed message. The small top padding sets this text
                // slightly apart from the column's top edge.
                UpdateState.Error -> Text(
                    text = updateState.error ?: "\u672a\u77e5\u9519\u8bef",
                    modifier = Modifier.padding(top = 2.dp),
                    color = AppPalette.secondary,
                    fontSize = 14.sp,
                )
                else -> Unit
            }
        }
    }
}

/** 导航图标：按选中状态显示对应图标。 */
class TspItemColumnContent(
    private val navItem: BottomNavItem,
    private val isSelected: Boolean,
) : ComposableContent {
    @Composable
    override fun InvokeComposable(composer: Composer, changed: Int) {
        // This is the same skip test as above.
        if ((changed and 0b11) == 0b10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Only the icon changes with isSelected. The item's label is used as the content
        // description in both states.
        Icon(
            if (isSelected) navItem.selectedIcon else navItem.unselectedIcon,
            contentDescription = navItem.label,
        )
    }
}
