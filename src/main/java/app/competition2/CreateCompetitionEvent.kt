package app.competition2

/** An input of the create-competition form. */
interface CreateCompetitionEvent

typealias UiEvent = CreateCompetitionEvent
typealias CategorySelected = CompetitionCategorySelected
typealias ItemSelected = CompetitionItemSelected

data class AutoGenerateInvitationCodeToggled(val enabled: Boolean) : UiEvent

data class StartTimeSelected(val time: Long) : UiEvent

data class EndTimeSelected(val time: Long) : UiEvent
