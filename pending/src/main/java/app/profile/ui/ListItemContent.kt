package app.profile.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.data.TrainingStatisticsDto

private class ListItemContent(
    private val kind: Int,
    private val item: TrainingStatisticsUiState,
    private val summary: TrainingStatisticsDto?
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Kind 0 draws the bar chart and any other kind the summary card. A null summary still
        // renders, as an empty chart or zero totals.
        when (kind) {
            0 -> barChart(
                period = item.period,
                statistics = summary?.bars ?: emptyList()
            )

            else -> summaryCard(
                period = item.period,
                anchorDate = item.anchorDate,
                totalJumpCount = summary?.totalJumpCount ?: 0,
                trainingCount = summary?.trainingCount ?: 0,
                totalDuration = summary?.totalDuration ?: 0,
                totalCalories = summary?.totalCalories ?: 0
            )
        }
    }
}
