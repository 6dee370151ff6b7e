/*
 * Turns login screen events into view-model actions and, for other kinds, turns request failures
 * into error reducers. The kind given at construction picks the role: kind 0 treats each value as
 * a LoginEvent, checks the current uiState, and then either sends a state action or calls
 * launchRequest. Every other kind treats the value as a Throwable. Handlers of kinds 1, 3, 4 and 5
 * are built here or in LoginViewModel and passed as the third argument of launchRequest, so one
 * class serves as both the event sink and the failure callback.
 */
package app.login

import app.article.ErrorReducer
import app.bridge.WxApiHolder
import app.common.StateReducer
import com.obbedex.jump.MumuApplication

class LoginActionHandler(
    private val viewModel: LoginViewModel,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            // A value of the wrong type for the handler's kind throws ClassCastException at this
            // cast.
            0 -> onAction(value as LoginEvent)
            else -> onError(value as Throwable)
        }
    }

    private fun onAction(value: LoginEvent) {
        val messageChannel = viewModel
        val stateFlow = messageChannel.uiState
        when (value) {
            is PhoneNumberChanged -> messageChannel.sendAction(LoginStateUpdater(value, 0))

            is PasswordChanged -> messageChannel.sendAction(LoginStateUpdater(value, 1))

            is SmsCodeChanged -> messageChannel.sendAction(LoginStateUpdater(value, 2))

            is CategoryChanged -> messageChannel.sendAction(LoginStateUpdater(value, 3))

            SubmitPasswordLogin -> {
                val s = stateFlow.value
                val wechatTicket = s.wechatBindTicket
                // A blank ticket counts as no ticket. With a ticket, the bind flow goes to
                // submitSmsLogin before the agreement, phone and mode checks below, so those
                // checks are not run here.
                if (wechatTicket != null && !wechatTicket.isBlank()) {
                    messageChannel.submitSmsLogin()
                    return
                }
                if (!s.agreed) {
                    messageChannel.sendAction(StateReducer(25))
                    return
                }
                // Only the length is checked: a 10- or 12-character number is rejected, and any 11
                // characters pass.
                if (s.phoneNumber.length != 11) {
                    messageChannel.sendAction(StateReducer(26))
                    return
                }
                when (s.loginMode) {
                    LoginMode.PASSWORD -> {
                        // For example, a 3-character password stops here with State(4), while a
                        // 4-character one goes on to the request.
                        if (s.password.length < 4) {
                            messageChannel.sendAction(State(4))
                            return
                        }
                        messageChannel.launchRequest(
                            LoginRequestAction(s, messageChannel, null, 0),
                            LoginStateMapper(messageChannel, 3),
                            LoginActionHandler(messageChannel, 4),
                        )
                    }

                    LoginMode.SMS_CODE -> {
                        // Accepts 4, 5 or 6 characters; "123" or a 7-character code is rejected
                        // with State(5).
                        if (s.smsCode.length !in 4..6) {
                            messageChannel.sendAction(State(5))
                            return
                        }
                        messageChannel.launchRequest(
                            LoginRequestAction(s, messageChannel, null, 1),
                            LoginStateMapper(messageChannel, 4),
                            LoginActionHandler(messageChannel, 5),
                        )
                    }
                }
            }

            SendSmsCode -> {
                val s = stateFlow.value
                // Sending a code checks only the phone length, not the agreement flag.
                if (s.phoneNumber.length != 11) {
                    messageChannel.sendAction(StateReducer(24))
                    return
                }
                messageChannel.launchRequest(
                    LoginRequestAction(s, messageChannel, null, 2),
                    LoginStateMapper(messageChannel, 1),
                    LoginActionHandler(messageChannel, 1),
                )
            }

            WechatLoginClicked -> {
                messageChannel.sendAction(State(10))
            }

            WechatLegacyLogin -> {
                if (!stateFlow.value.agreed) {
                    messageChannel.sendAction(StateReducer(27))
                    return
                }
                val application = MumuApplication.instance
                WxApiHolder.init(application)
                val api = WxApiHolder.api
                // WxApiHolder.init runs on every tap before api is read. A null api or a missing
                // WeChat app ends the flow with code 28.
                if (api == null || !api.isWXAppInstalled) {
                    messageChannel.sendAction(StateReducer(28))
                    return
                }
                // Code 29 is sent before the launch attempt. If login returns false, State(0) is
                // sent after it.
                messageChannel.sendAction(StateReducer(29))
                val launched = WxApiHolder.login(application)
                if (!launched) {
                    messageChannel.sendAction(State(0))
                }
            }

            PrivacyClicked -> messageChannel.sendAction(State(11))
            SubmitSmsLogin -> messageChannel.submitSmsLogin()
            RetryLoginClicked -> messageChannel.sendAction(State(12))
            ForgotPasswordClicked -> messageChannel.sendAction(State(13))
        }
    }

    private fun onError(t: Throwable) {
        // For example, a failure given to LoginActionHandler(viewModel, 5), the SMS-code login
        // handler, falls to else and yields ErrorReducer(t, 18). Kind 1, used by SendSmsCode,
        // yields 15.
        viewModel.sendAction(ErrorReducer(t, when (kind) {
            1 -> 15
            2 -> 14
            3 -> 16
            4 -> 17
            else -> 18
        }))
    }
}
