package app.register

import app.forgotpassword.ForgotPasswordUiState

/**
 * Sets whether a form's submit button is enabled: [kind] 0 the register form, any other the
 * forgot-password form.
 */
class GamePhase(private val kind: Int, private val value: Boolean) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = when (kind) {
        0 -> (state as RegisterUiState).copy(isRegisterButtonEnabled = value)
        else -> (state as ForgotPasswordUiState).copy(isResetButtonEnabled = value)
    }
}
