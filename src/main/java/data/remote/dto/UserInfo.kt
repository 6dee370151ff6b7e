package data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys are snake_case, set by SerialName. Fields without defaults must be
 * present; missing wechat_bound decodes as false.
 */
@Serializable(with = UserInfoSerializer::class)
data class UserInfo(
    val id: Int,
    @JvmField
    val mobile: String,
    @SerialName("login_type") val loginType: Int,
    @JvmField
    @SerialName("wechat_bound") val wechatBound: Boolean = false,
    val nickname: String,
    val avatar: String,
    val gender: Int,
    val status: Int,
    val name: String? = null,
    @SerialName("id_card") val idCard: String? = null,
    val country: String? = null,
    val province: String? = null,
    val city: String? = null,
    val district: String? = null,
    val height: Double? = null,
    val weight: Double? = null,
    @SerialName("login_time") val loginTime: String? = null,
    @SerialName("login_ip") val loginIp: String? = null,
    val device: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null,
    @SerialName("deleted_at") val deletedAt: String? = null
)
