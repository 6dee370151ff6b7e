package app.prefs

import app.wechat.WechatAuthResult

/**
 * A WeChat authorization for binding WeChat to the signed-in account that no screen has taken yet
 * (the account page may be rebuilt while the WeChat app is in front). Logging out drops it.
 */
object PendingBindStore {
    @Volatile
    var pending: WechatAuthResult? = null

    fun clearPending() {
        pending = null
    }
}
