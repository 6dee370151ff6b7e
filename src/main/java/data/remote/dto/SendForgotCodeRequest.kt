package data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Key is phone, whereas other requests name the number mobile.
 * The wire key is "phone", not "mobile" as in LoginSmsRequest.
 */
@Serializable
data class SendForgotCodeRequest(
    val phone: String
)
