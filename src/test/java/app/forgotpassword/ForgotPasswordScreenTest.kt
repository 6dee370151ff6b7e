/*
 * Builds the app's navigation graph at the login route in a bare ComponentActivity, follows the
 * link to forgot_password and fills the whole reset form against the test backend. Lambdas casts
 * UiActionHandler to a NavGraphBuilder extension so that NavHost gets the app's routes, and
 * navController is captured while composing. The route's ForgotPasswordViewModel is taken from the
 * current back-stack entry, so the test reads the instance the screen uses. await polls a
 * condition with a 10-second deadline and draws frames when it holds.
 */
package app.forgotpassword

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.galdelin.UiActionHandler
import app.remote.UserApiService
import app.theme.AppTheme
import app.update.AppUpdateViewModel
import bridge.Lambdas
import com.obbedex.jump.BackendTestBase
import com.obbedex.jump.clickOn
import com.obbedex.jump.composeFramesFollowTheClock
import com.obbedex.jump.idleFrames
import com.obbedex.jump.screenText
import com.obbedex.jump.typeInto
import data.remote.dto.LoginPhoneRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The forgot_password route of the app's navigation graph against the backend stand-in. */
class ForgotPasswordScreenTest : BackendTestBase() {

    private val screen by lazy { Robolectric.buildActivity(ComponentActivity::class.java) }
    private lateinit var navController: NavHostController
    private lateinit var viewModel: ForgotPasswordViewModel
    private val view get() = screen.get().window.decorView

    @Before
    fun framesFollowTheClock() = composeFramesFollowTheClock()

    @After
    fun close() {
        screen.pause().stop().destroy()
    }

    private fun await(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!until()) {
            // On timeout the message carries the ViewModel's state; await is only called after
            // viewModel has been assigned.
            check(System.currentTimeMillis() < end) { "timed out; state ${viewModel.uiState.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        idleFrames()
    }

    @Test
    fun theCodeCountsDownAMismatchIsShownThenThePasswordIsResetAndLoginIsBack() {
        val mobile = register(password = "old-pass")
        screen.setup().get().setContent {
            AppTheme {
                val nav = rememberNavController().also { navController = it }
                NavHost(nav, "login", builder = Lambdas.`as`<NavGraphBuilder.() -> Unit>(UiActionHandler(6, nav, viewModel<AppUpdateViewModel>())))
            }
        }
        idleFrames()
        clickOn(view, "忘记密码")
        // With frames following the clock, each run may draw one frame of the transition.
        repeat(8) { idleFrames() }
        assertEquals("forgot_password", navController.currentDestination?.route)
        // ViewModelProvider on the back-stack entry returns the instance already stored for that
        // entry, the one the route's screen created.
        viewModel = ViewModelProvider(navController.currentBackStackEntry!!)[ForgotPasswordViewModel::class.java]
        typeInto(view, "请输入注册时的手机号码", mobile)
        idleFrames()
        clickOn(view, "获取验证码")
        // The countdown reads 60 right after the code is sent, before a second passes on the
        // looper clock.
        await { viewModel.uiState.value.countdownSeconds == 60 }
        assertTrue(screenText(view).toString(), "60s 后重试" in screenText(view))
        // The code is taken from the backend's state, as the user would read it from the SMS.
        typeInto(view, "请输入验证码", backend.state.smsCode(mobile)!!)
        typeInto(view, "请输入 4-40 位新密码", "new-pass")
        idleFrames()
        // The button waits for the confirmation; the check it skips shows in the snackbar.
        viewModel.dispatch(EffectHandler.reset)
        idleFrames()
        idleFrames()
        assertTrue(screenText(view).toString(), "两次输入的新密码不一致" in screenText(view))
        typeInto(view, "请再次输入新密码", "new-pass")
        idleFrames()
        clickOn(view, "重置密码")
        // A successful reset leaves the route and returns to login, and the new password then logs
        // in with code 0.
        await { navController.currentDestination?.route == "login" }
        assertEquals(0, runBlocking { UserApiService.loginPhone(LoginPhoneRequest(mobile, "new-pass")) }.code)
    }
}
