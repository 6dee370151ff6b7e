package app.competition;

/**
 * Marker interface extending o6.b_2 with no members of its own; ToCompetitionDetailScreen
 * implements it.
 */
public interface ScreenKey extends o6.b_2 {}
