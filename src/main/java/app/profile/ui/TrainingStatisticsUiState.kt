/*
 * Immutable state for training statistics: period, anchor date, mode, loading and error, login
 * status, stats and records. The companion copy rebuilds the state from every field plus a bit
 * mask. Fields whose bit is set come from the old state, and the rest come from the arguments.
 */
package app.profile.ui

import app.base.UiState
import data.remote.dto.TrainingStatisticsDto
import java.time.LocalDate

data class TrainingStatisticsUiState(
    @JvmField
    val period: String,
    @JvmField
    val anchorDate: LocalDate,
    @JvmField
    val mode: String,
    val isLoading: Boolean,
    val error: String?,
    val loggedIn: Boolean,
    val stats: TrainingStatisticsDto?,
    val records: List<*>,
) : UiState {
    companion object {
        /**
         * copy as the Java reducers call it: every field in order, then a mask whose set bit i
         * (bit 0 being period) keeps field i as it is in [state].
         */
        @JvmStatic
        fun copy(
            state: TrainingStatisticsUiState,
            period: String?,
            anchorDate: LocalDate?,
            mode: String?,
            isLoading: Boolean,
            error: String?,
            loggedIn: Boolean,
            stats: TrainingStatisticsDto?,
            records: List<*>?,
            mask: Int,
        ): TrainingStatisticsUiState {
            // For example, mask 251 (0b11111011) keeps every field except mode, so only the mode
            // argument is read.
            fun keep(field: Int) = mask and (1 shl field) != 0
            // For period, anchorDate, mode and records, a clear bit with a null argument throws
            // NullPointerException through !!.
            return TrainingStatisticsUiState(
                period = if (keep(0)) state.period else period!!,
                anchorDate = if (keep(1)) state.anchorDate else anchorDate!!,
                mode = if (keep(2)) state.mode else mode!!,
                isLoading = if (keep(3)) state.isLoading else isLoading,
                error = if (keep(4)) state.error else error,
                loggedIn = if (keep(5)) state.loggedIn else loggedIn,
                stats = if (keep(6)) state.stats else stats,
                records = if (keep(7)) state.records else records!!,
            )
        }
    }
}
