package data.remote.dto

import kotlinx.serialization.Serializable

// 请求 DTO
@Serializable(with = LoginSmsRequestSerializer::class)
data class LoginSmsRequest(
    val mobile: String,
    val code: String
)
