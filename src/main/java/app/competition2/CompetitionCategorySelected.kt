/*
 * Event that carries the category the user picked, passed on as a UiEvent.
 */
package app.competition2

import data.remote.dto.CompetitionCategory

data class CompetitionCategorySelected(val category: CompetitionCategory) : UiEvent
