/*
 * Carries a single mobile string, serialized through SendSmsCodeRequestSerializer.
 */
package data.remote.dto

import kotlinx.serialization.Serializable

@Serializable(with = SendSmsCodeRequestSerializer::class)
data class SendSmsCodeRequest(
    val mobile: String
)
