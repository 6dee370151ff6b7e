/*
 * Ignores the state it receives and returns the captured state for every kind. The cast still
 * throws if the argument is not a CreateCompetitionUiState.
 */
package app.competition2

/** Replaces the current state with the captured [state]. */
class StatePassThrough(
    private val state: CreateCompetitionUiState,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> {
                val current = argument as CreateCompetitionUiState
                state
            }

            1 -> {
                val current = argument as CreateCompetitionUiState
                state
            }

            else -> {
                val current = argument as CreateCompetitionUiState
                state
            }
        }
    }
}
