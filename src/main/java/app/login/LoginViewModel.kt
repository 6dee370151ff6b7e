/*
 * Holds the login UiState and stores a successful login. The view model starts LoginInitCoroutine
 * in viewModelScope when it is created and offers submitSmsLogin for the WeChat bind flow. Through
 * handleLoginResponse it writes the tokens and user both into LoginViewModelState and into the
 * session manager's preferences.
 */
package app.login

import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import app.galdelin.RopeConnectCoroutine
import app.ui.BaseViewModel
import com.obbedex.jump.MumuApplication
import data.remote.dto.LoginResponse
import kotlinx.coroutines.launch

class LoginViewModel : BaseViewModel<LoginUiState, LoginEvent>() {

    internal val tag = "LoginViewModel"

    init {
        viewModelScope.launch(block = LoginInitCoroutine(this, null, 0))
    }

    /**
     * Starts with empty strings, false flags, 0, PASSWORD mode, and null for the remaining fields.
     */
    override fun createInitialState() =
        LoginUiState("", "", "", false, false, false, 0, LoginMode.PASSWORD, null, "", null, null)

    fun saveLoginData(data: LoginResponse) = handleLoginResponse(this, data)

    /**
     * Proceeds only with a non-blank bind ticket; otherwise it sends State(1). The request gets a
     * LoginActionHandler of kind 3, so a failure becomes error code 16.
     */
    fun submitSmsLogin() {
        val s = uiState.value
        // 微信绑定：需要 ticket、11 位手机号和 4～6 位验证码
        val wechatTicket = s.wechatBindTicket
        if (wechatTicket != null && !wechatTicket.isBlank()) {
            if (s.phoneNumber.length != 11) {
                sendAction(State(2))
                return
            }
            if (s.smsCode.length !in 4..6) {
                sendAction(State(3))
                return
            }
            launchRequest(
                RopeConnectCoroutine(wechatTicket, s, this, null, 2),
                LoginStateMapper(this, 2),
                LoginActionHandler(this, 3),
            )
            return
        }
        sendAction(State(1))
    }

    companion object {
        fun handleLoginResponse(viewModel: LoginViewModel, loginResponse: LoginResponse) {
            val user = loginResponse.user
            LoginViewModelState.token = loginResponse.effectiveToken
            val refreshToken = loginResponse.refreshToken
            // A blank refresh token is held as null in memory, but the string itself is still
            // written to preferences below.
            LoginViewModelState.refreshToken = if (!refreshToken.isBlank()) refreshToken else null
            LoginViewModelState.user = user

            val token = loginResponse.effectiveToken
            MumuApplication.instance.sessionManager.prefs.edit {
                putString("user_token", token)
            }
            MumuApplication.instance.sessionManager.prefs.edit {
                putString("refresh_token", refreshToken)
            }
            MumuApplication.instance.sessionManager.saveUser(user)
        }
    }
}
