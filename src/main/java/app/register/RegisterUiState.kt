package app.register

import app.base.UiState

/**
 * isRegisterButtonEnabled is derived from the other fields by RegisterEventHandler.
 */
data class RegisterUiState(
    val phoneNumber: String,
    val verificationCode: String,
    val password: String,
    val confirmPassword: String,
    val isAgreed: Boolean,
    val isRegisterButtonEnabled: Boolean,
    val isLoading: Boolean,
    val error: String?,
    val countdownSeconds: Int
) : UiState
