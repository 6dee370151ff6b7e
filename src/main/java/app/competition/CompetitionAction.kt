package app.competition

import data.remote.dto.OnlineCompetition

/**
 * Input events of the competition tab, handled by [CompetitionViewModel.onEvent]. ComingSoon and
 * ComingSoonShown stand in their own files.
 */
interface CompetitionAction

/** The ViewModel's name for the event type. */
typealias CancelClicked = CompetitionAction

/** The tab is shown: ads and competitions load. */
data object ScreenOpened : CompetitionAction

typealias SubmitClicked = ScreenOpened

/** Refresh: ads and competitions load again. */
data object GattConstants : CompetitionAction

/** The join info card is closed. */
data object DetailRoute : CompetitionAction

/** "邀请码加入": the invitation-code dialog opens. */
data object DismissErrorRequested : CompetitionAction

/** The invitation-code dialog is cancelled: it closes and the typed code is dropped. */
data object CoverImageSelected : CompetitionAction

/** The invitation-code dialog's "加入" (or the keyboard's done): the typed code is checked. */
data object InvitationCodeChanged : CompetitionAction

/** "创建竞赛". */
data object CategoryChanged : CompetitionAction

/** The "多绳模式" entry. */
data object GamePhase : CompetitionAction

/** The join info card's "去看". */
data object DeviceUiState : CompetitionAction

/** "竞赛历史" beside the waiting competitions. */
data object MaxChallengesChanged : CompetitionAction

/** The error message was shown: it is cleared. */
data object FormSubmitted : CompetitionAction

/** The invitation-code field changed to [code]. */
data class CompetitionCodeChanged(val code: String) : CompetitionAction

typealias BackClicked = CompetitionCodeChanged

/** A competition of a list was tapped. */
data class OnlineCompetitionSelected(val payload: OnlineCompetition) : CompetitionAction

typealias CompetitionClicked = OnlineCompetitionSelected
