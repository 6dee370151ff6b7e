/*
 * Packs many one-argument functions into one class, with the function chosen by kind. Most
 * branches take a MyDevicesUiState or SettingsUiState and return a copy with a few fields changed.
 * This lets callers pass them as state-update functions. Other branches format a firmware toggle
 * result as text, add rows to a LazyListScope, return the input unchanged, or ignore an Int.
 */
package app.devices

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.feedback.FeedbackScreens
import app.feedback.ItemContent
import app.feedback.SettingsUiState
import app.achievement.ItemContentLambda
import app.galdelin.ListItemAction
import data.remote.dto.FirmwareToggleResult
import bridge.Lambdas

// State-update and list-content lambdas, selected by [kind].
internal class StateMapper(@JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * Each branch casts p to the type it expects, so passing the wrong type for a kind throws
     * ClassCastException. Any kind not listed, including negatives, falls to the else branch.
     */
    override fun invoke(p: Any?): Any? = when (kind) {
        // Starts an upgrade view: the phase is set to Upgrading, the device is marked
        // disconnected, and progress is reset to 0.
        0 -> { p as MyDevicesUiState; p.copy(isConnected = false, phase = UpgradeStatus.Upgrading, progressPercent = 0, statusMessage = "正在升级固件，请保持靠近设备…") }
        1 -> { p as MyDevicesUiState; p.copy(statusMessage = "已发送复位指令，手柄重启中…") }
        // A successful result with id 7 and version null gives "id=7  " followed by old→new. The
        // empty version leaves two spaces. A failed result gives the id and its error text.
        2 -> { val r = p as FirmwareToggleResult; if (r.ok) "id=${r.id} ${r.version.orEmpty()} ${r.oldStatus}→${r.newStatus}" else "id=${r.id} 失败:${r.error.orEmpty()}" }
        3 -> p
        // Adds one row per entry in FEEDBACK_CATEGORIES, with no keys.
        4 -> { p as LazyListScope; p.items(FeedbackScreens.FEEDBACK_CATEGORIES.size, itemContent = ItemContent.lambda) }
        // Adds five rows, one for each number from 1 to 5. The list serves both the content-type
        // lambda and the row content.
        5 -> { p as LazyListScope; val items = (1..5).toList(); p.items(items.size, key = null, contentType = ListItemAction(items = items, kind = 14), itemContent = Lambdas.`as`(composableLambdaInstance(-1091073711, true, ItemContentLambda(items = items, kind = 2)))) }
        6 -> { p as Int; Unit }
        7 -> { p as SettingsUiState; p.copy(showUnbindWechatConfirm = true) }
        8 -> { p as SettingsUiState; p.copy(isWechatBusy = false, toastMessage = "无法打开微信，请稍后重试") }
        9 -> { p as SettingsUiState; p.copy(showUnbindWechatConfirm = false) }
        10 -> { p as SettingsUiState; p.copy(isLoadingProfile = false) }
        11 -> { p as SettingsUiState; p.copy(isWechatBusy = true) }
        12 -> { p as SettingsUiState; p.copy(isDeleting = true) }
        // Marks the profile as loading and clears any earlier delete error in the same copy.
        13 -> { p as SettingsUiState; p.copy(isLoadingProfile = true, deleteError = null) }
        // Makes the same change as kind 11.
        14 -> { p as SettingsUiState; p.copy(isWechatBusy = true) }
        15 -> { p as SettingsUiState; p.copy(isWechatBusy = false) }
        16 -> { p as SettingsUiState; p.copy(isWechatBusy = false) }
        // Opening the delete confirmation also clears the last delete error, so an old error is
        // not shown with it.
        17 -> { p as SettingsUiState; p.copy(showDeleteConfirm = true, deleteError = null) }
        18 -> { p as SettingsUiState; p.copy(isDeleting = false) }
        19 -> { p as SettingsUiState; p.copy(showDeleteConfirm = false) }
        20 -> { p as SettingsUiState; p.copy(deleteError = null) }
        21 -> { p as SettingsUiState; p.copy(toastMessage = null) }
        22 -> { p as SettingsUiState; p.copy(toastMessage = "请先安装微信") }
        23 -> { p as SettingsUiState; p.copy(isWechatBusy = true, toastMessage = null) }
        24 -> { p as SettingsUiState; p.copy(isWechatBusy = false, toastMessage = "已取消微信授权") }
        // Makes the same change as kind 9.
        25 -> { p as SettingsUiState; p.copy(showDeleteConfirm = false) }
        else -> { p as SettingsUiState; p.copy(showUnbindWechatConfirm = false) }
    }
}
