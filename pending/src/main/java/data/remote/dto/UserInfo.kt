package data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Underscored property names are the JSON keys as written. Fields without defaults must be
 * present; missing wechat_bound decodes as false.
 */
@Serializable
data class UserInfo(
    val id: Int,
    val mobile: String,
    val login_type: Int,
    val wechat_bound: Boolean = false,
    val nickname: String,
    val avatar: String,
    val gender: Int,
    val status: Int,
    val name: String? = null,
    val id_card: String? = null,
    val country: String? = null,
    val province: String? = null,
    val city: String? = null,
    val district: String? = null,
    val height: Double? = null,
    val weight: Double? = null,
    val login_time: String? = null,
    val login_ip: String? = null,
    val device: String? = null,
    val created_at: String? = null,
    val updated_at: String? = null,
    val deleted_at: String? = null
)
