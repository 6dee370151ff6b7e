/*
 * Event that carries the max-challenges text as typed, still a String.
 */
package app.competition2

data class MaxChallengesChanged(val value: String) : UiEvent
