/*
 * Bundles a mobile number, code and password, encoded by ResetPasswordByCodeRequestSerializer.
 */
package data.remote.dto

import kotlinx.serialization.Serializable

@Serializable(with = ResetPasswordByCodeRequestSerializer::class)
data class ResetPasswordByCodeRequest(
    val mobile: String,
    val code: String,
    val password: String
)
