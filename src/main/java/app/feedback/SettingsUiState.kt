/*
 * Holds the settings page's state as an immutable value: the mobile number, WeChat binding,
 * loading and busy flags, delete and unbind confirm flags, a delete error and a toast message.
 * Getters give other names or derived views of these fields. The static copy rebuilds a state from
 * all fields plus a keep mask.
 */
package app.feedback

import app.base.UiState

data class SettingsUiState(
    @JvmField
    val mobile: String,
    val wechatBound: Boolean,
    val isLoadingProfile: Boolean,
    val isWechatBusy: Boolean,
    val isDeleting: Boolean,
    val showDeleteConfirm: Boolean,
    val showUnbindWechatConfirm: Boolean,
    val deleteError: String?,
    val toastMessage: String?,
) : UiState {
    val phone: String get() = mobile
    /**
     * A blank mobile, whether empty or only whitespace, counts as not bound.
     */
    val mobileBound: Boolean get() = mobile.isNotBlank()
    val showDeleteAccountDialog: Boolean get() = showDeleteConfirm
    val errorMessage: String? get() = deleteError

    /** The page logs out at once (its 退出登录 button); it keeps no logout dialog. */
    val showLogoutDialog: Boolean get() = false

    companion object {
        /** copy as the Java reducers call it: every field in order, then a mask whose set bit i keeps field i. */
        @JvmStatic
        fun copy(
            state: SettingsUiState,
            mobile: String?,
            wechatBound: Boolean,
            isLoadingProfile: Boolean,
            isWechatBusy: Boolean,
            isDeleting: Boolean,
            showDeleteConfirm: Boolean,
            showUnbindWechatConfirm: Boolean,
            deleteError: String?,
            toastMessage: String?,
            mask: Int,
        ): SettingsUiState {
            // Example: mask 6 sets bits 1 and 2, so wechatBound and isLoadingProfile come from
            // state and every other field comes from the arguments.
            fun keep(field: Int) = mask and (1 shl field) != 0
            return SettingsUiState(
                mobile = if (keep(0)) state.mobile else mobile!!,
                wechatBound = if (keep(1)) state.wechatBound else wechatBound,
                isLoadingProfile = if (keep(2)) state.isLoadingProfile else isLoadingProfile,
                isWechatBusy = if (keep(3)) state.isWechatBusy else isWechatBusy,
                isDeleting = if (keep(4)) state.isDeleting else isDeleting,
                showDeleteConfirm = if (keep(5)) state.showDeleteConfirm else showDeleteConfirm,
                showUnbindWechatConfirm = if (keep(6)) state.showUnbindWechatConfirm else showUnbindWechatConfirm,
                deleteError = if (keep(7)) state.deleteError else deleteError,
                toastMessage = if (keep(8)) state.toastMessage else toastMessage,
            )
        }
    }
}
