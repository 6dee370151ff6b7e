/*
 * Holds the competition screen's state and turns each CancelClicked event into a state change, a
 * one-off UpgradeStatus effect or a competition load. State changes go through updateState with
 * reducer objects: SetupConfigurer carrying a code, StateUpdater copying event data, or
 * ErrorReducer after a failed load. Loads run through launch with a suspend task, a start hook and
 * an error hook that feeds failures back into the state.
 */
package app.competition

import android.util.Log
import app.article.SwitchedInvoker
import app.base.BaseViewModel
import app.prefs.SetupConfigurer
import app.galdelin.ViewModelSuspendTask

class CompetitionViewModel : BaseViewModel<CompetitionUiState, CancelClicked, UpgradeStatus>() {

    override fun initialState(): CompetitionUiState {
        // One empty list object fills the ads, waiting and ongoing fields at start.
        val currentAds = emptyList<Any>()
        val currentWaiting = currentAds
        val currentOngoing = currentAds
        return CompetitionUiState(
            isLoading = false,
            error = null,
            comingSoonMessage = null,
            showJoinInfoCard = false,
            ads = currentAds,
            waitingCompetitions = currentWaiting,
            ongoingCompetitions = currentOngoing,
            showJoinCompetitionDialog = false,
            invitationCode = "",
        )
    }

    /**
     * SubmitClicked and GattConstants both only reload; every branch does a single action and
     * returns nothing.
     */
    fun onEvent(uiEvent: CancelClicked) {
        when (uiEvent) {
            SubmitClicked -> {
                loadCompetitions()
            }
            GattConstants -> {
                loadCompetitions()
            }
            DetailRoute -> {
                updateState(SetupConfigurer(24))
            }
            DismissErrorRequested -> {
                updateState(SetupConfigurer(25))
            }
            CoverImageSelected -> {
                updateState(SetupConfigurer(26))
            }
            is BackClicked -> {
                updateState(StateUpdater(uiEvent, 0))
            }
            InvitationCodeChanged -> {
                val currentState = state.value
                // Invitation codes must be exactly six characters after trimming
                if (currentState.invitationCode.trim().length != 6) {
                    updateState(SetupConfigurer(29))
                } else {
                    // The load starts first: its start clears the error, which then carries the message.
                    loadCompetitions()
                    updateState(SetupConfigurer(23))
                }
            }
            CategoryChanged -> {
                Log.d("CompetitionViewModel", "CreateCompetitionClicked event received")
                sendEffect(UpgradeStatus.CreateCompetitionEffect)
            }
            is CompetitionClicked -> {
                // A payload with a null id opens competition 0.
                sendEffect(UpgradeStatus.OpenCompetitionEffect(uiEvent.payload.id ?: 0))
            }
            GamePhase -> {
                sendEffect(UpgradeStatus.GamePhaseEffect)
            }
            DeviceUiState -> {
                sendEffect(UpgradeStatus.DeviceUiStateEffect)
            }
            MaxChallengesChanged -> {
                sendEffect(UpgradeStatus.MaxChallengesEffect)
            }
            FormSubmitted -> {
                updateState(SetupConfigurer(27))
            }
            is ComingSoon -> {
                updateState(StateUpdater(uiEvent, 1))
            }
            ComingSoonShown.INSTANCE -> {
                updateState(SetupConfigurer(28))
            }
        }
    }

    /**
     * Each call starts a separate launch; failures reach EventHandler mode 1, which wraps the
     * throwable in ErrorReducer with code 8.
     */
    fun loadCompetitions() {
        launch(
            block = ViewModelSuspendTask(this, null),
            onStart = SwitchedInvoker(this, 6),
            onError = EventHandler(this, 1)
        )
    }
}
