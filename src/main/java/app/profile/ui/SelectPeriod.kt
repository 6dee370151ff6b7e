/*
 * Carries the period that StatisticsStateUpdater, with kind 0, copies into the state.
 */
package app.profile.ui

data class SelectPeriod(val period: String) : DeviceUiState
