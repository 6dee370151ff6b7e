package data.remote.dto

import kotlinx.serialization.Serializable

// 请求 DTO
@Serializable
data class LoginSmsRequest(
    val mobile: String,
    val code: String
)
