package app.period

import app.coroutines.intrinsics.UiHelpers
import java.time.LocalDate

/** The statistics periods' date steps under the name StateReducer2 calls them by: UiHelpers' own. */
object PeriodUtils {
    /** [date] moved by [amount] units of [period] ("month", "week", "all" stays, anything else days). */
    fun plusPeriod(date: LocalDate, period: String, amount: Int): LocalDate = UiHelpers.plusPeriod(date, period, amount)

    /** Whether the [period] holding [date] began before today's, so that a next period exists. */
    @JvmStatic
    fun isBeforePeriod(period: String, date: LocalDate): Boolean = UiHelpers.isBeforePeriod(period, date)
}
