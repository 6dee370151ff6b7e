package app.competition2

import data.remote.dto.CompetitionCategory
import data.remote.dto.CompetitionItem

/**
 * Input events of the create-competition form, handled by [CompetitionFormViewModel.onEvent]. The
 * events that carry a field's value stand in their own files (NameChanged, ...).
 */
interface UiEvent

/** The form's and its screen's other name for the event type. */
typealias CreateCompetitionEvent = UiEvent

/** The form is shown: the competition categories load. */
data object FormOpened : UiEvent

typealias SubmitClicked = FormOpened

/** The error message was shown: it is cleared. */
data object DismissErrorRequested : UiEvent

typealias ClearError = DismissErrorRequested

/** The success message was shown: it is cleared. */
data object ClearSuccessMessage : UiEvent

/** The header's back arrow. */
data object BackClicked : UiEvent

/** The form is left without creating. */
data object CancelClicked : UiEvent

/** "创建竞赛": the form is checked and, when it passes, sent. */
data object FormSubmitted : UiEvent

typealias CategorySelected = CompetitionCategorySelected

typealias ItemSelected = CompetitionItemSelected

/** The "邀请码 随机生成" switch. */
data class AutoGenerateInvitationCodeToggled(val enabled: Boolean) : UiEvent

/** The start time picked, in epoch milliseconds. */
data class StartTimeSelected(val timestamp: Long) : UiEvent

/** The end time picked, in epoch milliseconds. */
data class EndTimeSelected(val timestamp: Long) : UiEvent

/** The list models the category and item loads store. */
typealias CategoryInfo = CompetitionCategory

typealias ItemInfo = CompetitionItem

/** One-shot effects of the create-competition form, sent to its screen. */
sealed interface UpgradeStatus {
    /** Leave the form. */
    data object NavigateBack : UpgradeStatus
}
