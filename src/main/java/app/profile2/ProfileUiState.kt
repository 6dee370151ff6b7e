package app.profile2

import app.base.UiState
import data.remote.dto.UserInfo

// UI状态
data class ProfileUiState(
    val userInfo: UserInfo?,
    val isLoading: Boolean,
    val error: String?,
    val provinces: List<String>,
    val cities: List<String>,
    val districts: List<String>,
    val isLoadingRegions: Boolean,
    val isChangingPassword: Boolean,
    val passwordChangeSuccess: Boolean,
    val passwordChangeError: String?,
    val changePasswordToast: String?
) : UiState
