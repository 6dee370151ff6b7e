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

    /** [ToastShown]: the message was shown, so it is cleared. */
    fun onEvent(event: Any) {
        if (event == ToastShown) updateUi { copy(toastMessage = null) }
    }
}

/** How a WeChat authorization ended: the user completed or cancelled it. */
sealed interface AuthEvent {
    data object Completed : AuthEvent
    data object Cancelled : AuthEvent
}

/** Sent to [WechatAuthViewModel.onEvent] once its toast message has been shown. */
data object ToastShown
