/*
 * Runs one of four suspend jobs against a view model, chosen by kind. Kind 0 forwards bus events
 * to the view model. Kind 1 marks state, sends a request, and on success wipes pending training,
 * cached session data and stored prefs before emitting SessionCleared. Kind 2 fetches user info
 * and applies it only on success. Any other kind marks state, then reports success or failure
 * through BindingReducer.
 */
package app.feedback

import collectors.EventCollector
import app.core.ApplicationHolder
import events.EventBus
import app.remote.TokenRefresher
import app.remote.UserApiRequest
import app.article.SwitchedFunction as UserInfoReducer
import app.devices.BindingReducer
import app.devices.StateMapper
import app.prefs.PendingTrainingStore
import app.ui.training.TrainingComposables

class SessionCleanupTask(private val sink: BaseViewModel, private val kind: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        when (this.kind) {
            // Collects events for as long as the coroutine lives; never returns.
            0 -> EventBus.events.collect(EventCollector(sink, 4))
            1 -> {
                sink.updateState(StateMapper(25))
                val response = TokenRefresher.retryWithTokenRefresh(UserApiRequest(1, null, 0))
                // A code of 0 counts as success; any other code leaves local data untouched and
                // hands the response to reducer mode 1.
                if (response.code == 0) {
                    PendingTrainingStore.clearPending()
                    TrainingComposables.cachedSession = null
                    TrainingComposables.cachedProfile = null
                    TrainingComposables.cachedToken = null
                    val editor = ApplicationHolder.getApplication().sessionManager.prefs.edit()
                    editor.clear()
                    editor.apply()
                    // The event goes out only after the caches and prefs are cleared.
                    sink.sendEvent(SessionCleared)
                } else {
                    sink.updateState(BindingReducer(response, 1))
                }
            }
            2 -> {
                val response = TokenRefresher.retryWithTokenRefresh(UserApiRequest(1, null, 1))
                if (response.code == 0) {
                    val data = response.data
                    // A success with null data changes nothing, and neither does any failure code.
                    if (data != null) {
                        sink.updateState(UserInfoReducer(data, 18))
                    }
                }
            }
            else -> {
                sink.updateState(StateMapper(26))
                val response = TokenRefresher.retryWithTokenRefresh(UserApiRequest(1, null, 2))
                // A success with null data is routed to mode 5, the same reducer mode as a failure
                // code.
                if (response.code == 0 && response.data != null) {
                    sink.updateState(BindingReducer(response, 4))
                } else {
                    sink.updateState(BindingReducer(response, 5))
                }
            }
        }
    }
}
