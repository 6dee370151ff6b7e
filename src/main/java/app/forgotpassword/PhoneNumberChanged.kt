/*
 * Event carrying the phone number text, stored without any filtering.
 */
package app.forgotpassword

data class PhoneNumberChanged(val phoneNumber: String) : UiEvent
