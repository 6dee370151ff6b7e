package data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Refresh Token 请求体
 */
@Serializable
data class RefreshTokenRequest(
    val refreshToken: String,
)
