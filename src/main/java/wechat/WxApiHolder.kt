package wechat

import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信 SDK 的唯一入口
 */
object WxApiHolder {
    /** The WeChat open platform app id the SDK registers under. */
    const val APP_ID = "wx6a3f0b2c41d9e875"

    /** The state an authorization for a login carries through the WeChat app. */
    const val LOGIN_STATE = "wechat_login"

    /** The state an authorization for binding WeChat to the signed-in account carries. */
    const val BIND_STATE = "wechat_bind"

    var api: IWXAPI? = null
        private set

    /** Creates and registers the API once; later calls return the same instance. */
    fun init(context: Context): IWXAPI =
        api ?: WXAPIFactory.createWXAPI(context.applicationContext, APP_ID, true).also {
            it.registerApp(APP_ID)
            api = it
        }

    fun register(context: Context): IWXAPI = init(context)

    fun getOrCreate(context: Context): IWXAPI = init(context)

    /** Asks the WeChat app to authorize a login; false when it could not be opened. */
    fun login(context: Context): Boolean = authorize(context, LOGIN_STATE)

    /** Asks the WeChat app to authorize binding it to the signed-in account. */
    fun sendAuthRequest(context: Context): Boolean = authorize(context, BIND_STATE)

    private fun authorize(context: Context, state: String): Boolean {
        val request = SendAuth.Req()
        request.scope = "snsapi_userinfo"
        request.state = state
        return init(context).sendReq(request)
    }
}
