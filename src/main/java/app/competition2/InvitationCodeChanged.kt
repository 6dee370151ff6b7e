package app.competition2

/**
 * Event that carries the invitation code text the user typed.
 */
data class InvitationCodeChanged(val code: String) : UiEvent
