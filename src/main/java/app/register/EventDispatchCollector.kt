package app.register

import app.forgotpassword.ForgotPasswordStatus
import app.login.LoginState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs onMatch when the emitted value fits kind. Any other value throws, and the exception
 * propagates out of collect.
 */
class EventDispatchCollector(private val onMatch: () -> Unit, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> if (value is RegisterStatus) onMatch() else throw NoWhenBranchMatchedException()
            // Matches only the Success value, not every ForgotPasswordStatus.
            1 -> if (value == ForgotPasswordStatus.Success) onMatch() else throw NoWhenBranchMatchedException()
            else -> if (value is LoginState) onMatch() else throw NoWhenBranchMatchedException()
        }
    }
}
