package app.login

import app.base.UiState

/** The login method the form shows. */
enum class LoginMode { PASSWORD, SMS_CODE }

/** The same enum under the name the login form reads. */
typealias LoginMethod = LoginMode

/**
 * State of the login screen. [wechatBindTicket] is set while a WeChat account waits for a mobile
 * number to be bound (the form then shows the SMS-code fields only); [successMessage] and [error]
 * are shown once as a snackbar.
 */
data class LoginUiState(
    val phoneNumber: String,
    val password: String,
    val smsCode: String,
    val agreed: Boolean,
    val isLoading: Boolean,
    val sendingCode: Boolean,
    val countdown: Int,
    val loginMode: LoginMode,
    val wechatBindTicket: String?,
    val wechatNickname: String,
    val successMessage: String?,
    val error: String?,
) : UiState {
    val phone: String get() = phoneNumber
    val verifyCode: String get() = smsCode
    val bindReceiverCode: String get() = smsCode
    val agreedToTerms: Boolean get() = agreed
    val loginMethod: LoginMode get() = loginMode
    val isSubmitting: Boolean get() = isLoading
    val loginDisabled: Boolean get() = isLoading
    val infoMessage: String? get() = error

    companion object {
        /**
         * copy as the Java reducers call it: every field in order, then a mask whose set bit i
         * keeps field i as it is in [state].
         */
        @JvmStatic
        fun copy(
            state: LoginUiState,
            phoneNumber: String?,
            password: String?,
            smsCode: String?,
            agreed: Boolean,
            isLoading: Boolean,
            sendingCode: Boolean,
            countdown: Int,
            loginMode: LoginMode?,
            wechatBindTicket: String?,
            wechatNickname: String?,
            successMessage: String?,
            error: String?,
            mask: Int,
        ): LoginUiState {
            fun keep(field: Int) = mask and (1 shl field) != 0
            return LoginUiState(
                if (keep(0)) state.phoneNumber else phoneNumber!!,
                if (keep(1)) state.password else password!!,
                if (keep(2)) state.smsCode else smsCode!!,
                if (keep(3)) state.agreed else agreed,
                if (keep(4)) state.isLoading else isLoading,
                if (keep(5)) state.sendingCode else sendingCode,
                if (keep(6)) state.countdown else countdown,
                if (keep(7)) state.loginMode else loginMode!!,
                if (keep(8)) state.wechatBindTicket else wechatBindTicket,
                if (keep(9)) state.wechatNickname else wechatNickname!!,
                if (keep(10)) state.successMessage else successMessage,
                if (keep(11)) state.error else error,
            )
        }
    }
}
