/*
 * Bundles many small updates for the create-competition, forgot-password and login states into one
 * function object whose kind picks the branch. Each branch casts the argument to the type it
 * expects, so pairing a kind with the wrong argument throws ClassCastException. Most branches
 * return a copy with a loading, success or error field changed. Kinds 0 and 1 return Unit, 21
 * returns an Int and 22 returns a Boolean.
 */
package app.competition2

import app.forgotpassword.ForgotPasswordUiState
import app.login.LoginUiState

/** Shared state-update functions for several screens; [kind] selects the update. */
class UiStateUpdater(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        return when (kind) {
            // Kinds 0 and 1 only check that the argument is a String and return Unit, never using
            // its value.
            0 -> {
                val phone = argument as String
                Unit
            }

            1 -> {
                val phone = argument as String
                Unit
            }

            2 -> {
                val state = argument as CreateCompetitionUiState
                state.copy(error = null)
            }

            // Kinds 3, 5 and 6 give the same result: loading on and the previous error cleared.
            3 -> {
                val state = argument as CreateCompetitionUiState
                state.copy(isLoading = true, error = null)
            }

            // Clearing successMessage leaves isLoading and error as they were.
            4 -> {
                val state = argument as CreateCompetitionUiState
                state.copy(successMessage = null)
            }

            5 -> {
                val state = argument as CreateCompetitionUiState
                state.copy(isLoading = true, error = null)
            }

            6 -> {
                val state = argument as CreateCompetitionUiState
                state.copy(isLoading = true, error = null)
            }

            // The forgot-password state has two loading flags: kind 7 sets isSendingCode, while 14
            // sets isLoading. Kinds 9 and 8 clear each one on its own.
            7 -> {
                val state = argument as ForgotPasswordUiState
                state.copy(isSendingCode = true, error = null)
            }

            8 -> {
                val state = argument as ForgotPasswordUiState
                state.copy(isLoading = false)
            }

            9 -> {
                val state = argument as ForgotPasswordUiState
                state.copy(isSendingCode = false)
            }

            // Kinds 10 to 13 replace the error with a fixed message; kind 18 sets the same text as
            // 10.
            10 -> {
                val state = argument as ForgotPasswordUiState
                state.copy(error = "请输入有效的11位手机号码")
            }

            11 -> {
                val state = argument as ForgotPasswordUiState
                state.copy(error = "请输入 4-6 位短信验证码")
            }

            12 -> {
                val state = argument as ForgotPasswordUiState
                state.copy(error = "新密码长度需为 4-40 位")
            }

            13 -> {
                val state = argument as ForgotPasswordUiState
                state.copy(error = "两次输入的新密码不一致")
            }

            14 -> {
                val state = argument as ForgotPasswordUiState
                state.copy(isLoading = true, error = null)
            }

            15 -> {
                val state = argument as ForgotPasswordUiState
                state.copy(countdownSeconds = 0)
            }

            16 -> {
                val state = argument as ForgotPasswordUiState
                state.copy(error = null)
            }

            17 -> {
                val state = argument as ForgotPasswordUiState
                state.copy(sendCodeSuccess = false)
            }

            18 -> {
                val state = argument as ForgotPasswordUiState
                state.copy(error = "请输入有效的11位手机号码")
            }

            19 -> {
                val state = argument as ForgotPasswordUiState
                state.copy(sendCodeSuccess = true)
            }

            20 -> {
                val state = argument as ForgotPasswordUiState
                state.copy(resetSuccess = false)
            }

            // Random number in [65536, Int.MAX_VALUE]
            21 -> (65536..Int.MAX_VALUE).random()
            // Returns true only for a null argument and does no cast, so any type is accepted.
            22 -> argument == null
            // Kind 23 and the else branch, reached by every kind from 29 up or below 0, both turn
            // login loading on and clear the error.
            23 -> {
                val state = argument as LoginUiState
                state.copy(isLoading = true, error = null)
            }

            // Kinds 24 and 26 set the same text, as do kinds 25 and 27.
            24 -> {
                val state = argument as LoginUiState
                state.copy(error = "请输入有效的11位手机号码")
            }

            25 -> {
                val state = argument as LoginUiState
                state.copy(error = "请先同意隐私政策和服务条款")
            }

            26 -> {
                val state = argument as LoginUiState
                state.copy(error = "请输入有效的11位手机号码")
            }

            27 -> {
                val state = argument as LoginUiState
                state.copy(error = "请先同意隐私政策和服务条款")
            }

            28 -> {
                val state = argument as LoginUiState
                state.copy(error = "请先安装微信")
            }

            else -> {
                val state = argument as LoginUiState
                state.copy(isLoading = true, error = null)
            }
        }
    }
}
