/*
 * A state-update function: invoke receives the current RegisterUiState and returns a copy with the
 * one field selected by kind replaced from the event. Kinds 0 to 3 map to phone, code, password
 * and confirmation, and any other kind treats the event as AgreementChanged.
 */
package app.register

class RegisterReducer(
    val event: RegisterEvent,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val state = o as RegisterUiState
        // The event's type must match kind, otherwise the cast throws ClassCastException.
        return when (kind) {
            0 -> state.copy(phoneNumber = (event as PhoneNumberChanged).phoneNumber)
            // Non-digits are dropped before truncation, so "12-34 56 789" becomes "123456".
            1 -> state.copy(verificationCode = buildString {
                val code = (event as VerificationCodeChanged).code
                for (ch in code) {
                    if (Character.isDigit(ch)) {
                        append(ch)
                    }
                }
            }.take(6))

            2 -> state.copy(password = (event as PasswordChanged).password)
            3 -> state.copy(confirmPassword = (event as ConfirmPasswordChanged).confirmPassword)
            else -> state.copy(isAgreed = (event as AgreementChanged).isAgreed)
        }
    }
}
