/*
 * Lazy-list item that shows one statistics period. Kind 0 draws a bar chart, and any other kind
 * draws a summary card.
 */
package app.profile.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import bridge.call
import data.remote.dto.TrainingStatisticsDto

class ListItemContent(
    private val item: TrainingStatisticsUiState,
    private val summary: TrainingStatisticsDto?,
    private val kind: Int
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.call {
        when (kind) {
            // A null summary gives an empty bar list.
            0 -> BarChart(
                period = item.period,
                bars = summary?.bars ?: emptyList()
            )

            else -> summaryCard(
                period = item.period,
                date = item.anchorDate,
                jumpCount = summary?.totalJumpCount ?: 0,
                trainingSessions = summary?.trainingCount ?: 0,
                duration = summary?.totalDuration ?: 0,
                calories = summary?.totalCalories ?: 0
            )
        }
    }
}
