// Written for the register / forgot_password routes; waits in pending/ for app/register/ScreenContent.kt
// (tags 0 and 7, the send-code buttons) and app/article/ScreenLambda2.kt (cases 6-7, the reset form).
// Once those compile: JumpRopeScreens.JumpRopeScaffold(viewModel, onBack, onRegistered, onNavigate,
// composer, changed) = composer.call { RegisterScreen(...) }, io.ktor.utils.io.h0_2.m(onBack,
// onResetDone, viewModel, composer, changed) = composer.call { ForgotPasswordScreen(...) }, and
// io.ktor.utils.io.l(state, onEvent, modifier) = ForgotPasswordContent(state, onEvent, modifier).
package app.forgotpassword

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.article.ScreenLambda2
import app.register.EventDispatchCollector
import app.ui3.ActionContent

/**
 * Route `forgot_password`: the reset form of [viewModel]; a reset password calls [onResetDone]
 * (back to login).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun ForgotPasswordScreen(viewModel: ForgotPasswordViewModel?, onBack: () -> Unit, onResetDone: () -> Unit) {
    val model = viewModel ?: viewModel<ForgotPasswordViewModel>()
    val state = remember(model) { mutableStateOf(model.uiState.value) }
    LaunchedEffect(model) { model.uiState.collect { state.value = it } }
    LaunchedEffect(model) { model.events.collect(EventDispatchCollector(onResetDone, 1)) }
    val snackbarHostState = remember { SnackbarHostState() }
    LaunchedEffect(state.value.error) {
        val error = state.value.error
        if (error != null) {
            snackbarHostState.showSnackbar("ERROR::$error")
            model.dispatch(EffectHandler.cancel)
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("忘记密码") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState, snackbar = ActionContent.messageItem as @Composable (SnackbarData) -> Unit) },
    ) { paddingValues -> ScreenLambda2(7, state, model)(paddingValues) }
}

/** The reset form ([ScreenLambda2] case 6) in a scrolling column. */
@Composable
fun ForgotPasswordContent(state: ForgotPasswordUiState, onEvent: (ForgotPasswordUiEvent) -> Unit, modifier: Modifier) =
    Column(modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 24.dp)) {
        ScreenLambda2(6, state, onEvent)(null)
    }
