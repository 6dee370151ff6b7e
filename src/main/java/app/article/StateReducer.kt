package app.article

import app.devices.MyDevicesUiState
import app.forgotpassword.ForgotPasswordUiState
import app.register.RegisterUiState

/**
 * A state change that carries a number [value]: [kind] 2 the forgot-password countdown in seconds,
 * 3 the register countdown in seconds, 8 the device screen's upgrade progress in percent.
 */
class StateReducer(val value: Int, val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = when (kind) {
        2 -> (state as ForgotPasswordUiState).copy(countdownSeconds = value)
        3 -> (state as RegisterUiState).copy(countdownSeconds = value)
        else -> (state as MyDevicesUiState).copy(progressPercent = value)
    }
}
