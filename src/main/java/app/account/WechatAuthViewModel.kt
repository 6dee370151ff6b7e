package app.account

import app.base.BaseViewModel
import app.base.UiState
import data.remote.dto.ApiResponse
import data.remote.dto.LoginResponse

/** State of a WeChat authorization: the server's login answer, or a message to show. */
data class WechatAuthUiState(
    val loginResponse: ApiResponse<LoginResponse>?,
    val toastMessage: String?,
) : UiState

/** Logs in with a WeChat authorization code (requestWechatLogin). */
class WechatAuthViewModel : BaseViewModel<WechatAuthUiState, Any, Any>() {
    override fun createInitialState() = WechatAuthUiState(null, null)
}
