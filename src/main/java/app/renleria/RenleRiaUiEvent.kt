package app.renleria

/**
 * Input events of the multi-rope screen, handled by [RenleRiaViewModel.onUiEvent]. The events
 * that carry a value stand in their own files (DeviceSelected, ModeSelected, ...).
 */
sealed interface RenleRiaUiEvent {
    data object Exit : RenleRiaUiEvent
    data object DismissConfirm : RenleRiaUiEvent
    data object CancelClicked : RenleRiaUiEvent
    data object StartScan : RenleRiaUiEvent
    data object ScanStopClicked : RenleRiaUiEvent
    data object DismissSheet : RenleRiaUiEvent
    data object StartSessionClicked : RenleRiaUiEvent
    data object StartWithoutDevices : RenleRiaUiEvent
    data object DismissFewDevicesDialog : RenleRiaUiEvent
    data object ShowDurationPicker : RenleRiaUiEvent
    data object DismissDurationPicker : RenleRiaUiEvent
    data object ShowTargetPicker : RenleRiaUiEvent
    data object DismissTargetPicker : RenleRiaUiEvent
    data object PauseClicked : RenleRiaUiEvent
    data object ResumeClicked : RenleRiaUiEvent
    data object ResumeCountdownFinished : RenleRiaUiEvent
    data object ReplayClicked : RenleRiaUiEvent
    data object BackToSetupClicked : RenleRiaUiEvent
    data object DismissError : RenleRiaUiEvent
    data object DismissDisconnectDialog : RenleRiaUiEvent
}

/** The screen's names for the same events. */
typealias RenleRiaEvent = RenleRiaUiEvent
typealias RopeItem = RenleRiaUiEvent
typealias UiEvent = RenleRiaUiEvent

/** Permissions granted: the add-rope flow goes on to the scan sheet. */
data object FormSubmitted : RenleRiaUiEvent

data class PermissionDenied(val message: String = "需要授予蓝牙和位置权限才能扫描设备") : RenleRiaUiEvent

data class ContestEvent(val durationSeconds: Int) : RenleRiaUiEvent

data class RopeCountChanged(val targetCount: Int) : RenleRiaUiEvent

/** One-shot effects the screen receives from [RenleRiaViewModel.events]. */
sealed interface RenleRiaEffect {
    data class Error(val message: String) : RenleRiaEffect
}

/** The screen is to close. */
data object DismissRequest : RenleRiaEffect

/** Actions of the multi-rope controls, sent as they are to the callback they are given to. */
data object StartAllClicked
data object StopAllClicked
data object ResetClicked
data object SettingsClicked
data object ExitClicked
