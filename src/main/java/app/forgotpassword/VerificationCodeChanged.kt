/*
 * Event carrying raw code text; the view model keeps only its digits.
 */
package app.forgotpassword

data class VerificationCodeChanged(val code: String) : UiEvent
