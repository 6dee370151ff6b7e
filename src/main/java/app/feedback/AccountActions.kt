package app.feedback

/** An action of the account page, handled by [AccountBindViewModel.onUiEvent]. */
sealed interface UpdateFormAction

/** Loads the account's phone number and WeChat binding. */
object CancelClicked : UpdateFormAction

/** Binds WeChat: asks the WeChat app for an authorization. */
object InvitationCodeChanged : UpdateFormAction

/** Leaves the page. */
object EventEffect : UpdateFormAction

/** Shows the network notice. */
object GamePhase : UpdateFormAction

/** Unbinds WeChat. */
object MaxChallengesChanged : UpdateFormAction

/** Logs out. */
object ContestEvent : UpdateFormAction

/** Shows how to bind WeChat. */
object CompetitionFormState : UpdateFormAction

/** Shows the link notice. */
object GattConstants : UpdateFormAction

/** Deletes the account. */
object SubmitClicked : UpdateFormAction

/** Opens the gallery. */
object DismissErrorRequested : UpdateFormAction

/** Shows that there is nothing to open. */
object FormCallback : UpdateFormAction

/** What the account page does for the ViewModel: tell, ask or go elsewhere. */
object ClickEvent
object EventCallback
object LaunchError
object FinishEvent
object NetworkEvent
object DialogRequested
object LogoutComplete
object BindGuideRequested
object LinkHintRequested
object DeleteConfirmRequested
object GalleryRequested
object NoItemEvent

/** The account page's ViewModel, under the name its decompiled tasks (SessionCleanupTask, ErrorResultMapper) use. */
typealias BaseViewModel = AccountBindViewModel

/** The session is gone (account deleted): the page goes to login, as after logout. */
typealias SessionCleared = LogoutComplete
