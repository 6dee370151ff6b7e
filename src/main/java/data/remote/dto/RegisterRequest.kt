package data.remote.dto

import kotlinx.serialization.Serializable

/**
 * 注册请求参数
 */
@Serializable(with = RegisterRequestSerializer::class)
data class RegisterRequest(
    val mobile: String,
    val password: String,
    val code: String,
)
