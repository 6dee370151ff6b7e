/*
 * Checks what UserApiService.loginWechat returns for each server answer. A WeChat user with no
 * account gets NeedBindMobile with a bind ticket. After the mobile is bound with that ticket and
 * an SMS code, a new login comes back LoggedIn with that mobile. An empty authorisation code comes
 * back Failed, carrying the server's code and message.
 */
package app.remote

import com.obbedex.jump.BackendTestBase
import data.remote.dto.BindWechatMobileRequest
import data.remote.dto.SendSmsCodeRequest
import data.remote.dto.WechatLoginRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The results UserApiService.loginWechat maps the server's codes to. */
class UserApiServiceTest : BackendTestBase() {

    @Test
    fun anUnknownWechatUserMustBindAMobileAndIsThenLoggedIn() = runBlocking {
        // The WeChat stand-in's codes name their user: "<user>.<nonce>".
        val wechatUser = "wx-user-" + newMobile()
        val first = UserApiService.loginWechat(WechatLoginRequest("$wechatUser.1"))
        val ticket = (first as NeedBindMobile).bindData.bindTicket

        val mobile = newMobile()
        UserApiService.sendSmsCode(SendSmsCodeRequest(mobile))
        val bound = UserApiService.bindWechatMobile(BindWechatMobileRequest(ticket, mobile, backend.state.smsCode(mobile)!!))
        assertEquals(0, bound.code)

        // A new nonce gives a fresh code for the same user.
        val again = UserApiService.loginWechat(WechatLoginRequest("$wechatUser.2"))
        assertEquals(mobile, (again as LoggedIn).data.user.mobile)
    }

    @Test
    fun anyOtherCodeIsFailedWithTheServerCodeAndMessage() = runBlocking {
        val result = UserApiService.loginWechat(WechatLoginRequest(""))

        assertEquals(40001, (result as Failed).code)
        assertEquals("缺少微信授权码", result.message)
    }
}
