package app.forgotpassword

import app.base.UiState

/**
 * isResetButtonEnabled is recomputed by the view model after every handled event.
 */
data class ForgotPasswordUiState(
    val phoneNumber: String,
    val verificationCode: String,
    val newPassword: String,
    val confirmNewPassword: String,
    val isResetButtonEnabled: Boolean,
    val isSendingCode: Boolean,
    val isLoading: Boolean,
    val countdownSeconds: Int,
    val error: String?,
    val sendCodeSuccess: Boolean,
    val resetSuccess: Boolean
) : UiState
