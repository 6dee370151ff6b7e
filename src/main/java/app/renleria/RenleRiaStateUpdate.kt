/*
 * Maps an integer tag to one fixed change of RenleRiaUiState, each returning a copy in which only
 * the named fields differ. Most of tags 0–27 flip one or two dialog, sheet or picker flags, or set
 * an error message. Tag 28 resets the round to setup, and any other tag clears the error.
 */
package app.renleria

import app.ble.GamePhase
import app.galdelin.WorkoutMode

// UI state transitions, chosen by tag.
internal class RenleRiaStateUpdate(
    private val tag: Int,
) : (RenleRiaUiState) -> RenleRiaUiState {
    /**
     * The tag is fixed at construction, so one instance always applies the same change, and it can
     * be passed wherever a (RenleRiaUiState) -> RenleRiaUiState updater is expected.
     */
    override fun invoke(it: RenleRiaUiState): RenleRiaUiState = when (tag) {
        0 -> it.copy(showAbortConfirm = true)
        1 -> it.copy(showAbortConfirm = false)
        2 -> it.copy(showAbortConfirm = false)
        3 -> it.copy(showScanSheet = false)
        4 -> it.copy(showBelowRecommendConfirm = false)
        5 -> it.copy(showBelowRecommendConfirm = false)
        6 -> it.copy(error = STOP_ALL_ERROR)
        7 -> it.copy(error = "请设置大于 0 的时长", showTimePicker = false)
        8 -> it.copy(showResumeCountdown = true)
        9 -> it.copy(error = "请设置大于 0 的目标次数", showCountPicker = false)
        10 -> it.copy(error = "请至少连接 1 条跳绳")
        11 -> it.copy(error = "请先设置比赛时长")
        12 -> it.copy(error = "请先设置目标次数")
        13 -> it.copy(showBelowRecommendConfirm = true)
        14 -> it.copy(error = "最多同时连接 6 条跳绳")
        15 -> it.copy(showResumeCountdown = false)
        // Tag 16 clears the error and closes the scan sheet, the below-recommend confirmation and
        // both pickers, but leaves showAbortConfirm and showResumeCountdown unchanged.
        16 -> it.copy(
            error = null,
            showScanSheet = false,
            showBelowRecommendConfirm = false,
            showTimePicker = false,
            showCountPicker = false,
        )
        17 -> it.copy(error = "最多同时连接 6 条跳绳")
        18 -> it.copy(showScanSheet = true)
        19 -> it.copy(isPaused = true)
        20 -> it.copy(showAbortConfirm = false, showResumeCountdown = false)
        21 -> it.copy(error = "需要授予蓝牙和位置权限才能扫描设备")
        22 -> it.copy(error = "请先开启蓝牙")
        23 -> it.copy(error = "最多同时连接 6 条跳绳")
        24 -> it.copy(showTimePicker = true, showCountPicker = false)
        25 -> it.copy(showTimePicker = false)
        26 -> it.copy(showTimePicker = false, showCountPicker = true)
        27 -> it.copy(showCountPicker = false)
        // Resets the round to Setup and keeps sessions, mode, duration and target count. For
        // example, TIMED with durationSeconds 90 gives remainingSeconds 90, and any other mode
        // gives 0.
        28 -> {
            val remainingSeconds =
                if (it.selectedMode == WorkoutMode.TIMED) it.durationSeconds else 0
            it.copy(
                error = null,
                phase = GamePhase.Setup,
                showAbortConfirm = false,
                countdownValue = 0,
                remainingSeconds = remainingSeconds,
                elapsedSeconds = 0,
                isPaused = false,
                showResumeCountdown = false,
            )
        }
        else -> it.copy(error = null)
    }

    companion object {
        private const val STOP_ALL_ERROR = "比赛中不可重连，断线绳本局成绩已作废"
    }
}
