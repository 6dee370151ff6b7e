// Written for the register / forgot_password routes; waits in pending/ for app/register/ScreenContent.kt
// (tags 0 and 7, the send-code buttons) and app/article/ScreenLambda2.kt (cases 6-7, the reset form).
// Once those compile: JumpRopeScreens.JumpRopeScaffold(viewModel, onBack, onRegistered, onNavigate,
// composer, changed) = composer.call { RegisterScreen(...) }, io.ktor.utils.io.h0_2.m(onBack,
// onResetDone, viewModel, composer, changed) = composer.call { ForgotPasswordScreen(...) }, and
// io.ktor.utils.io.l(state, onEvent, modifier) = ForgotPasswordContent(state, onEvent, modifier).
package app.register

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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui3.ActionContent

/**
 * Route `register`: the register form of [viewModel]; a registered account calls [onRegistered],
 * the agreement's documents go to [onNavigate] with their route.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun RegisterScreen(
    viewModel: FormStateFactory?,
    onBack: () -> Unit,
    onRegistered: () -> Unit,
    onNavigate: (String) -> Unit,
) {
    val model = viewModel ?: viewModel<FormStateFactory>()
    val state by model.uiState.collectAsState()
    val onInput = remember(model) {
        RegisterEventHandler(1, model, FormStateFactory::class.java, "onEvent", "onEvent(Lapp/register/RegisterEvent;)V", 0, 0)
    }
    val snackbarHostState = remember { SnackbarHostState() }
    LaunchedEffect(model) { model.events.collect(EventDispatchCollector(onRegistered, 0)) }
    LaunchedEffect(state.error) {
        val error = state.error
        if (error != null) {
            snackbarHostState.showSnackbar("ERROR::$error")
            onInput(AgreementSignal.DEFAULT)
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("注册") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState, snackbar = ActionContent.messageItem as @Composable (SnackbarData) -> Unit) },
    ) { paddingValues ->
        RegisterFormContent(paddingValues, state, { onInput(it) }, onNavigate)
    }
}

/** The register form's send-code button ([ScreenContent] tag 0). */
@Composable
fun SendCodeButton(state: RegisterUiState, onInput: (RegisterInputEvent) -> Unit) =
    ScreenContent(0, state, onInput).invoke(currentComposer, 0)
