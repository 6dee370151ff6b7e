/*
 * Pairs a mobile number with a password; LoginPhoneRequestSerializer handles encoding.
 */
package data.remote.dto

import kotlinx.serialization.Serializable

@Serializable(with = LoginPhoneRequestSerializer::class)
data class LoginPhoneRequest(
    val mobile: String,
    val password: String
)
