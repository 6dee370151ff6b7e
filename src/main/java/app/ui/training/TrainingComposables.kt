package app.ui.training

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.State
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
}
