/*
 * Checks that FormStateFactory starts with an empty RegisterUiState, and that updateState applies
 * RegisterReducer events to it. The code "12a-345678" is stored as "123456": only its digits,
 * 12345678, are kept, cut to the first six.
 */
package app.register

import com.obbedex.jump.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RegisterStateTest : AppTestBase() {

    @Test
    fun formEventsReachTheStateThroughItsReducers() {
        val viewModel = FormStateFactory()
        assertEquals(RegisterUiState("", "", "", "", false, false, false, null, 0), viewModel.uiState.value)

        viewModel.updateState(RegisterReducer(PhoneNumberChanged("13800138000"), 0))
        viewModel.updateState(RegisterReducer(VerificationCodeChanged("12a-345678"), 1))
        viewModel.updateState(RegisterReducer(AgreementChanged(true), 4))

        val state = viewModel.uiState.value as RegisterUiState
        assertEquals("13800138000", state.phoneNumber)
        assertEquals("123456", state.verificationCode)
        assertTrue(state.isAgreed)
    }
}
