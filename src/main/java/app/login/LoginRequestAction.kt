package app.login

import app.competition2.UiStateUpdater
import app.remote.UserApiService
import data.remote.dto.ApiResponse
import data.remote.dto.LoginPhoneRequest
import data.remote.dto.LoginSmsRequest
import data.remote.dto.SendSmsCodeRequest
import kotlin.coroutines.Continuation

/**
 * The login screen's requests, selected by [kind]: 0 password login, 1 SMS-code login, 2 send an
 * SMS code. Each marks the form busy first and returns the server's response.
 */
class LoginRequestAction(
    private val form: LoginUiState,
    private val viewModel: LoginViewModel,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend () -> ApiResponse<*> {
    override suspend fun invoke(): ApiResponse<*> = when (kind) {
        0 -> {
            viewModel.sendAction(UiStateUpdater(23))
            UserApiService.loginPhone(LoginPhoneRequest(form.phoneNumber, form.password))
        }
        1 -> {
            viewModel.sendAction(UiStateUpdater(23))
            UserApiService.loginSms(LoginSmsRequest(form.phoneNumber, form.smsCode))
        }
        else -> {
            viewModel.sendAction(State(8))
            UserApiService.sendSmsCode(SendSmsCodeRequest(form.phoneNumber))
        }
    }
}
