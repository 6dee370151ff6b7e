package app.renleria

import app.ble.GamePhase
import app.ble.RopeSession
import app.device.RopeDevice
import app.galdelin.WorkoutMode
import app.base.UiState

/**
 * Only isLoading has a default, so every other field must be given when the state is built.
 */
data class RenleRiaUiState(
    val isLoading: Boolean = false,
    val error: String?,
    val phase: GamePhase,
    val sessions: List<RopeSession>,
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
    val systemGattCount: Int,
    val resultAborted: Boolean,
    val showDisconnectDialog: Boolean,
) : UiState {
    /**
     * Ordered by currentCount, highest first, and recomputed on each read. sortedByDescending is
     * stable, so ties keep their order in sessions.
     */
    val sortedSessions: List<RopeSession>
        get() = sessions.sortedByDescending { it.currentCount }

    // At most six ropes, and only while the game is being set up.
    val canAddSession: Boolean
        get() = sessions.size < 6 && phase == GamePhase.Setup
}

/** The rope's count in this round: since its baseline, never below zero. */
val RopeSession.currentCount: Int
    get() = (lastCount - baselineCount).coerceAtLeast(0)
