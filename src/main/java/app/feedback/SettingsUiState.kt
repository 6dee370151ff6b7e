package app.feedback

import app.base.UiState

/**
 * Immutable settings screen state; a change means building a new instance with copy().
 */
data class SettingsUiState(
    val mobile: String,
    val wechatBound: Boolean,
    val isLoadingProfile: Boolean,
    val isWechatBusy: Boolean,
    val isDeleting: Boolean,
    val showDeleteConfirm: Boolean,
    val showUnbindWechatConfirm: Boolean,
    val deleteError: String?,
    val toastMessage: String?,
) : UiState
