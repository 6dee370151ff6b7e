package data.remote.dto

import kotlinx.serialization.Serializable

/**
 * The wire key is "phone", not "mobile" as in LoginSmsRequest.
 */
@Serializable
data class SendForgotCodeRequest(val phone: String)
