/*
 * Returns a copy of the given TrainingStatisticsUiState, with period set from a SelectPeriod when
 * kind is 0, or mode set from a SelectMode otherwise.
 */
package app.profile.ui

class StatisticsStateUpdater(
    private val selection: DeviceUiState,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val state = o as TrainingStatisticsUiState
        return when (kind) {
            // A selection of the other type fails this cast with ClassCastException.
            0 -> state.copy(period = (selection as SelectPeriod).period)
            else -> state.copy(mode = (selection as SelectMode).mode)
        }
    }
}
