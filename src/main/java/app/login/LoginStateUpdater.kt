package app.login

/** Writes an input into the login state: [kind] 0 phone, 1 password, 2 SMS code, 3 agreement, 4 countdown. */
class LoginStateUpdater(private val value: Any, private val kind: Int) : (LoginUiState) -> LoginUiState {
    override fun invoke(state: LoginUiState): LoginUiState = when (kind) {
        0 -> state.copy(phoneNumber = (value as PhoneNumberChanged).value)
        1 -> state.copy(password = (value as PasswordChanged).value)
        2 -> state.copy(smsCode = (value as SmsCodeChanged).value)
        3 -> state.copy(agreed = (value as AgreementToggledEvent).agreed)
        else -> state.copy(countdown = value as Int)
    }
}
