/*
 * Event carrying new confirm-password text; RegisterReducer kind 3 copies it into state.
 */
package app.register

data class ConfirmPasswordChanged(
    val confirmPassword: String
) : RegisterEvent
