/*
 * Routes a value into CompetitionViewModel: mode 0 passes it to onEvent as an event, while any
 * other mode wraps a Throwable in ErrorReducer and applies it with updateState.
 */
package app.competition

import app.article.ErrorReducer

class EventHandler(
    val owner: CompetitionViewModel,
    val mode: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val event = value as CancelClicked
                owner.onEvent(event)
            }
            else -> {
                val throwable = value as Throwable
                val reducer = ErrorReducer(throwable, 8)
                owner.updateState(reducer)
            }
        }
        return Unit
    }
}
