/*
 * Each kind is a reducer that the login view model applies through sendAction. They set error
 * messages for failed checks and WeChat, clear busy flags, note a sent code, switch the login
 * method and leave WeChat binding.
 */
package app.login

/** Reducers of the login state, selected by [kind]. */
class State(private val kind: Int) : (LoginUiState) -> LoginUiState {
    /**
     * Any kind without a branch, 13 among them, only clears the error.
     */
    override fun invoke(state: LoginUiState): LoginUiState = when (kind) {
        0 -> state.copy(isLoading = false, error = "无法打开微信，请稍后重试")
        1 -> state.copy(error = "请先完成微信授权")
        2 -> state.copy(error = "请输入有效的11位手机号码")
        3 -> state.copy(error = "请输入 4-6 位短信验证码")
        4 -> state.copy(error = "密码长度不能少于4位")
        5 -> state.copy(error = "请输入 4-6 位短信验证码")
        6 -> state.copy(isLoading = false)
        7 -> state.copy(sendingCode = false)
        // Kind 8 runs before a code request and kind 7 when its response arrives. The send button
        // stays disabled while the request is in flight.
        8 -> state.copy(sendingCode = true, error = null)
        9 -> state.copy(successMessage = "验证码已发送")
        10 -> state.copy(
            loginMode = if (state.loginMode == LoginMode.PASSWORD) LoginMode.SMS_CODE else LoginMode.PASSWORD,
            error = null,
        )
        11 -> state.copy(wechatBindTicket = null, wechatNickname = "", loginMode = LoginMode.PASSWORD, error = null)
        12 -> state.copy(successMessage = null)
        14 -> state.copy(isLoading = false, error = "已取消微信授权")
        else -> state.copy(error = null)
    }
}
