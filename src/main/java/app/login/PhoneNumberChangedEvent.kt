/*
 * Carries the raw phone number text typed into the login form.
 */
package app.login

data class PhoneNumberChanged(val value: String) : LoginEvent
