/*
 * Carries the rewards text that CompetitionFieldUpdater writes into state.
 */
package app.competition2

data class RewardsChanged(val rewards: String) : UiEvent
