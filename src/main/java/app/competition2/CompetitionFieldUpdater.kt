/*
 * Returns a copy of the create-competition state changed by the captured event, where kind picks
 * the field: 0 category, 1 item, 2 name, 3 invitation-code toggle, anything else rewards. The
 * event's type must match kind or the cast throws.
 */
package app.competition2

/** Applies a form field change from [event] to the create-competition state. */
class CompetitionFieldUpdater(
    private val event: UiEvent,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        val state = argument as CreateCompetitionUiState
        return when (kind) {
            0 -> {
                // Picking a category also drops the chosen item and clears both the category and
                // item errors.
                state.copy(
                    selectedCategory = (event as CategorySelected).category,
                    selectedCompetitionItem = null,
                    categoryError = null,
                    competitionItemError = null
                )
            }

            1 -> {
                state.copy(
                    selectedCompetitionItem = (event as ItemSelected).item,
                    competitionItemError = null
                )
            }

            2 -> state.copy(name = (event as NameChanged).name)
            3 -> {
                val enabled = (event as AutoGenerateInvitationCodeToggled).enabled
                // Enabling auto-generation empties the typed code; disabling it keeps the code as
                // it was.
                state.copy(
                    autoGenerateInvitationCode = enabled,
                    invitationCode = if (enabled) "" else state.invitationCode,
                    invitationCodeError = null
                )
            }

            else -> state.copy(rewards = (event as RewardsChanged).rewards)
        }
    }
}
