package app.register

import androidx.lifecycle.viewModelScope
import app.article.ArticleStateMapper
import app.article.ErrorReducer
import app.article.StateReducer
import app.article.StateReducer2
import app.remote.UserApiService
import data.remote.dto.ApiResponse
import data.remote.dto.RegisterRequest
import data.remote.dto.SendSmsCodeRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** The register screen's ViewModel, as RegisterEventHandler receives it. */
typealias EventEffect = FormStateFactory

/** The register screen's events under the names its form sends them. */
typealias RegisterInputEvent = RegisterEvent

/** The 注册 button. */
val RegisterClicked: AgreementSignal = AgreementSignal.FALLBACK

/**
 * The register screen's requests, selected by [kind]: 0 sends an SMS code to the form's number,
 * 1 registers the form's account.
 */
class CompetitionFormState(
    private val form: RegisterUiState,
    private val viewModel: FormStateFactory,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend () -> ApiResponse<*> {
    override suspend fun invoke(): ApiResponse<*> = when (kind) {
        0 -> {
            viewModel.updateState(StateReducer2(2))
            UserApiService.sendSmsCode(SendSmsCodeRequest(form.phoneNumber))
        }
        else -> {
            viewModel.updateState(StateReducer2(3))
            UserApiService.register(RegisterRequest(form.phoneNumber, form.password, form.verificationCode))
        }
    }
}

/**
 * Takes a register request's response ([kind] as in [CompetitionFormState]): a sent code starts
 * the 60 s countdown, a registered account ends the screen; a refusal shows the server's message.
 */
class GattConstants(private val viewModel: FormStateFactory, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val response = value as ApiResponse<*>
        when (kind) {
            0 -> if (response.code == 0) {
                viewModel.viewModelScope.launch {
                    for (seconds in 60 downTo 1) {
                        viewModel.updateState(StateReducer(seconds, 3))
                        delay(1000L)
                    }
                    viewModel.updateState(StateReducer2(7))
                }
            } else {
                viewModel.updateState(ArticleStateMapper(response, 2))
            }
            else -> if (response.code == 0) {
                viewModel.updateState(StateReducer2(8))
                viewModel.sendEffect(RegisterStatus)
            } else {
                viewModel.updateState(ArticleStateMapper(response, 3))
            }
        }
    }
}

/** Shows why a register request failed ([kind] as in [CompetitionFormState]). */
class DismissErrorRequested(private val viewModel: FormStateFactory, private val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.updateState(ErrorReducer(error, if (kind == 0) 2 else 1))
    }
}
