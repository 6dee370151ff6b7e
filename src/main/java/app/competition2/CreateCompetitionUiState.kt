package app.competition2

import app.base.UiState
import data.remote.dto.CompetitionCategory
import data.remote.dto.CompetitionItem

/**
 * Form inputs stay raw here: maxChallenges is a String, the times are nullable Longs, and each
 * error field is null while that field has no error.
 */
data class CreateCompetitionUiState(
    val isLoading: Boolean,
    val error: String?,
    val successMessage: String?,
    val competitionCategories: List<CompetitionCategory>,
    val competitionItems: List<CompetitionItem>,
    val name: String,
    val selectedCategory: CompetitionCategory?,
    val selectedCompetitionItem: CompetitionItem?,
    val maxChallenges: String,
    val startTime: Long?,
    val endTime: Long?,
    val autoGenerateInvitationCode: Boolean,
    val invitationCode: String,
    val rewards: String,
    val nameError: String?,
    val categoryError: String?,
    val competitionItemError: String?,
    val maxChallengesError: String?,
    val startTimeError: String?,
    val endTimeError: String?,
    val invitationCodeError: String?
) : UiState
