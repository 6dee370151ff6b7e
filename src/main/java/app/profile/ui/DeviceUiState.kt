package app.profile.ui

/** An input of the training statistics screen, handled by ShareViewModel.handleAction. */
interface DeviceUiState

/** Moves the anchor date one period back. */
object CategoryChanged : DeviceUiState

/** Moves the anchor date one period forward, while that period has begun. */
object SaveClicked : DeviceUiState

/** Loads the statistics and records of the current selection again. */
object CoverImageSelected : DeviceUiState

/** The period tabs' selection, under the name the screen's handlers send it by. */
typealias FormSubmitted = SelectPeriod

/** The mode chips' selection, under the name the screen's handlers send it by. */
typealias DetailRoute = SelectMode

/** The reducer that applies a statistics response and a record-list response. */
typealias SubmitClicked = ShareResultMapper
