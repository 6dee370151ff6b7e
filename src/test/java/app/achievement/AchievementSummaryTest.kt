/*
 * Checks which achievements toSummary unlocks: jump-count milestones come from the total, the
 * single-day milestone from the best bar, and the seven-day one from how many bars are non-zero.
 * unlocked builds one bar per day, dated from the first of the month, and keeps only the names of
 * unlocked entries.
 */
package app.achievement

import data.remote.dto.TrainingStatBarDto
import org.junit.Assert.assertEquals
import org.junit.Test

/** The achievements' unlock rules: jump-count milestones by the total, best day and training days by the bars. */
class AchievementSummaryTest {

    private fun unlocked(bars: List<Int>, total: Int) =
        toSummary(bars.mapIndexed { i, n -> TrainingStatBarDto("2024-05-%02d".format(i + 1), n) }, total)
            .filter { it.isUnlocked }.map { it.name }

    @Test
    fun eachAchievementUnlocksAtItsThreshold() {
        assertEquals(6, toSummary(emptyList(), 0).size)
        assertEquals(emptyList<String>(), unlocked(emptyList(), 0))
        // 999 jumps is one short of both the total and the single-day thousand, so only the first
        // jump counts.
        assertEquals(listOf("初次跳绳"), unlocked(listOf(999, 0), 999))
        assertEquals(listOf("初次跳绳", "累计千次", "单日千次"), unlocked(listOf(1_000), 1_000))
        // Six non-zero bars fall one day short of seven, and 99,999 falls one jump short of the
        // hundred-thousand milestone.
        assertEquals(listOf("初次跳绳", "累计千次", "累计万次"), unlocked(listOf(0, 1, 0, 1, 1, 1, 1, 1), 99_999))
        assertEquals(listOf("初次跳绳", "累计千次", "累计万次", "累计十万次", "坚持七天"), unlocked(List(7) { 100 }, 100_000))
    }
}
