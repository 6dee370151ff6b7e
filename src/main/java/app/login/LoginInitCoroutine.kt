package app.login

import app.competition2.UiStateUpdater
import app.galdelin.loginByWechat
import app.wechat.WechatAuthResult
import events.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs for the login screen's lifetime: takes the WeChat authorizations the WeChat app answers
 * for a login and logs in with their code.
 */
class LoginInitCoroutine(
    private val viewModel: LoginViewModel,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EventBus.events.collect { event ->
            if (event !is WechatAuthResult || event.forBind) return@collect
            if (event.errCode != 0 || event.code == null) {
                viewModel.sendAction(State(14))
                return@collect
            }
            viewModel.sendAction(UiStateUpdater(23))
            viewModel.launchRequest(
                { viewModel.loginByWechat(event.code, event.state.orEmpty()) },
                {},
                LoginActionHandler(viewModel, 2),
            )
        }
    }
}
