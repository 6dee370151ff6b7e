package app.renleria

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ble.RopeSession

/** 排行列表：列出全部记录，并统计未作废的记录数。 */
internal fun LazyListScope.rankListItems(state: RenleRiaUiState) {
    // Voided sessions still get a row and a rank, but totalCount leaves them out, so a rank can
    // exceed totalCount.
    val enabledRankings = state.sortedSessions.filter { it.scoreVoided.not() }
    // Session addresses are the item keys and must be unique, or the lazy list throws.
    itemsIndexed(state.sortedSessions, key = { _, session -> session.address }) { index, session ->
        RankListItem(
            modifier = Modifier.fillMaxWidth(),
            rank = index + 1,
            totalCount = enabledRankings.size,
            session = session
        )
    }
}

/** 记录列表：列出全部记录，并统计未作废的记录数。 */
internal fun LazyListScope.sessionListItems(state: RenleRiaUiState) {
    val enabledRankings = state.sortedSessions.filter { it.scoreVoided.not() }
    itemsIndexed(state.sortedSessions, key = { _, session -> session.address }) { index, session ->
        RankListItem(
            modifier = Modifier.fillMaxWidth(),
            rank = index + 1,
            totalCount = enabledRankings.size,
            session = session
        )
    }
}

/** One row of a ranking list: the result row, placed by [modifier]. */
@Composable
internal fun RankListItem(modifier: Modifier, rank: Int, totalCount: Int, session: RopeSession) {
    Box(modifier) { ResultRankRow(rank, session) }
}
