/*
 * Carries the mode that StatisticsStateUpdater, with a nonzero kind, copies into the state.
 */
package app.profile.ui

data class SelectMode(val mode: String) : DeviceUiState
