/*
 * Data class with five properties, each with a default (needBindMobile defaults to true),
 * serialized by WechatNeedBindDataSerializer.
 */
package data.remote.dto

import kotlinx.serialization.Serializable

@Serializable(with = WechatNeedBindDataSerializer::class)
data class WechatNeedBindData(
    val needBindMobile: Boolean = true,
    val bindTicket: String = "",
    val expiresIn: Int = 0,
    val nickname: String = "",
    val avatar: String = ""
)
