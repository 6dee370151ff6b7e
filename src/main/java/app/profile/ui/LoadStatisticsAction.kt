/*
 * Runs one statistics load for the current period, anchor date and mode and reports the outcome to
 * the store. It first syncs pending records, then makes two fetches through
 * TokenRefresher.retryWithTokenRefresh. If store.version no longer matches the version captured
 * here, the load stops without dispatching.
 */
package app.profile.ui

import app.article.ArticleStateMapper
import app.prefs.RecordSyncer
import app.remote.TokenRefresher
import app.remote.TrainingRecordFetch
import data.remote.dto.ApiResponse
import kotlin.coroutines.Continuation

class LoadStatisticsAction(
    private val expectedVersion: Int,
    private val store: ShareViewModel,
    private val state: TrainingStatisticsUiState,
    completion: Continuation<*>? = null,
) : suspend () -> Unit {
    override suspend fun invoke() {
        RecordSyncer.syncPending()
        // This check comes before the fetches, so a replaced load makes no network calls.
        if (expectedVersion != store.version) return
        val anchor = state.anchorDate.toString()
        val period = state.period
        val mode = state.mode
        val first = TokenRefresher.retryWithTokenRefresh(TrainingRecordFetch(period, anchor, mode, null, 1)) as ApiResponse<*>
        val second = TokenRefresher.retryWithTokenRefresh(TrainingRecordFetch(mode, period, anchor, null, 0)) as ApiResponse<*>
        // a newer request has replaced this one
        if (expectedVersion != store.version) return
        // A response counts as failed when its code is nonzero or its data is null. If the first
        // fails, ArticleStateMapper gets kind 5. If only the second fails, SubmitClicked gets 0.
        // If both succeed, SubmitClicked gets 1.
        if (first.code != 0 || first.data == null) {
            store.dispatch(ArticleStateMapper(first, 5))
            return
        }
        if (second.code != 0 || second.data == null) {
            store.dispatch(SubmitClicked(first, second, 0))
            return
        }
        store.dispatch(SubmitClicked(first, second, 1))
    }
}
