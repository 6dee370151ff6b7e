/*
 * Event that carries the competition name text as the user edits it.
 */
package app.competition2

data class NameChanged(val name: String) : UiEvent
