/*
 * Carries the raw SMS verification code text typed into the login form.
 */
package app.login

data class SmsCodeChanged(val value: String) : LoginEvent
