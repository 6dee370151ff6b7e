package collectors

import app.article.ApiRequestCoroutine
import app.devices.BindingReducer
import app.feedback.AccountBindViewModel
import app.feedback.ErrorResultMapper
import app.prefs.PendingBindStore
import app.wechat.WechatAuthResult
import data.remote.dto.ApiResponse
import data.remote.dto.WechatLoginRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes the app-wide events (events.EventBus) for the screen of [sink]; kind 4 is the account
 * page's: WeChat's answer to its bind request binds WeChat to the signed-in account.
 */
class EventCollector(private val sink: AccountBindViewModel, private val kind: Int) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Login answers are the login screen's.
        if (value !is WechatAuthResult || !value.forBind) return
        PendingBindStore.clearPending()
        sink.wxLaunching = false
        // A refused or cancelled authorization binds nothing.
        val code = value.code
        if (value.errCode != 0 || code == null) return
        sink.launchRequest(
            block = ApiRequestCoroutine(5, WechatLoginRequest(code, state = value.state)),
            onSuccess = { response ->
                response as ApiResponse<*>
                sink.updateState(BindingReducer(response, if (response.code == 0 && response.data != null) 2 else 3))
            },
            onError = ErrorResultMapper(sink, 1),
        )
    }
}
