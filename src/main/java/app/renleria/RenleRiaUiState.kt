package app.renleria

import app.ble.GamePhase
import app.device.RopeDevice
import app.galdelin.WorkoutMode
import app.ui.UiState

/**
 * Only isLoading has a default, so every other field must be given when the state is built.
 */
data class RenleRiaUiState(
    val isLoading: Boolean = false,
    val error: String?,
    val phase: GamePhase,
    val sessions: List<RenleRiaSession>,
    val isScanning: Boolean,
    val showScanSheet: Boolean,
    val availableDevices: List<RopeDevice>,
    val connectingAddress: String?,
    val showBelowRecommendConfirm: Boolean,
    val showAbortConfirm: Boolean,
    val selectedMode: WorkoutMode,
    val durationSeconds: Int,
    val targetCount: Int,
    val showTimePicker: Boolean,
    val showCountPicker: Boolean,
    val countdownValue: Int,
    val remainingSeconds: Int,
    val elapsedSeconds: Int,
    val isPaused: Boolean,
    val showResumeCountdown: Boolean,
) : UiState {
    /**
     * Ordered by totalSkipCount, highest first, and recomputed on each read. sortedByDescending is
     * stable, so ties keep their order in sessions.
     */
    val sortedSessions: List<RenleRiaSession>
        get() = sessions.sortedByDescending { it.countUiState.totalSkipCount }

    // At most six ropes, and only while the game is being set up.
    val canAddSession: Boolean
        get() = sessions.size < 6 && phase == GamePhase.Setup
}
