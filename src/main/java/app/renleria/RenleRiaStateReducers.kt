package app.renleria

import app.ble.GamePhase
import app.galdelin.WorkoutMode

/** A reconnect of [address] begins: it shows as connecting and the last error is cleared. */
internal class ReconnectRequested(private val address: String) : (RenleRiaUiState) -> RenleRiaUiState {
    override fun invoke(it: RenleRiaUiState): RenleRiaUiState = it.copy(error = null, connectingAddress = address)
}

/** A reconnect ended; a null [message] means it succeeded and clears the error. */
internal class ReconnectFinished(private val message: String?) : (RenleRiaUiState) -> RenleRiaUiState {
    override fun invoke(it: RenleRiaUiState): RenleRiaUiState = it.copy(connectingAddress = null, error = message)
}

internal val CountdownStarted = StateUpdater(0)

internal class CountdownTicked(private val seconds: Int) : (RenleRiaUiState) -> RenleRiaUiState {
    override fun invoke(it: RenleRiaUiState): RenleRiaUiState = it.copy(countdownValue = seconds)
}

/** The round runs; a TIMED round starts with its whole duration remaining. */
internal class CountdownCompleted(
    private val mode: WorkoutMode,
    private val durationSeconds: Int,
) : (RenleRiaUiState) -> RenleRiaUiState {
    override fun invoke(it: RenleRiaUiState): RenleRiaUiState = it.copy(
        phase = GamePhase.Running,
        countdownValue = 0,
        remainingSeconds = if (mode == WorkoutMode.TIMED) durationSeconds else 0,
        elapsedSeconds = 0,
    )
}
