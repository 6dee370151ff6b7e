package app.competition

import data.remote.dto.OnlineCompetition

/** The join-competition dialog's invitation code. */
data class CompetitionCodeChanged(val code: String)

/** An online competition picked from the list. */
data class OnlineCompetitionSelected(val competition: OnlineCompetition)
