/*
 * Wires the forgot-password view model into a Scaffold. Its uiState flow is mirrored into local
 * Compose state for the form, and one-off events are collected separately so the page can finish.
 * Error handling is a loop: a non-null error is shown in the snackbar, then cancel is dispatched
 * back to the view model.
 */
package app.forgotpassword

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.article.ScreenLambda2
import app.register.EventDispatchCollector
import app.register.ScreenDisplayedLogger
import app.ui3.ScreenComponents
import bridge.Lambdas
import app.register.ScreenRouteLambda

/**
 * 找回密码页 (route forgot_password): the title bar over the reset form (ScreenLambda2 7); errors show
 * in the snackbar, and once the password is reset, [onDone] (back to login).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ForgotPasswordScreen(onBack: () -> Unit, onDone: () -> Unit, viewModel: ForgotPasswordViewModel) {
    LaunchedEffect(Unit, Lambdas.`as`(ScreenDisplayedLogger(2, null, 10)))
    // Seeded with the flow's current value, so the first frame already has a form before the
    // collector below starts. Keyed on viewModel, so a new view model starts fresh.
    val state = remember(viewModel) { mutableStateOf(viewModel.uiState.value) }
    LaunchedEffect(viewModel) { viewModel.uiState.collect { state.value = it } }
    // One-off events go to EventDispatchCollector together with onDone; the collector stops when
    // the page leaves composition.
    LaunchedEffect(viewModel) { viewModel.events.collect(EventDispatchCollector(onDone, 1)) }
    val snackbarHostState = remember { SnackbarHostState() }
    // Runs again only when the error value changes, so a recomposition with the same error does
    // not show it twice.
    LaunchedEffect(state.value.error) {
        val error = state.value.error
        if (error != null) {
            // showSnackbar suspends until the snackbar is dismissed or times out, so cancel is
            // dispatched only after the message has gone.
            snackbarHostState.showSnackbar("ERROR::$error")
            viewModel.dispatch(EffectHandler.cancel)
        }
    }
    Scaffold(
        topBar = { ScreenComponents.TopAppBar(onBack, "找回密码") },
        snackbarHost = Lambdas.`as`(ScreenRouteLambda(snackbarHostState, 0)),
    ) { padding -> ScreenLambda2(7, state, viewModel).invoke(padding) }
}

/** The reset form (ScreenLambda2 6) in a scrolling column. */
@Composable
fun ForgotPasswordContent(state: ForgotPasswordUiState, onEvent: (ForgotPasswordUiEvent) -> Unit, modifier: Modifier) =
    Column(modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 24.dp)) {
        ScreenLambda2(6, state, onEvent).invoke(null)
    }
