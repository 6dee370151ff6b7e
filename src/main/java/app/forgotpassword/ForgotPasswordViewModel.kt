/*
 * Drives the forgot-password screen. Text-change events rewrite the input fields, sendCode
 * requests an SMS code and then runs a 60-second resend countdown, and reset checks the inputs
 * before calling the reset-password endpoint. Every change goes through updateState, either as a
 * copy lambda or as a reducer object chosen by a kind number, and reset success also goes out
 * through sendEffect. Network calls run through launchRequest, whose onStart and onComplete hooks
 * toggle isSendingCode or isLoading. After each handled event, handleEvent recomputes from the
 * latest state whether reset is allowed.
 */
package app.forgotpassword

import app.article.ArticleStateMapper
import app.article.ErrorReducer
import app.article.StateReducer
import app.base.BaseViewModel
import app.competition2.UiStateUpdater
import app.register.GamePhase
import app.remote.UserApiService
import data.remote.dto.ResetPasswordByCodeRequest
import data.remote.dto.SendForgotCodeRequest
import kotlinx.coroutines.delay

class ForgotPasswordViewModel : BaseViewModel<ForgotPasswordUiState, UiEvent, Any>() {

    override fun initialState(): ForgotPasswordUiState {
        return ForgotPasswordUiState(
            phoneNumber = "",
            verificationCode = "",
            newPassword = "",
            confirmNewPassword = "",
            isResetButtonEnabled = false,
            isSendingCode = false,
            isLoading = false,
            countdownSeconds = 0,
            error = null,
            sendCodeSuccess = false,
            resetSuccess = false
        )
    }

    fun dispatch(event: UiEvent) = handleEvent(event)

    fun handleEvent(uiEvent: UiEvent) {
        // Input events are applied at once. Command events compare against EffectHandler values
        // and may start a request whose later updates arrive after this method returns.
        when (uiEvent) {
            is PhoneNumberChanged -> {
                updateState { state ->
                    (state as ForgotPasswordUiState).copy(phoneNumber = uiEvent.phoneNumber)
                }
            }

            is VerificationCodeChanged -> {
                updateState { state ->
                    val currentState = state as ForgotPasswordUiState
                    // Keeps digits only, capped at six: "a1b2c3d4e5f6g7" filters to "1234567", and
                    // take(6) gives "123456".
                    val filteredCode = buildString {
                        for (ch in uiEvent.code) {
                            if (ch.isDigit()) {
                                append(ch)
                            }
                        }
                    }.take(6)
                    currentState.copy(verificationCode = filteredCode)
                }
            }

            is NewPasswordChanged -> {
                updateState { state ->
                    (state as ForgotPasswordUiState).copy(newPassword = uiEvent.password)
                }
            }

            is ConfirmNewPasswordChanged -> {
                updateState { state ->
                    (state as ForgotPasswordUiState).copy(confirmNewPassword = uiEvent.password)
                }
            }

            EffectHandler.sendCode -> {
                val currentState = stateView.value as ForgotPasswordUiState
                // A new code can be requested only after the previous countdown reaches zero and
                // while no send is in flight; otherwise nothing but the enable recomputation below
                // happens.
                if (currentState.countdownSeconds <= 0 && !currentState.isSendingCode) {
                    // The phone must be exactly 11 characters; any other length applies the kind
                    // 18 reducer and sends no request. The request uses currentState as read here,
                    // so edits made while it runs are not sent.
                    if (currentState.phoneNumber.length != 11) {
                        updateState(UiStateUpdater(kind = 18))
                    } else {
                        launchRequest(
                            block = {
                                val response = UserApiService.sendForgotPasswordCode(
                                    SendForgotCodeRequest(phone = currentState.phoneNumber)
                                )
                                if (response.code == 0) {
                                    updateState(UiStateUpdater(kind = 19))
                                    // runCountdown suspends for about a minute inside this block,
                                    // so isSendingCode is cleared before it starts instead of
                                    // staying set through the countdown.
                                    updateState { state ->
                                        (state as ForgotPasswordUiState).copy(isSendingCode = false)
                                    }
                                    runCountdown()
                                } else {
                                    updateState(ArticleStateMapper(response, 8))
                                }
                            },
                            onError = { throwable ->
                                updateState(ErrorReducer(kind = 12, error = throwable))
                            },
                            onStart = {
                                updateState { state ->
                                    (state as ForgotPasswordUiState).copy(isSendingCode = true)
                                }
                            },
                            onComplete = {
                                updateState { state ->
                                    (state as ForgotPasswordUiState).copy(isSendingCode = false)
                                }
                            }
                        )
                    }
                }
            }

            EffectHandler.reset -> {
                val currentState = stateView.value as ForgotPasswordUiState
                // Checks run in order and only the first failure is applied. An 11-character phone
                // with code "123" stops at the code-length check and applies kind 11 without
                // looking at the passwords.
                when {
                    currentState.phoneNumber.length != 11 -> updateState(UiStateUpdater(kind = 10))
                    currentState.verificationCode.length !in 4..6 -> updateState(UiStateUpdater(kind = 11))
                    currentState.newPassword.length !in 4..40 -> updateState(UiStateUpdater(kind = 12))
                    // The passwords are compared exactly, including case and whitespace.
                    currentState.newPassword != currentState.confirmNewPassword -> updateState(UiStateUpdater(kind = 13))
                    else -> launchRequest(
                        block = {
                            val response = UserApiService.resetPasswordByCode(
                                ResetPasswordByCodeRequest(
                                    mobile = currentState.phoneNumber,
                                    code = currentState.verificationCode,
                                    password = currentState.newPassword
                                )
                            )
                            if (response.code == 0) {
                                updateState(UiStateUpdater(kind = 20))
                                // Success also goes out as a one-time effect, separate from the
                                // kind 20 state update.
                                sendEffect(UpgradeStatus.resetSucceeded)
                            } else {
                                updateState(ArticleStateMapper(response, 9))
                            }
                        },
                        onError = { throwable ->
                            updateState(ErrorReducer(kind = 13, error = throwable))
                        },
                        onStart = {
                            updateState { state ->
                                (state as ForgotPasswordUiState).copy(isLoading = true)
                            }
                        },
                        onComplete = {
                            updateState { state ->
                                (state as ForgotPasswordUiState).copy(isLoading = false)
                            }
                        }
                    )
                }
            }

            EffectHandler.cancel -> {
                updateState(UiStateUpdater(kind = 16))
            }

            EffectHandler.back -> {
                updateState(UiStateUpdater(kind = 17))
            }

            else -> {
                // Any other event throws, so the enable recomputation below does not run for it.
                throw NoWhenBranchMatchedException()
            }
        }

        // The state is read again after the branch so it includes the updates made just above;
        // updates from launched requests land later and are not seen here. Example: an
        // 11-character phone, code "1234", both passwords "abcd" and isLoading false give true,
        // while a password of "abc" gives false.
        val latestState = stateView.value as ForgotPasswordUiState
        val isResetEnabled = latestState.phoneNumber.length == 11 &&
                latestState.verificationCode.length in 4..6 &&
                latestState.newPassword.length in 4..40 &&
                latestState.newPassword == latestState.confirmNewPassword &&
            !latestState.isLoading
        updateState(GamePhase(2, isResetEnabled))
    }

    private suspend fun runCountdown() {
        // Sets the remaining seconds to 60, 59, down to 1, one step per second, so about 60
        // seconds pass before the kind 15 reducer runs.
        for (i in 60 downTo 1) {
            updateState(StateReducer(kind = 2, value = i))
            delay(1000L)
        }
        updateState(UiStateUpdater(kind = 15))
    }
}
