/*
 * Builds the app's navigation graph with UiActionHandler(6, nav, ...) as the NavHost builder,
 * starting at "login". It then moves to "register" and fills the form through the views: the
 * number, a requested code taken from the backend, the password twice and the agreement toggle.
 * After submitting, the test expects a back stack that holds only "login", and a phone login with
 * the new password that answers code 0. await polls the main looper for up to ten seconds and then
 * settles the frames.
 */
package app.register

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
import com.obbedex.jump.toggle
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

/** The register route of the app's navigation graph against the backend stand-in. */
class RegisterScreenTest : BackendTestBase() {

    private val screen by lazy { Robolectric.buildActivity(ComponentActivity::class.java) }
    private lateinit var navController: NavHostController
    /**
     * Set only once the register route shows, because the route's screen creates it; await reads
     * it for its failure message, so await must not run before that.
     */
    private lateinit var viewModel: FormStateFactory
    private val view get() = screen.get().window.decorView

    @Before
    fun framesFollowTheClock() = composeFramesFollowTheClock()

    @After
    fun close() {
        screen.pause().stop().destroy()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; state ${viewModel.uiState.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The condition may turn true between frames; settling them lets screen text checks see
        // the same state.
        idleFrames()
    }

    @Test
    fun theCodeCountsDownThenTheFormRegistersAndLoginOpens() {
        screen.setup().get().setContent {
            AppTheme {
                val nav = rememberNavController().also { navController = it }
                NavHost(nav, "login", builder = Lambdas.`as`<NavGraphBuilder.() -> Unit>(UiActionHandler(6, nav, viewModel<AppUpdateViewModel>())))
            }
        }
        idleFrames()
        clickOn(view, "注册账号")
        // With frames following the clock, each run may draw one frame of the transition.
        repeat(8) { idleFrames() }
        assertEquals("register", navController.currentDestination?.route)
        // The route's screen keeps its ViewModel in the route's back stack entry.
        viewModel = ViewModelProvider(navController.currentBackStackEntry!!)[FormStateFactory::class.java]
        val mobile = newMobile()
        typeInto(view, "请输入手机号码", mobile)
        idleFrames()
        clickOn(view, "获取验证码")
        await { viewModel.uiState.value.countdownSeconds == 60 }
        // The screen text is the failure message, so a miss shows what was on screen.
        assertTrue(screenText(view).toString(), "60s 后重试" in screenText(view))
        typeInto(view, "请输入验证码", backend.state.smsCode(mobile)!!)
        typeInto(view, "请输入密码", "pass5678")
        typeInto(view, "请再次输入密码", "pass5678")
        // The agreement must be on before the register button enables.
        toggle(view)
        idleFrames()
        clickOn(view, "注册")
        await { navController.currentDestination?.route == "login" }
        // Register pops itself off the back stack on success, so "login" is the only route left,
        // not "login" above "register".
        assertEquals(listOf("login"), navController.currentBackStack.value.mapNotNull { it.destination.route })
        assertEquals(0, runBlocking { UserApiService.loginPhone(LoginPhoneRequest(mobile, "pass5678")) }.code)
    }
}
