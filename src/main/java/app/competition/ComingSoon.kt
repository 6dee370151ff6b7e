/*
 * Event carrying text that CompetitionViewModel copies into comingSoonMessage through
 * StateUpdater.
 */
package app.competition

data class ComingSoon(val message: String) : CancelClicked
