/*
 * Drives ForgotPasswordViewModel directly through dispatch, with no screen, against the test
 * backend. One test sends a code, follows the countdown on the main looper's clock, resets the
 * password and confirms the new one on the server. The other feeds invalid fields one at a time
 * and reads the error each check leaves in state. Entries in backend.requests that equal SEND_CODE
 * are counted to show that a code is sent only once per countdown.
 */
package app.forgotpassword

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.remote.UserApiService
import com.obbedex.jump.BackendTestBase
import data.remote.dto.LoginPhoneRequest
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The forgot-password ViewModel against the backend stand-in (its route's screen is not built yet). */
class ForgotPasswordViewModelTest : BackendTestBase() {

    /**
     * JUnit makes a new test instance for each test, so each test starts with a fresh ViewModel.
     */
    private val viewModel = ForgotPasswordViewModel()
    private val SEND_CODE = "POST /client/v1/user/send_forgot_code"
    private val state get() = viewModel.uiState.value

    @After
    fun close() = viewModel.viewModelScope.cancel()

    private fun await(done: () -> Boolean) = awaitBackend({ state }, done)

    @Test
    fun aCodeResetsThePasswordAndTheScreenGoesBack() {
        val mobile = register(password = "old-pass")
        // Counted before sending, so that only requests made from here on are compared at the end.
        val sent = backend.requests.count { it == SEND_CODE }
        viewModel.dispatch(PhoneNumberChanged(mobile))
        viewModel.dispatch(EffectHandler.sendCode)
        await { state.countdownSeconds == 60 }
        assertTrue(state.sendCodeSuccess)
        // Another tap while the countdown runs sends nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Three seconds of looper time move the countdown from 60 to 57, one step per second.
        assertEquals(57, state.countdownSeconds)
        viewModel.dispatch(EffectHandler.sendCode)
        shadowOf(Looper.getMainLooper()).idle()
        // Still exactly one request more than before: the tap during the countdown sent nothing.
        assertEquals(sent + 1, backend.requests.count { it == SEND_CODE })

        viewModel.dispatch(VerificationCodeChanged(backend.state.smsCode(mobile)!!))
        viewModel.dispatch(NewPasswordChanged("new-pass"))
        viewModel.dispatch(ConfirmNewPasswordChanged("new-pass"))
        assertTrue(state.isResetButtonEnabled)
        viewModel.dispatch(EffectHandler.reset)
        await { !state.isLoading }
        assertEquals(null, state.error)
        assertEquals(ForgotPasswordStatus.Success, runBlocking { withTimeout(1_000) { viewModel.events.first() } })
        assertEquals(0, runBlocking { UserApiService.loginPhone(LoginPhoneRequest(mobile, "new-pass")) }.code)
    }

    @Test
    fun theFormChecksComeInOrder() {
        viewModel.dispatch(EffectHandler.sendCode)
        // With no phone number, sendCode stops at the phone check first.
        assertEquals("请输入有效的11位手机号码", state.error)
        viewModel.dispatch(PhoneNumberChanged(newMobile()))
        viewModel.dispatch(VerificationCodeChanged("12a"))
        viewModel.dispatch(EffectHandler.reset)
        assertEquals("请输入 4-6 位短信验证码", state.error)
        viewModel.dispatch(VerificationCodeChanged("12-34"))
        // Non-digits are dropped on input: "12-34" is stored as "1234".
        assertEquals("1234", state.verificationCode)
        viewModel.dispatch(NewPasswordChanged("abc"))
        viewModel.dispatch(EffectHandler.reset)
        // "abc" has 3 characters, below the range of 4 to 40.
        assertEquals("新密码长度需为 4-40 位", state.error)
        viewModel.dispatch(NewPasswordChanged("abcd"))
        viewModel.dispatch(ConfirmNewPasswordChanged("abce"))
        viewModel.dispatch(EffectHandler.reset)
        assertEquals("两次输入的新密码不一致", state.error)
        // A mismatch keeps the reset button disabled, and cancel then clears the error.
        assertFalse(state.isResetButtonEnabled)
        viewModel.dispatch(EffectHandler.cancel)
        assertEquals(null, state.error)
    }
}
