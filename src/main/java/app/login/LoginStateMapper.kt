package app.login

import androidx.lifecycle.viewModelScope
import app.article.ArticleStateMapper
import data.remote.dto.ApiResponse
import data.remote.dto.LoginResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Takes a login request's response, selected by [kind]: 1 an SMS code sent (60 s countdown),
 * 2 the WeChat mobile binding (already applied), 3 password login, 4 SMS-code login. A response
 * with a code other than 0 shows the server's message.
 */
class LoginStateMapper(private val viewModel: LoginViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                val response = value as ApiResponse<*>
                viewModel.sendAction(State(7))
                if (response.code == 0) {
                    viewModel.sendAction(State(9))
                    viewModel.viewModelScope.launch {
                        for (seconds in 60 downTo 0) {
                            viewModel.sendAction(LoginStateUpdater(seconds, 4))
                            if (seconds > 0) delay(1000L)
                        }
                    }
                } else {
                    viewModel.sendAction(ArticleStateMapper(response, 10))
                }
            }
            2 -> Unit
            else -> {
                val response = value as ApiResponse<*>
                val data = response.data
                if (response.code == 0 && data is LoginResponse) {
                    LoginViewModel.handleLoginResponse(viewModel, data)
                    viewModel.sendEffect(LoginSucceeded)
                } else {
                    viewModel.sendAction(ArticleStateMapper(response, if (kind == 3) 12 else 13))
                }
                viewModel.sendAction(State(6))
            }
        }
    }
}
