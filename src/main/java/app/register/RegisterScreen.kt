/*
 * Hosts the register route. It uses the given ViewModel or obtains one, collects its uiState, and
 * routes form input through a remembered handler to onEvent. It hands the ViewModel's one-shot
 * events to onRegistered's collector and shows state errors in a snackbar. SendCodeButton draws
 * the form's send-code button from ScreenContent tag 0.
 */
package app.register

import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui3.ScreenComponents
import bridge.Lambdas

/**
 * Route `register`: the register form of [viewModel]; a registered account calls [onRegistered],
 * the agreement's documents go to [onNavigate] with their route.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun RegisterScreen(
    viewModel: FormStateFactory?,
    onBack: () -> Unit,
    onRegistered: () -> Unit,
    onNavigate: (String) -> Unit,
) {
    LaunchedEffect(Unit, Lambdas.`as`(ScreenDisplayedLogger(2, null, 0)))
    // A null viewModel falls back to one from the current ViewModel store owner.
    val model = viewModel ?: viewModel<FormStateFactory>()
    val state by model.uiState.collectAsState()
    // The handler is rebuilt only when model changes, so recompositions reuse it.
    val onInput = remember(model) {
        RegisterEventHandler(1, model, FormStateFactory::class.java, "onEvent", "onEvent(Lapp/register/RegisterEvent;)V", 0, 0)
    }
    val snackbarHostState = remember { SnackbarHostState() }
    // The key is model, so a different model restarts the collection.
    LaunchedEffect(model) { model.events.collect(EventDispatchCollector(onRegistered, 0)) }
    // This runs whenever error changes; null does nothing. showSnackbar suspends until the
    // snackbar ends, and only then is DEFAULT sent. The same error set again without an
    // intervening change does not relaunch this effect.
    LaunchedEffect(state.error) {
        val error = state.error
        if (error != null) {
            snackbarHostState.showSnackbar("ERROR::$error")
            onInput(AgreementSignal.DEFAULT)
        }
    }
    Scaffold(
        topBar = { ScreenComponents.TopAppBar(onBack, "注册") },
        snackbarHost = Lambdas.`as`(ScreenRouteLambda(snackbarHostState, 0)),
    ) { paddingValues ->
        RegisterFormContent(paddingValues, state, { onInput(it) }, onNavigate)
    }
}

/** The register form's send-code button ([ScreenContent] tag 0). */
@Composable
fun SendCodeButton(state: RegisterUiState, onInput: (RegisterInputEvent) -> Unit) =
    ScreenContent(0, state, onInput).invoke(currentComposer, 0)
