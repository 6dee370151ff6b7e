package wechat

import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信 SDK 的唯一入口
 */
object WxApiHolder {
    /** The WeChat open platform app id the SDK registers under. */
    const val APP_ID = "wx6a3f0b2c41d9e875"

    var api: IWXAPI? = null
        private set

    /** Creates and registers the API once; later calls return the same instance. */
    fun init(context: Context): IWXAPI =
        api ?: WXAPIFactory.createWXAPI(context.applicationContext, APP_ID, true).also {
            it.registerApp(APP_ID)
            api = it
        }
}
