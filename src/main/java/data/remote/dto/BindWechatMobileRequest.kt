package data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Serialized by BindWechatMobileRequestSerializer under snake_case keys, such as bind_ticket and sms_code.
 */
@Serializable(with = BindWechatMobileRequestSerializer::class)
data class BindWechatMobileRequest(
    val bindTicket: String,
    val mobile: String,
    val smsCode: String
)
