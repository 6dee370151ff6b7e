/*
 * Event carrying the new password text as the user typed it.
 */
package app.forgotpassword

data class NewPasswordChanged(val password: String) : UiEvent
