/*
 * Carries a required code plus channel and state, which default to "app_android" and null.
 */
package data.remote.dto

import kotlinx.serialization.Serializable

@Serializable(with = WechatLoginRequestSerializer::class)
data class WechatLoginRequest(
    val code: String,
    val channel: String = "app_android",
    val state: String? = null
)
