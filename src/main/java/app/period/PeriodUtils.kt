package app.period

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/** Date steps of the statistics periods. */
object PeriodUtils {
    /** [date] moved by [amount] units of [period] ("month", "week", "all" stays, anything else days). */
    fun plusPeriod(date: LocalDate, period: String, amount: Int): LocalDate = when (period) {
        "month" -> date.plusMonths(amount.toLong())
        "week" -> date.plusWeeks(amount.toLong())
        "all" -> date
        else -> date.plusDays(amount.toLong())
    }

    /**
     * Whether the [period] ("month", "week" from Monday, "all", anything else a day) holding [date]
     * began before today's, so that a next period exists; "all" has none.
     */
    @JvmStatic
    fun isBeforePeriod(period: String, date: LocalDate): Boolean {
        val today = LocalDate.now()
        return when (period) {
            "month" -> date.withDayOfMonth(1) < today.withDayOfMonth(1)
            "week" -> date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)) <
                today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
            "all" -> false
            else -> date < today
        }
    }
}
