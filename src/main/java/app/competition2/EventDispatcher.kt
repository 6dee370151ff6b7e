/*
 * By kind, passes the argument as a UiEvent to viewModel.onEvent (kind 0). For kinds 1, 2 and any
 * other value, it wraps the argument as a Throwable in an ErrorReducer with the fixed second
 * argument 11, 9 or 10 and hands that to updateState. It always returns Unit.
 */
package app.competition2

import app.article.ErrorReducer

/** Forwards events and errors to the view model; [kind] selects which. */
class EventDispatcher(
    private val viewModel: CompetitionFormViewModel,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val event = argument as UiEvent
                viewModel.onEvent(event)
            }

            1 -> {
                val throwable = argument as Throwable
                viewModel.updateState(ErrorReducer(throwable, 11))
            }

            2 -> {
                val throwable = argument as Throwable
                viewModel.updateState(ErrorReducer(throwable, 9))
            }

            else -> {
                val throwable = argument as Throwable
                viewModel.updateState(ErrorReducer(throwable, 10))
            }
        }
        return Unit
    }
}
