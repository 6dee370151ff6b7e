// Stand-in for the WeChat app, which is not installed where the app runs under Robolectric. It
// answers an authorization request (SendAuth.Req, as the WeChat SDK started it) the way the WeChat
// app does: with the intent the SDK's handleIntent accepts, for the requesting app's
// .wxapi.WXEntryActivity, carrying a SendAuth.Resp. The auth code it hands out names the WeChat
// user ("<user>.<n>"), which is how the backend stand-in tells WeChat users apart.
package wechatapp

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.util.concurrent.atomic.AtomicInteger

object WeChatAppStandIn {
    const val PACKAGE = "com.tencent.mm"

    /** The certificate the WeChat SDK checks the installed WeChat app against. */
    private const val SIGNATURE =
        "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499"

    private val codes = AtomicInteger()

    /** The WeChat app's package, as a package manager lists it once installed. */
    fun packageInfo(): PackageInfo = PackageInfo().apply {
        packageName = PACKAGE
        @Suppress("DEPRECATION")
        signatures = arrayOf(Signature(SIGNATURE))
    }

    /** The authorization request in [intent], which the SDK started for the WeChat app; null for any other intent. */
    fun requestOf(intent: Intent?): SendAuth.Req? {
        val extras = intent?.extras ?: return null
        if (intent.component?.packageName != PACKAGE) return null
        return SendAuth.Req(extras).takeIf { it.scope != null }
    }

    /**
     * The WeChat app's answer to [request] of [appPackage]: [user] authorized it (a fresh code for
     * that WeChat user), or declined it when [user] is null.
     */
    fun answer(appPackage: String, request: SendAuth.Req, user: String?): Intent {
        val response = SendAuth.Resp()
        response.state = request.state
        response.transaction = request.transaction
        if (user != null) {
            response.errCode = BaseResp.ErrCode.ERR_OK
            response.code = user + "." + codes.incrementAndGet()
        } else {
            response.errCode = BaseResp.ErrCode.ERR_USER_CANCEL
        }
        val bundle = Bundle()
        response.toBundle(bundle)
        val content = "weixin://sendresp?appid=" + appPackage
        return Intent()
            .setClassName(appPackage, "$appPackage.wxapi.WXEntryActivity")
            .putExtras(bundle)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_wxapi_command_type", response.type)
            .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
            .putExtra("_mmessage_appPackage", PACKAGE)
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, Build.SDK_INT, PACKAGE))
    }
}
