package app.forgotpassword

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.article.ScreenLambda2
import app.register.ScreenDisplayedLogger
import app.ui3.ScreenComponents
import bridge.Lambdas

/**
 * 找回密码页 (route forgot_password): the title bar over the reset form (ScreenLambda2 7); once the
 * password is reset, [onDone].
 */
@Composable
fun ForgotPasswordScreen(onBack: () -> Unit, onDone: () -> Unit, viewModel: ForgotPasswordViewModel) {
    LaunchedEffect(Unit, Lambdas.`as`(ScreenDisplayedLogger(2, null, 10)))
    val state = viewModel.uiState.collectAsState()
    if (state.value.resetSuccess) {
        LaunchedEffect(Unit) { onDone() }
    }
    Scaffold(topBar = { ScreenComponents.TopAppBar(onBack, "找回密码") }) { padding ->
        ScreenLambda2(7, state, viewModel).invoke(padding)
    }
}

/** The reset form (ScreenLambda2 6) in a scrolling column, with the last error under it. */
@Composable
fun ForgotPasswordContent(state: ForgotPasswordUiState, onEvent: (ForgotPasswordUiEvent) -> Unit, modifier: Modifier) {
    Column(modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 24.dp)) {
        ScreenLambda2(6, state, onEvent).invoke(null)
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}
