package app.profile.ui

import app.base.UiState
import data.remote.dto.TrainingStatisticsDto
import java.time.LocalDate

/**
 * Immutable state; period, anchorDate and mode together select what LoadStatisticsAction requests.
 */
data class TrainingStatisticsUiState(
    val period: String,
    val anchorDate: LocalDate,
    val mode: String,
    val isLoading: Boolean,
    val error: String?,
    val loggedIn: Boolean,
    val stats: TrainingStatisticsDto?,
    val records: List<*>,
) : UiState
