package data.remote.dto

import kotlinx.serialization.Serializable

/**
 * The key here is code, unlike smsCode in the bind request.
 */
@Serializable
data class ResetPasswordByCodeRequest(
    val mobile: String,
    val code: String,
    val password: String
)
