/*
 * Immutable screen state that the view model replaces through copy-based reducers; the invitation
 * code and every list start empty.
 */
package app.competition

import app.base.UiState

data class CompetitionUiState(
    val isLoading: Boolean,
    val error: String?,
    val comingSoonMessage: String?,
    val showJoinInfoCard: Boolean,
    val ads: List<*>,
    val waitingCompetitions: List<*>,
    val ongoingCompetitions: List<*>,
    val showJoinCompetitionDialog: Boolean,
    val invitationCode: String
) : UiState
