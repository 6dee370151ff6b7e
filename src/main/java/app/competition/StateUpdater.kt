/*
 * Reducer that copies one event field into CompetitionUiState: mode 0 sets invitationCode from
 * BackClicked.code, and other modes set comingSoonMessage from ComingSoon.message.
 */
package app.competition

class StateUpdater(
    val source: CancelClicked,
    val mode: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (mode) {
            0 -> {
                val state = value as CompetitionUiState
                // A source of any other event type fails this cast with a ClassCastException.
                val event = source as BackClicked
                state.copy(
                    invitationCode = event.code,
                )
            }
            else -> {
                val state = value as CompetitionUiState
                val event = source as ComingSoon
                state.copy(
                    comingSoonMessage = event.message,
                )
            }
        }
    }
}
