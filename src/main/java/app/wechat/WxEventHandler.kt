package app.wechat

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import app.prefs.PendingBindStore
import events.EventBus

/** An answer of the WeChat app to an authorization request; [code] is set when [errCode] is 0. */
data class WechatAuthResult(val errCode: Int, val code: String?, val state: String?) {
    /** The authorization was asked for binding WeChat to the signed-in account, not for a login. */
    val forBind: Boolean get() = state == WxApiHolder.BIND_STATE
}

/** Hands the WeChat app's authorization answers, which WXEntryActivity receives, to the app's screens. */
class WxEventHandler : com.tencent.mm.opensdk.openapi.IWXAPIEventHandler {
    override fun onReq(request: BaseReq) = Unit

    override fun onResp(response: BaseResp) {
        if (response is SendAuth.Resp) {
            val result = WechatAuthResult(response.errCode, response.code, response.state)
            if (result.forBind) PendingBindStore.pending = result
            EventBus.post(result)
        }
    }
}
