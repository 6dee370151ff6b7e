/*
 * Holds a token refresh reply's tokens under both snake_case and camelCase fields, plus an expiry
 * string, every field defaulting to empty.
 */
package data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = RefreshTokenDataSerializer::class)
data class RefreshTokenData(
    @SerialName("access_token")
    val accessTokenSnake: String = "",
    @SerialName("refresh_token")
    val refreshTokenSnake: String = "",
    val accessToken: String = "",
    val refreshToken: String = "",
    val expires: String = "",
)
