package app.galdelin

import androidx.compose.runtime.MutableState
import app.ble.ConnectionState
import app.ble.RopeBleService
import app.scanner.DeviceScanner
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal suspend fun collectStatesJob(
    repository: RopeBleService,
    selectedMode: MutableState<RopeMode>,
    isStarted: MutableState<Boolean>,
    isPaused: MutableState<Boolean>,
    scanner: DeviceScanner,
    session: RequestData,
    recordCommand: String,
    isCompleted: MutableState<Boolean>,
    isConnecting: MutableState<Boolean>,
    connectionState: MutableState<ConnectionState>,
    timer: ModeTimer,
    onStatus: (Any?) -> Unit,
    onDone: () -> Unit,
    uiState: MutableState<GaldeLinUiState>
) {
    // distinctUntilChanged skips repeated states, so the snapshot only reacts to real connection
    // transitions. The identity map changes nothing.
    repository.getConnectionStateView()
        .map { it }
        .distinctUntilChanged()
        .collect(CollectStatesSnapshot(selectedMode, isStarted, isPaused, scanner, repository, session, recordCommand, isCompleted, isConnecting, connectionState, timer, onStatus, onDone, uiState))
}
