package app.competition

/** One-shot effects of the competition tab, sent by [CompetitionViewModel] to its screen. */
sealed interface UpgradeStatus {
    /** Open the create-competition form. */
    data object CreateCompetitionEffect : UpgradeStatus

    /** Open the competition [competitionId] (no detail route exists). */
    data class OpenCompetitionEffect(val competitionId: Int) : UpgradeStatus

    /** Open the multi-rope match. */
    data object GamePhaseEffect : UpgradeStatus

    /** The join info card's "去看". */
    data object DeviceUiStateEffect : UpgradeStatus

    /** The competition history. */
    data object MaxChallengesEffect : UpgradeStatus
}
