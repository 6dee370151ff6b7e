/*
 * Hosts the create-competition form on CompetitionFormViewModel. It collects the state, forwards
 * every form event to onEvent, and lets DismissCollector turn the ViewModel's effects into
 * navigation. The back arrow sends BackClicked instead of navigating, so leaving goes through the
 * ViewModel.
 */
package app.competition2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.galdelin.ScreenStartupTask
import androidx.navigation.NavHostController
import app.register.ScreenRouteLambda
import bridge.Lambdas
import kotlinx.coroutines.CoroutineScope

/**
 * The create-competition route: the form, its messages and, when the ViewModel asks, the way back.
 * Without a navigator (as a preview shows it) leaving does nothing.
 */
@Composable
fun CreateCompetitionScreen(viewModel: CompetitionFormViewModel = viewModel(), navigator: NavHostController? = null) {
    val state by viewModel.uiState.collectAsState()
    // Remembered per ViewModel, so the form gets one lambda instance across recompositions.
    val onEvent: (UiEvent) -> Unit = remember(viewModel) { { viewModel.onEvent(it) } }
    val snackbarHostState = remember { SnackbarHostState() }
    LaunchedEffect(viewModel, ScreenStartupTask(viewModel, null, 3) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(viewModel) { viewModel.events.collect(DismissCollector(navigator, 0)) }
    // Keyed on the message, so each change restarts it; true selects the error path and false on
    // the next line the success path, and both share one snackbar state.
    LaunchedEffect(state.error) { ErrorSuccessLogger(true, state, snackbarHostState, onEvent).log() }
    LaunchedEffect(state.successMessage) { ErrorSuccessLogger(false, state, snackbarHostState, onEvent).log() }
    Scaffold(snackbarHost = Lambdas.`as`(ScreenRouteLambda(snackbarHostState, 0))) { padding ->
        Box(Modifier.padding(padding)) { CreateCompetitionContent(state, onEvent) { onEvent(BackClicked) } }
    }
}
