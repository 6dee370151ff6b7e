package data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Key is phone, whereas other requests name the number mobile.
 */
@Serializable
data class SendForgotCodeRequest(
    val phone: String
)
