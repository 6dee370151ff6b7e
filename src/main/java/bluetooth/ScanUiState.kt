package bluetooth

import app.achievement.Achievement
import app.achievement.toSummary

/** The achievements screen's list before the statistics are loaded. */
object ScanUiState {
    /** Every achievement as the totals [totalCount] and no training days give it: all still locked for 0. */
    @JvmStatic
    fun create(totalCount: Int, @Suppress("UNUSED_PARAMETER") mask: Int): List<Achievement> = toSummary(emptyList(), totalCount)
}
