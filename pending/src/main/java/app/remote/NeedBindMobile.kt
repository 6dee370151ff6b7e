package app.remote

import data.remote.dto.WechatNeedBindData

/**
 * AuthResult variant carrying WechatNeedBindData with the server message.
 */
data class NeedBindMobile(
    val data: WechatNeedBindData,
    val msg: String
) : AuthResult
