package app.register

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewModelScope
import app.remote.UserApiService
import app.theme.AppTheme
import app.ui.JumpRopeScreens
import com.obbedex.jump.BackendTestBase
import com.obbedex.jump.clickOn
import com.obbedex.jump.composeFramesFollowTheClock
import com.obbedex.jump.idleFrames
import com.obbedex.jump.screenText
import com.obbedex.jump.toggle
import com.obbedex.jump.typeInto
import data.remote.dto.LoginPhoneRequest
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The register route's screen (JumpRopeScreens.JumpRopeScaffold) against the backend stand-in (J10). */
class RegisterScreenTest : BackendTestBase() {

    private val screen by lazy { Robolectric.buildActivity(ComponentActivity::class.java) }
    private val viewModel = FormStateFactory()
    private val view get() = screen.get().window.decorView
    private var registered = false

    @Before
    fun framesFollowTheClock() = composeFramesFollowTheClock()

    @After
    fun close() {
        screen.pause().stop().destroy()
        viewModel.viewModelScope.cancel()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; state ${viewModel.uiState.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        idleFrames()
    }

    @Test
    fun theCodeCountsDownThenTheFormRegisters() {
        screen.setup().get().setContent {
            AppTheme { JumpRopeScreens.JumpRopeScaffold(viewModel, {}, { registered = true }, { _: String -> }, currentComposer, 0) }
        }
        idleFrames()
        val mobile = newMobile()
        typeInto(view, "请输入手机号码", mobile)
        idleFrames()
        clickOn(view, "获取验证码")
        await { viewModel.uiState.value.countdownSeconds == 60 }
        assertTrue(screenText(view).toString(), "60s 后重试" in screenText(view))
        typeInto(view, "请输入验证码", backend.state.smsCode(mobile)!!)
        typeInto(view, "请输入密码", "pass5678")
        typeInto(view, "请再次输入密码", "pass5678")
        toggle(view)
        idleFrames()
        clickOn(view, "注册")
        await { registered }
        assertEquals(0, runBlocking { UserApiService.loginPhone(LoginPhoneRequest(mobile, "pass5678")) }.code)
    }
}
