/*
 * Event carrying the re-entered new password from the confirmation field.
 */
package app.forgotpassword

data class ConfirmNewPasswordChanged(val password: String) : UiEvent
