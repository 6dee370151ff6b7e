package app.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.login.LoginMode
import app.login.LoginUiState
import app.theme.AppPalette

/** A label read off a screen's state; [kind] 6 names the login method the form can switch to. */
class StateLabel(private val state: Any, private val kind: Int) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val login = state as LoginUiState
        Text(if (login.loginMode == LoginMode.PASSWORD) "验证码登录" else "密码登录", color = AppPalette.textSecondary)
    }
}
