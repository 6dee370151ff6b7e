/*
 * AuthResult outcome pairing WechatNeedBindData with a message.
 */
package app.remote

import data.remote.dto.WechatNeedBindData

data class NeedBindMobile(
    val bindData: WechatNeedBindData,
    val message: String
) : AuthResult
