package app.auth

import androidx.compose.ui.focus.FocusManager
import app.login.LoginEvent
import app.login.WechatLegacyLogin

/** A click that clears the focus first; [kind] 1 starts the WeChat login. */
class FocusedAction(
    private val focusManager: FocusManager,
    private val onEvent: Function1<*, Unit>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        focusManager.clearFocus()
        (onEvent as (LoginEvent) -> Unit)(WechatLegacyLogin)
    }
}
