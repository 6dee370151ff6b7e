package app.period

import java.time.LocalDate

/** Date steps of the statistics periods. */
object PeriodUtils {
    /** [date] moved by [amount] units of [period] ("month", "week", "all" stays, anything else days). */
    fun plusPeriod(date: LocalDate, period: String, amount: Int): LocalDate = when (period) {
        "month" -> date.plusMonths(amount.toLong())
        "week" -> date.plusWeeks(amount.toLong())
        "all" -> date
        else -> date.plusDays(amount.toLong())
    }
}
