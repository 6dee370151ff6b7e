/*
 * Checks PeriodUtils' date steps for each period, and whether a date lies before the current day,
 * week or month.
 */
package app.period

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import org.junit.Assert.assertEquals
import org.junit.Test

/** The statistics periods' arithmetic: the arrows' steps and whether a next period exists. */
class PeriodUtilsTest {

    @Test
    fun stepsMoveByThePeriodAndMonthsClampToTheirLastDay() {
        val date = LocalDate.of(2024, 1, 31)
        // 2024 is a leap year, so January 31 plus one month clamps to February 29.
        assertEquals(LocalDate.of(2024, 2, 29), PeriodUtils.plusPeriod(date, "month", 1))
        assertEquals(LocalDate.of(2024, 1, 24), PeriodUtils.plusPeriod(date, "week", -1))
        assertEquals(LocalDate.of(2024, 2, 1), PeriodUtils.plusPeriod(date, "day", 1))
        // "all" has no step: any count leaves the date unchanged.
        assertEquals(date, PeriodUtils.plusPeriod(date, "all", 5))
    }

    @Test
    fun aNextPeriodExistsOnlyBeforeTheCurrentDayWeekOrMonth() {
        // Uses the real today, so the first day of each current period is not before it, while the
        // day preceding that first day is.
        val today = LocalDate.now()
        val monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        val first = today.withDayOfMonth(1)
        assertEquals(listOf(false, true), listOf(today, today.minusDays(1)).map { PeriodUtils.isBeforePeriod("day", it) })
        assertEquals(listOf(false, true), listOf(monday, monday.minusDays(1)).map { PeriodUtils.isBeforePeriod("week", it) })
        assertEquals(listOf(false, true), listOf(first, first.minusDays(1)).map { PeriodUtils.isBeforePeriod("month", it) })
        assertEquals(false, PeriodUtils.isBeforePeriod("all", today.minusYears(1)))
    }
}
