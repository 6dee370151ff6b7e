package app.ui.training

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Settings
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.course.Course
import app.course.RecentCourseItem
import app.profile.formatClock
import app.theme.AppPalette
import app.ui.JumpRopeScreens
import androidx.compose.ui.graphics.vector.ImageVector
import data.remote.dto.User

/**
 * 当前会话：内存中的令牌与用户
 */
object TrainingComposables {
    /** The access token of the signed-in user, or null when signed out. */
    @JvmField var userNickname: String? = null

    /** The refresh token, or null when none is held. */
    @JvmField var userPhone: String? = null

    @JvmField var userProfile: User? = null

    /** The music-note icon, built once by the first screen that draws it. */
    @JvmField var musicNoteIcon: ImageVector? = null

    /** The firmware version ("x.y.z") a rope's version reply carries in its sample, if any. */
    @JvmStatic fun parseFirmwareVersion(extraData: Map<String, Any>?): String? = extraData?.get("firmwareVersion") as? String

    @JvmStatic fun getArrowBackIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    @JvmStatic fun getSettingsIcon(): ImageVector = Icons.Filled.Settings

    @JvmStatic fun getChevronRightIcon(): ImageVector = Icons.Filled.ChevronRight

    /** The Boolean a screen's flag [state] holds (read by the counted mode's sample collector). */
    @JvmStatic fun isStarted(state: State<*>): Boolean = state.value as Boolean

    /** The Boolean a screen's flag [state] holds (read by the timed mode's sample collector). */
    @JvmStatic fun isTimedRunning(state: State<*>): Boolean = state.value as Boolean

    /** The same session under the names the logout code clears. */
    var cachedToken: String? by ::userNickname
    var cachedSession: String? by ::userPhone
    var cachedProfile: User? by ::userProfile

    /** 常用课程：一行可横向滑动的课程卡片，点卡片把课程 id 交给 [scrollContent]。 */
    @Composable
    fun CommonCourseSection(row: List<*>, scrollContent: (Any?) -> Any?) {
        Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            for (course in row.map { it as Course }) {
                JumpRopeScreens.courseCard(course, { scrollContent(course.id) }, currentComposer, 0)
            }
        }
    }

    /** 最近训练：最近完成的课程，点一行把课程 id 交给 [content]。 */
    @Composable
    fun RecentTrainingSection(courses: List<*>, content: (Any?) -> Any?) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            for (item in courses.map { it as RecentCourseItem }) {
                Row(Modifier.fillMaxWidth().clickable { content(item.courseId) }.padding(vertical = 8.dp)) {
                    Text(item.title, color = AppPalette.cardTitleText)
                    Spacer(Modifier.weight(1f))
                    Text(formatClock(item.durationSec), color = AppPalette.mutedText)
                }
            }
        }
    }
}
