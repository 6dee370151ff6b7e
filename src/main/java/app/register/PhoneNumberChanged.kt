/*
 * Event carrying new phone-number text; RegisterReducer kind 0 stores it without filtering.
 */
package app.register

data class PhoneNumberChanged(
    val phoneNumber: String
) : RegisterEvent
