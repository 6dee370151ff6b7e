/*
 * Sends register-form events directly to a FormStateFactory through RegisterEventHandler, which is
 * invoked as a function with each event, and reads the form's uiState afterwards. In these tests,
 * AgreementSignal.ALTERNATE asks for a code, and a 60-second countdown follows. FALLBACK submits
 * the form or reports a field check, and DEFAULT clears the error. A successful register emits
 * RegisterStatus on the view model's events, and a phone login with the new password then answers
 * with code 0. Field checks set state.error without waiting for the server; a refused register
 * sets it after the backend answers.
 */
package app.register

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

/**
 * The register form's events through its handler, as the register screen sends them, against the
 * backend stand-in (the register route's screen is not built yet).
 */
class RegisterEventHandlerTest : BackendTestBase() {

    /**
     * JUnit makes a new test-class instance for each test, so each test starts with an empty form;
     * close() cancels its scope afterwards.
     */
    private val viewModel = FormStateFactory()
    /**
     * Built once with fixed arguments and invoked as onEvent(event) for every step below.
     */
    private val onEvent = RegisterEventHandler(1, viewModel, FormStateFactory::class.java, "onEvent", "onEvent(Lapp/register/RegisterEvent;)V", 0, 0)
    private val state get() = viewModel.uiState.value

    @After
    fun close() = viewModel.viewModelScope.cancel()

    /**
     * Polls through awaitBackend with the form state until done() holds.
     */
    private fun await(done: () -> Boolean) = awaitBackend({ state }, done)

    @Test
    fun aCodeThenTheFormRegistersTheAccount() {
        val mobile = newMobile()
        onEvent(PhoneNumberChanged(mobile))
        onEvent(AgreementSignal.ALTERNATE)
        // A countdown of 60 means the code request has completed, so the backend now holds a code
        // for this number.
        await { state.countdownSeconds == 60 }
        onEvent(VerificationCodeChanged(backend.state.smsCode(mobile)!!))
        onEvent(PasswordChanged("pass5678"))
        onEvent(ConfirmPasswordChanged("pass5678"))
        // With every field filled, the button stays off until the agreement is accepted.
        assertFalse(state.isRegisterButtonEnabled)
        onEvent(AgreementChanged(true))
        assertTrue(state.isRegisterButtonEnabled)
        onEvent(AgreementSignal.FALLBACK)
        await { !state.isLoading }
        // Runs what the submit posted to the main looper, so the success event is already emitted
        // when events.first() reads it with a one-second limit.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RegisterStatus, runBlocking { withTimeout(1_000) { viewModel.events.first() } })
        assertEquals(0, runBlocking { UserApiService.loginPhone(LoginPhoneRequest(mobile, "pass5678")) }.code)
    }

    @Test
    fun theFormChecksShowTheirMessages() {
        // Ten digits, one short of a valid number, so the code request is refused with the phone
        // message.
        onEvent(PhoneNumberChanged("1380013800"))
        onEvent(AgreementSignal.ALTERNATE)
        assertEquals("请输入有效的11位手机号码", state.error)
        onEvent(AgreementSignal.DEFAULT)
        assertEquals(null, state.error)
        // Three digits are below the four-to-six range.
        onEvent(VerificationCodeChanged("123"))
        onEvent(AgreementSignal.FALLBACK)
        assertEquals("请输入 4-6 位验证码", state.error)
        onEvent(VerificationCodeChanged("1234"))
        onEvent(PasswordChanged("abc"))
        onEvent(AgreementSignal.FALLBACK)
        assertEquals("密码长度不能少于4位", state.error)

        // A number that has an account already is refused by the server.
        val mobile = register()
        onEvent(PhoneNumberChanged(mobile))
        onEvent(PasswordChanged("abcd"))
        onEvent(AgreementSignal.FALLBACK)
        // The length message from the previous step stays in the state until the server's refusal
        // replaces it, so the wait needs both conditions.
        await { !state.isLoading && state.error != "密码长度不能少于4位" }
        assertTrue(state.error!!.isNotBlank())
    }
}
