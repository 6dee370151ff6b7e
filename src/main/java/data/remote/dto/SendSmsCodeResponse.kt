/*
 * Response carrying an optional code, serialized by a custom serializer class.
 */
package data.remote.dto

import kotlinx.serialization.Serializable

@Serializable(with = SendSmsCodeResponseSerializer::class)
data class SendSmsCodeResponse(
    val code: String? = null
)
