package data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Token fields default to empty, so any may be absent; user must be present.
 */
@Serializable
data class LoginResponse(
    @SerialName("token")
    val token: String = "",

    @SerialName("access_token")
    val accessToken: String = "",

    @SerialName("refresh_token")
    val refreshToken: String = "",

    val user: User
) {
    // Falls back to the access token when no plain token was sent
    val effectiveToken: String get() {
        return if (token.isBlank()) accessToken else token
    }
}
