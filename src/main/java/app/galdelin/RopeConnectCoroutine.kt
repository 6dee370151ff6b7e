package app.galdelin

import android.util.Log
import app.account.WechatAuthViewModel
import app.login.LoginSucceeded
import app.login.LoginUiState
import app.login.LoginViewModel
import app.remote.ApiCaller
import app.remote.Failed
import app.remote.LoggedIn
import app.remote.NeedBindMobile
import app.remote.UserApiService
import app.remote.WechatLoginResult
import data.remote.dto.BindWechatMobileRequest
import data.remote.dto.WechatLoginRequest
import app.login.LoginStateUpdater
import app.competition2.UiStateUpdater
import kotlin.coroutines.Continuation

internal suspend fun LoginViewModel.loginByWechatBindingMobile(wechatCode: String, form: LoginUiState) {
    val request = BindWechatMobileRequest(wechatCode, form.phone, form.verifyCode)
    val response = UserApiService.bindWechatMobile(request)
    val data = response.data
    // Success needs both code 0 and non-null data; anything else shows the server message.
    if (response.code == 0 && data != null) {
        saveLoginData(data)
        Log.d(tag, "微信绑手机登录成功")
        sendEffect(LoginSucceeded)
    } else {
        updateUi { copy(error = response.msg) }
    }
    // Reached after success and failure alike.
    updateUi { copy(isLoading = false) }
}

internal suspend fun LoginViewModel.loginByWechat(code: String, state: String) {
    val request = WechatLoginRequest(code, state = state)
    when (val result = UserApiService.loginWechat(request)) {
        is LoggedIn -> {
            saveLoginData(result.data)
            Log.d(tag, "微信登录成功")
            sendEffect(LoginSucceeded)
        }
        is NeedBindMobile -> sendAction(LoginStateUpdater(result, 5))
        is Failed -> updateUi { copy(error = result.message) }
    }
    // Cleared after every result branch, including Failure and Error.
    updateUi { copy(isLoading = false) }
}

internal suspend fun WechatAuthViewModel.requestWechatLogin(code: String, state: String) {
    val request = WechatLoginRequest(code, state = state)
    val response = ApiCaller.call { UserApiService.wechatLoginResponse(request) }
    // Only the toast message is set on failure; loginResponse is left untouched.
    if (response.code == 0 && response.data != null) {
        updateUi { copy(loginResponse = response) }
    } else {
        updateUi { copy(toastMessage = response.msg) }
    }
}

/**
 * The login screen's WeChat requests, selected by [kind]: 2 binds the entered mobile number to the
 * WeChat account of [ticket] and logs in.
 */
class RopeConnectCoroutine(
    private val ticket: String,
    private val form: LoginUiState,
    private val viewModel: LoginViewModel,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.sendAction(UiStateUpdater(23))
        viewModel.loginByWechatBindingMobile(ticket, form)
    }
}
