/*
 * Drives AccountBindViewModel against the test backend to bind and unbind WeChat on the account
 * page. Each test first creates an account, with signInWithWechat or signIn, and only then builds
 * the ViewModel. It then sends UI events and reads both uiState and the one-shot values on the
 * events flow. await polls until a state condition holds, and nextEffect drains the main looper
 * before it takes the next event. close cancels the ViewModel's scope so its coroutines stop with
 * the test.
 */
package app.feedback

import android.os.Looper
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import app.remote.NeedBindMobile
import app.remote.UserApiService
import app.remote.UserApiRequest
import app.ui.training.TrainingComposables
import app.wechat.WxApiHolder
import com.obbedex.jump.BackendTestBase
import data.remote.dto.BindWechatMobileRequest
import data.remote.dto.SendSmsCodeRequest
import data.remote.dto.WechatLoginRequest
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import com.obbedex.jump.wxapi.WXEntryActivity
import data.remote.dto.UserInfo
import org.robolectric.Shadows.shadowOf
import wechatapp.WeChatAppStandIn

/** The account page's WeChat binding against the backend stand-in. */
class AccountBindViewModelTest : BackendTestBase() {

    private lateinit var viewModel: AccountBindViewModel
    private val state get() = viewModel.uiState.value

    @After
    fun close() {
        // A test can fail before it assigns viewModel, and reading an unset lateinit property here
        // would throw on top of that failure.
        if (::viewModel.isInitialized) viewModel.viewModelScope.cancel()
    }

    private fun await(done: () -> Boolean) = awaitBackend({ state }, done)

    private fun nextEffect(): Any {
        // Runs the main-looper work queued so far, so an event posted there is emitted before
        // first() subscribes; if no event arrives within 1 second, withTimeout throws and the test
        // fails.
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { withTimeout(1_000) { viewModel.events.first() } }
    }

    /** Signs in with an account whose WeChat user [wechatUser] is bound, as the WeChat login does. */
    private fun signInWithWechat(wechatUser: String): String = runBlocking {
        val mobile = newMobile()
        // A new WeChat user id, with ".1" appended, makes loginWechat answer NeedBindMobile; any
        // other answer makes the cast throw. Its bind ticket links the mobile below.
        val ticket = (UserApiService.loginWechat(WechatLoginRequest("$wechatUser.1")) as NeedBindMobile).bindData.bindTicket
        UserApiService.sendSmsCode(SendSmsCodeRequest(mobile))
        // The SMS code is read from the backend's state, and data!! fails the test if binding
        // returns no data.
        val login = UserApiService.bindWechatMobile(BindWechatMobileRequest(ticket, mobile, backend.state.smsCode(mobile)!!)).data!!
        // The login's tokens and user are stored in TrainingComposables and the session prefs
        // before any ViewModel exists, because each test builds its ViewModel only after this
        // returns.
        TrainingComposables.userNickname = login.effectiveToken
        TrainingComposables.userPhone = login.refreshToken
        TrainingComposables.userProfile = login.user
        app.sessionManager.prefs.edit { putString("user_token", login.effectiveToken) }
        mobile
    }

    @Test
    fun thePageShowsThePhoneAndWechatAndUnbindsWechat() {
        val mobile = signInWithWechat("wx-account-" + System.nanoTime())
        viewModel = AccountBindViewModel()
        await { state.mobile.isNotEmpty() }
        assertEquals(mobile, state.phone)
        assertTrue(state.wechatBound)

        // MaxChallengesChanged starts the unbind: busy is set at once and cleared when the server
        // answers.
        viewModel.onUiEvent(MaxChallengesChanged)
        assertTrue(state.isWechatBusy)
        await { !state.isWechatBusy }
        assertFalse(state.wechatBound)
        // Unbinding again is refused by the server: the page says so.
        viewModel.onUiEvent(MaxChallengesChanged)
        await { !state.isWechatBusy }
        assertEquals(DialogRequested, nextEffect())
    }

    @Test
    fun bindingWechatAsksTheWechatAppAndItsAnswerBindsTheAccount() {
        signIn()
        viewModel = AccountBindViewModel()
        await { state.mobile.isNotEmpty() }
        viewModel.onUiEvent(InvitationCodeChanged)
        // With no WeChat app installed, the bind event yields ClickEvent instead of a request.
        assertEquals(ClickEvent, nextEffect())

        shadowOf(app.packageManager).installPackage(WeChatAppStandIn.packageInfo())
        viewModel.onUiEvent(InvitationCodeChanged)
        assertEquals(EventCallback, nextEffect())
        // Drains every activity started so far, keeps those that WeChatAppStandIn reads as
        // requests and takes the last one; last() throws if none was started.
        val request = generateSequence { shadowOf(app).nextStartedActivity }.mapNotNull(WeChatAppStandIn::requestOf).last()
        assertEquals(WxApiHolder.BIND_STATE, request.state)

        // WeChat's answer reaches the page through WXEntryActivity and the account is bound.
        Robolectric.buildActivity(WXEntryActivity::class.java, WeChatAppStandIn.answer(app.packageName, request, "wx-bind-" + System.nanoTime())).setup()
        await { state.wechatBound }
        assertEquals("微信绑定成功", state.toastMessage)
        // UserApiRequest(kind = 1) reads the user back from the server, so the binding is checked
        // there and not only on the page.
        assertTrue(runBlocking { UserApiRequest(kind = 1)() }.let { (it.data as UserInfo).wechatBound })
    }
}
