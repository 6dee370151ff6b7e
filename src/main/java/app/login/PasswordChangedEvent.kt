/*
 * Carries the raw password text typed into the login form.
 */
package app.login

data class PasswordChanged(val value: String) : LoginEvent
