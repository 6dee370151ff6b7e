/*
 * Event that carries the competition item the user picked, passed on as a UiEvent.
 */
package app.competition2

import data.remote.dto.CompetitionItem

data class CompetitionItemSelected(val item: CompetitionItem) : UiEvent
