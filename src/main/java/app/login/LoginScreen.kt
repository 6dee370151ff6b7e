package app.login

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.viewmodel.compose.viewModel
import app.register.EventDispatchCollector
import app.theme.AppPalette
import app.register.ScreenRouteLambda
import bridge.Lambdas

/** The login form's button contents, [LoginButtonContent], under the names the form reads. */
internal typealias LoginSlots = LoginButtonContent

internal val LoginButtonContent.bindTextButtonLabel: @Composable RowScope.() -> Unit get() = retryWechatLogin
internal val LoginButtonContent.leftTextButtonLabel: @Composable RowScope.() -> Unit get() = forgotPassword
internal val LoginButtonContent.alternateLoginLabel: @Composable RowScope.() -> Unit get() = wechatLogin
internal val LoginButtonContent.codePlaceholder: @Composable () -> Unit get() = { Text("验证码") }

/**
 * Route `login`: the form of [viewModel]. A stored session calls [onLoginSuccess] (so does 跳过);
 * 忘记密码 calls [onForgotPassword], 注册账号 [onRegister], and the agreement's documents go to
 * [onNavigate] with their route.
 */
@Composable
fun LoginScreen(
    viewModel: LoginViewModel?,
    onLoginSuccess: () -> Unit,
    onRegister: () -> Unit,
    onForgotPassword: () -> Unit,
    onNavigate: (String) -> Unit,
) {
    val model = viewModel ?: viewModel<LoginViewModel>()
    val state by model.uiState.collectAsState()
    val onEvent = remember(model) { LoginActionHandler(model, 0) }
    LaunchedEffect(model) { model.events.collect(EventDispatchCollector(onLoginSuccess, 2)) }
    LoginScreenBody(
        state,
        onEvent,
        onLoginSuccess,
        onForgotPassword,
        { route -> if (route == "register") onRegister() else onNavigate(route) },
    )
}

/** The login screen for [state]: the form, its messages as snackbars, and the way to register. */
@Suppress("UNCHECKED_CAST")
@Composable
fun LoginScreenBody(
    state: LoginUiState,
    onEvent: (LoginEvent) -> Unit,
    onSkip: () -> Unit,
    onAction: () -> Unit,
    onNavigate: (String) -> Unit,
) {
    val snackbarHostState = remember { SnackbarHostState() }
    LaunchedEffect(state.error) { ResultMessageCoroutine(state, snackbarHostState, onEvent, 0)() }
    LaunchedEffect(state.successMessage) { ResultMessageCoroutine(state, snackbarHostState, onEvent, 1)() }
    val focusManager = LocalFocusManager.current
    Scaffold(
        snackbarHost = Lambdas.`as`(ScreenRouteLambda(snackbarHostState, 0)),
        bottomBar = {
            if (state.wechatBindTicket == null) {
                TextButton(onClick = { onNavigate("register") }, content = LoginSlots.register)
            }
        },
        containerColor = AppPalette.background,
    ) { paddingValues ->
        LoginScreenContent(
            paddingValues,
            state.wechatBindTicket != null,
            onSkip,
            state,
            onEvent,
            focusManager,
            onAction,
            onNavigate,
        )
    }
}

/** The login form's fields and buttons. */
@Composable
internal fun ColumnScope.LoginForm(
    isBindingWechat: Boolean,
    state: LoginUiState,
    onEvent: (LoginEvent) -> Unit,
    focusManager: FocusManager,
    onAction: () -> Unit,
    onNavigate: (String) -> Unit,
) = LoginScreenLambda(isBindingWechat, state, onEvent, focusManager, onAction, onNavigate)(this)

/** The login button: clears the focus, then logs in (or, for WeChat, binds the mobile number). */
class LoginClickAction(
    private val focusManager: FocusManager,
    private val isBound: Boolean,
    private val onEvent: Function1<*, Unit>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        focusManager.clearFocus()
        (onEvent as (LoginEvent) -> Unit)(if (isBound) SubmitSmsLogin else SubmitPasswordLogin)
    }
}

/** The SMS-code field's trailing button ([kind] 0): sends a code. */
class CodeFieldTrailing(
    private val state: LoginUiState,
    private val onEvent: Function1<*, Unit>,
    private val kind: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() = SendSmsCodeButton(state, onEvent as (LoginEvent) -> Unit)
}

/** The fields of one login method: [kind] 0 the password, 1 the SMS code. */
class LoginMethodFields(
    private val state: LoginUiState,
    private val onEvent: Function1<*, Unit>,
    private val kind: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val handler = onEvent as (LoginEvent) -> Unit
        if (kind == 0) scope.PasswordFieldContent(state, handler) else scope.SmsCodeFieldContent(state, handler)
    }
}

/** Sends an SMS code; shows the seconds left until another may be sent. */
@Composable
internal fun SendSmsCodeButton(state: LoginUiState, onEvent: (LoginEvent) -> Unit) {
    TextButton(
        onClick = { onEvent(SendSmsCode) },
        enabled = state.countdown <= 0 && !state.sendingCode,
    ) {
        Text(if (state.countdown > 0) "${state.countdown}s" else "获取验证码")
    }
}
