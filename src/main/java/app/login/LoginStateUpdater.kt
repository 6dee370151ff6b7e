package app.login

import app.remote.NeedBindMobile

/**
 * Writes an input into the login state: [kind] 0 phone, 1 password, 2 SMS code, 3 agreement,
 * 4 countdown, 5 a WeChat account that needs a mobile number (SMS mode with its bind ticket).
 */
class LoginStateUpdater(private val value: Any, private val kind: Int) : (LoginUiState) -> LoginUiState {
    override fun invoke(state: LoginUiState): LoginUiState = when (kind) {
        0 -> state.copy(phoneNumber = (value as PhoneNumberChanged).value)
        1 -> state.copy(password = (value as PasswordChanged).value)
        2 -> state.copy(smsCode = (value as SmsCodeChanged).value)
        3 -> state.copy(agreed = (value as AgreementToggledEvent).agreed)
        4 -> state.copy(countdown = value as Int)
        else -> {
            val event = value as NeedBindMobile
            state.copy(
                isLoading = false,
                loginMode = LoginMode.SMS_CODE,
                wechatBindTicket = event.bindData.bindTicket,
                wechatNickname = event.bindData.nickname,
                error = if (event.message.isBlank()) "请绑定手机号完成登录" else event.message,
            )
        }
    }
}
