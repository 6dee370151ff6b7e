package app.login

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.theme.AppTheme
import app.ui.training.TrainingComposables
import com.obbedex.jump.BackendTestBase
import com.obbedex.jump.clickOn
import com.obbedex.jump.composeFramesFollowTheClock
import com.obbedex.jump.idleFrames
import com.obbedex.jump.screenText
import com.obbedex.jump.toggle
import com.obbedex.jump.typeInto
import com.obbedex.jump.wxapi.WXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import wechatapp.WeChatAppStandIn

/** The login route's screen and ViewModel against the backend stand-in. */
class LoginScreenTest : BackendTestBase() {

    private val screens = mutableListOf<ActivityController<ComponentActivity>>()
    private lateinit var activity: ComponentActivity
    private lateinit var viewModel: LoginViewModel
    /**
     * Set only by the first callback handed to LoginScreen, and reset by hand before a second
     * login.
     */
    private var loggedIn = false

    private val view get() = activity.window.decorView
    private val state get() = viewModel.uiState.value

    private fun open() {
        // The ViewModel is not obtained through a ViewModelProvider, so nothing clears it; its
        // scope is cancelled here and in @After.
        if (::viewModel.isInitialized) viewModel.viewModelScope.cancel()
        screens += Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity = screens.last().get()
        viewModel = LoginViewModel()
        activity.setContent { AppTheme { LoginScreen(viewModel, { loggedIn = true }, {}, {}, {}) } }
        idle()
    }

    private fun idle() = idleFrames()

    @After
    fun closeScreen() {
        // The screens close and their ViewModel stops listening for WeChat's answers, as when the
        // route is left.
        screens.forEach { it.pause().stop().destroy() }
        viewModel.viewModelScope.cancel()
    }

    @Before
    fun framesFollowTheClock() = composeFramesFollowTheClock()

    /** Runs the main looper until [done] holds (the backend answers on other threads). */
    private fun await(done: () -> Boolean) {
        awaitBackend({ state }, done)
        // Frames run after the wait so the screen shows the state that ended it.
        idle()
    }

    @Test
    fun passwordLoginStoresTheSessionAndOpensMain() {
        val mobile = register()
        open()
        typeInto(view, "请输入手机号码", mobile)
        typeInto(view, "密码", "pass1234")
        toggle(view)
        idle()
        clickOn(view, "登录")
        await { loggedIn }
        assertNotNull(TrainingComposables.userNickname)
        assertEquals(mobile, TrainingComposables.userProfile!!.mobile)
        assertEquals(TrainingComposables.userNickname, app.sessionManager.getToken())
    }

    @Test
    fun theFormChecksShowTheirMessages() {
        open()
        // Until toggle(view) is called, the consent check is the one that fails, ahead of the
        // empty mobile field.
        clickOn(view, "登录")
        idle()
        assertEquals("请先同意隐私政策和服务条款", state.error)
        idle()
        assertTrue(screenText(view).toString(), "请先同意隐私政策和服务条款" in screenText(view))
        toggle(view)
        typeInto(view, "请输入手机号码", "1380013800")
        clickOn(view, "登录")
        idle()
        assertEquals("请输入有效的11位手机号码", state.error)
        // typeInto finds a field by the text it shows now, here the ten-digit mobile typed above;
        // the masked password is later found by the three dots shown for "abc".
        typeInto(view, "1380013800", newMobile())
        typeInto(view, "密码", "abc")
        clickOn(view, "登录")
        idle()
        assertEquals("密码长度不能少于4位", state.error)
        typeInto(view, "•••", "wrong-password")
        clickOn(view, "登录")
        // The earlier length error is still set when the request starts, so the wait also needs
        // the error to have changed.
        await { !state.isLoading && state.error != "密码长度不能少于4位" }
        assertEquals("手机号或密码错误", state.error)
        clickOn(view, "验证码登录")
        idle()
        clickOn(view, "登录")
        idle()
        assertEquals("请输入 4-6 位短信验证码", state.error)
        assertTrue(!loggedIn)
    }

    @Test
    fun smsLoginSendsACodeThenLogsIn() {
        val mobile = register()
        open()
        toggle(view)
        clickOn(view, "验证码登录")
        idle()
        typeInto(view, "请输入手机号码", mobile)
        idle()
        clickOn(view, "获取验证码")
        // A countdown in 1..60 means the code was sent; the button then shows it as, for example,
        // "59s".
        await { state.countdown in 1..60 }
        assertTrue(screenText(view).any { it.endsWith("s") && it.startsWith(state.countdown.toString()) })
        typeInto(view, "验证码", backend.state.smsCode(mobile)!!)
        clickOn(view, "登录")
        await { loggedIn }
        assertEquals(mobile, TrainingComposables.userProfile!!.mobile)
    }

    @Test
    fun wechatLoginOfANewWechatUserBindsAMobileThenLogsIn() {
        shadowOf(app.packageManager).installPackage(WeChatAppStandIn.packageInfo())
        val mobile = newMobile()
        val wechatUser = "wx" + mobile
        open()
        toggle(view)
        wechatAnswers(wechatUser)
        // A WeChat user not yet bound gets a bind ticket, and the screen switches to SMS mode.
        await { state.wechatBindTicket != null }
        assertEquals(LoginMode.SMS_CODE, state.loginMode)
        assertTrue(screenText(view).toString(), "微信账号 微信用户 需绑定手机号" in screenText(view))

        typeInto(view, "请输入手机号码", mobile)
        clickOn(view, "获取验证码")
        await { backend.state.smsCode(mobile) != null && !state.sendingCode }
        typeInto(view, "验证码", backend.state.smsCode(mobile)!!)
        clickOn(view, "绑定并登录")
        await { loggedIn }
        assertEquals(mobile, TrainingComposables.userProfile!!.mobile)

        // The WeChat user is bound now: the next WeChat login goes straight in.
        loggedIn = false
        // Clearing both the flag and the stored profile makes the second login's result observable
        // on its own.
        TrainingComposables.userProfile = null
        open()
        toggle(view)
        wechatAnswers(wechatUser)
        await { loggedIn }
        assertEquals(mobile, TrainingComposables.userProfile!!.mobile)
        assertNull(state.wechatBindTicket)
    }

    /** Taps 微信登录; the WeChat app stand-in answers the request the SDK sent it, as [user]. */
    private fun wechatAnswers(user: String) {
        clickOn(view, "微信登录")
        idle()
        val sent = generateSequence { shadowOf(app).nextStartedActivity }.mapNotNull(WeChatAppStandIn::requestOf).last()
        Robolectric.buildActivity(WXEntryActivity::class.java, WeChatAppStandIn.answer(app.packageName, sent, user)).setup()
    }
}
