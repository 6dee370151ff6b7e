package app.update

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.galdelin.InstallControlContent
import app.galdelin.UiActionHandler
import app.register.ScreenContent

/**
 * The app update dialog (ActionHandler 0): shown while the check, download or install asks for it.
 * A forced update cannot be closed; the action button follows the phase.
 */
@Composable
fun AppUpdateDialog(viewModel: AppUpdateViewModel) {
    val state by viewModel.uiStateFlow.collectAsState()
    if (!state.showDialog) return
    val forceUpdate = state.checkResult?.forceUpdate == 1
    val dismiss = ActionRunner(viewModel, 0)
    AlertDialog(
        onDismissRequest = { ConditionalAction(forceUpdate, 1, dismiss).invoke() },
        confirmButton = { ScreenContent(4, state, { viewModel.onAction(confirmAction(state)) }).invoke(currentComposer, 0) },
        dismissButton = { UpdateStateDialog(!forceUpdate, state, dismiss).invoke(currentComposer, 0) },
        text = { InstallControlContent(state, forceUpdate).InvokeComposable(currentComposer, 0) },
    )
}

/** What the dialog's action button asks for in [state]: the permission, a retry, the download or the install. */
private fun confirmAction(state: AppUpdateUiState): AppUpdateAction = when {
    state.needInstallPermission -> OpenInstallPermissionSettings
    state.phase == UpdateState.NeedUpdate -> Composer
    state.phase == UpdateState.ReadyToInstall -> ResetContinuation2
    state.phase == UpdateState.Error -> RetryAction
    else -> DismissAction
}

/**
 * Keeps the app update ViewModel told when the app comes back to the front (ActionHandler 1), so an
 * install held for the permission goes on (UiActionHandler 5).
 */
@Composable
fun AppUpdateLifecycle(viewModel: AppUpdateViewModel) {
    val owner = LocalLifecycleOwner.current
    DisposableEffect(owner, viewModel) { UiActionHandler(5, owner, viewModel).invoke(this) as DisposableEffectResult }
}
