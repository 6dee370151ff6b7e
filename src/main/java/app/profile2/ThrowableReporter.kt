/*
 * Turns a failure into error state by passing the throwable to ErrorReducer with a kind picked
 * from caseId. For example, caseId 3 gives 22, and any value outside 0 to 5 gives 20.
 */
package app.profile2

import app.article.ErrorReducer

internal class ThrowableReporter(
    private val caseId: Int,
    private val viewModel: ProfileViewModel,
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        val kind = when (caseId) {
            0 -> 24
            1 -> 21
            2 -> 25
            3 -> 22
            4 -> 23
            5 -> 19
            else -> 20
        }
        viewModel.setState(
            ErrorReducer(
                error = throwable,
                kind = kind,
            ),
        )
    }
}
