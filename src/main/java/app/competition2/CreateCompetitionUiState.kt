/*
 * Holds the whole create-competition form as one immutable value: the loaded lists, the form
 * inputs and choices, a nullable error string beside each input, and screen-level loading, error
 * and success fields. Nothing mutates it. Callers build new values either with the generated copy,
 * as CompetitionFieldUpdater and UiStateUpdater do, or with the companion copy, which takes every
 * field plus a bit mask. The no-argument constructor supplies the starting value.
 */
package app.competition2

import app.base.UiState
import data.remote.dto.CompetitionCategory
import data.remote.dto.CompetitionItem

/**
 * startTime and endTime are nullable and start as null, while maxChallenges, invitationCode and
 * rewards are plain strings that start empty.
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
) : UiState {
    /** The empty form: auto-generated invitation code, nothing chosen, no errors. */
    constructor() : this(
        false, null, null, emptyList(), emptyList(), "", null, null, "", null, null, true, "", "",
        null, null, null, null, null, null, null,
    )

    /**
     * Each non-null field (the two lists, name, maxChallenges, invitationCode and rewards) is
     * taken as nullable and forced with !! only when its bit is clear. Passing null there with the
     * bit clear throws NullPointerException; with the bit set, the argument is ignored and may be
     * null.
     */
    companion object {
        /**
         * copy as the decompiled Java mappers call it: every field given in order, and a [mask]
         * whose set bit i (bit 0 being isLoading) keeps field i as it is in [state].
         */
        @JvmStatic
        fun copy(
            state: CreateCompetitionUiState,
            isLoading: Boolean,
            error: String?,
            successMessage: String?,
            competitionCategories: List<CompetitionCategory>?,
            competitionItems: List<CompetitionItem>?,
            name: String?,
            selectedCategory: CompetitionCategory?,
            selectedCompetitionItem: CompetitionItem?,
            maxChallenges: String?,
            startTime: Long?,
            endTime: Long?,
            autoGenerateInvitationCode: Boolean,
            invitationCode: String?,
            rewards: String?,
            nameError: String?,
            categoryError: String?,
            competitionItemError: String?,
            maxChallengesError: String?,
            startTimeError: String?,
            endTimeError: String?,
            invitationCodeError: String?,
            mask: Int,
        ): CreateCompetitionUiState {
            // This parses as (mask and (1 shl field)) != 0, since the infix and binds tighter than
            // !=. For example, mask 5 (binary 101) keeps isLoading and successMessage from state
            // and takes every other field from the arguments; bits above 20 have no effect.
            fun keep(field: Int) = mask and (1 shl field) != 0
            // Bit numbers follow the primary constructor's parameter order, so inserting or
            // reordering a field shifts every later bit and breaks existing masks.
            return CreateCompetitionUiState(
                isLoading = if (keep(0)) state.isLoading else isLoading,
                error = if (keep(1)) state.error else error,
                successMessage = if (keep(2)) state.successMessage else successMessage,
                competitionCategories = if (keep(3)) state.competitionCategories else competitionCategories!!,
                competitionItems = if (keep(4)) state.competitionItems else competitionItems!!,
                name = if (keep(5)) state.name else name!!,
                selectedCategory = if (keep(6)) state.selectedCategory else selectedCategory,
                selectedCompetitionItem = if (keep(7)) state.selectedCompetitionItem else selectedCompetitionItem,
                maxChallenges = if (keep(8)) state.maxChallenges else maxChallenges!!,
                startTime = if (keep(9)) state.startTime else startTime,
                endTime = if (keep(10)) state.endTime else endTime,
                autoGenerateInvitationCode = if (keep(11)) state.autoGenerateInvitationCode else autoGenerateInvitationCode,
                invitationCode = if (keep(12)) state.invitationCode else invitationCode!!,
                rewards = if (keep(13)) state.rewards else rewards!!,
                nameError = if (keep(14)) state.nameError else nameError,
                categoryError = if (keep(15)) state.categoryError else categoryError,
                competitionItemError = if (keep(16)) state.competitionItemError else competitionItemError,
                maxChallengesError = if (keep(17)) state.maxChallengesError else maxChallengesError,
                startTimeError = if (keep(18)) state.startTimeError else startTimeError,
                endTimeError = if (keep(19)) state.endTimeError else endTimeError,
                invitationCodeError = if (keep(20)) state.invitationCodeError else invitationCodeError,
            )
        }
    }
}
