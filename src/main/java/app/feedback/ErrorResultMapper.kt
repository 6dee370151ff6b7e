/*
 * Turns a throwable into a state update on the view model: kind 0 gets the unbinding fallback
 * text, kind 1 the binding fallback text, and any other kind goes to ErrorReducer mode 29.
 */
package app.feedback

import app.article.ErrorReducer

class ErrorResultMapper(private val target: BaseViewModel, private val kind: Int): Function1<Throwable, Unit> {
    override operator fun invoke(throwable: Throwable) {
        when (this.kind) {
            0 -> this.target.updateState(BindResultUpdater(throwable, 1))
            1 -> this.target.updateState(BindResultUpdater(throwable, 0))
            else -> this.target.updateState(ErrorReducer(throwable, 29))
        }
    }
}
