/*
 * Event carrying new password text; RegisterReducer kind 2 copies it into state unchanged.
 */
package app.register

data class PasswordChanged(
    val password: String
) : RegisterEvent
