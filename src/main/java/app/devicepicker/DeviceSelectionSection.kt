package app.devicepicker

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.competition2.CreateCompetitionUiState
import app.competition2.FormSubmitted
import app.competition2.UiEvent
import app.ui.components.PrimaryButton

/** The create-competition form's last entry: "创建竞赛", which sends the form when [enabled]. */
@Composable
fun DeviceSelectionSection(uiState: CreateCompetitionUiState, onEvent: (UiEvent) -> Unit, enabled: Boolean) {
    PrimaryButton("创建竞赛", { onEvent(FormSubmitted) }, Modifier.fillMaxWidth(), enabled = enabled, loading = uiState.isLoading)
}
