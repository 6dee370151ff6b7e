package data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Serialized with property names as JSON keys, such as bindTicket and smsCode.
 */
@Serializable
data class BindWechatMobileRequest(
    val bindTicket: String,
    val mobile: String,
    val smsCode: String
)
