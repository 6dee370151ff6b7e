/*
 * Applies one selection event to the UI state, with the tag saying which event type source holds.
 */
package app.renleria

import app.galdelin.WorkoutMode

internal class SelectionStateUpdate(
    private val source: RopeItem,
    private val tag: Int,
) : (RenleRiaUiState) -> RenleRiaUiState {
    override fun invoke(it: RenleRiaUiState): RenleRiaUiState = when (tag) {
        0 -> {
            // Tag 0 needs source to be a ModeSelected, or this cast throws ClassCastException.
            // Changing mode restarts the clock: TIMED takes remainingSeconds from durationSeconds,
            // and other modes get 0.
            val mode = (source as ModeSelected).mode
            it.copy(
                selectedMode = mode,
                remainingSeconds = if (mode == WorkoutMode.TIMED) it.durationSeconds else 0,
                elapsedSeconds = 0,
                showTimePicker = false,
                showCountPicker = false,
            )
        }
        1 -> {
            // A new duration also resets the countdown; for example, 120 sets both fields to 120.
            val duration = (source as ContestEvent).durationSeconds
            it.copy(
                durationSeconds = duration,
                remainingSeconds = duration,
                showTimePicker = false,
            )
        }
        2 -> it.copy(targetCount = (source as RopeCountChanged).targetCount, showCountPicker = false)
        else -> it.copy(error = UNSUPPORTED_ERROR)
    }

    private companion object {
        private const val UNSUPPORTED_ERROR = "需要授予蓝牙和位置权限才能扫描设备"
    }
}
