package app.article

/**
 * The article request's onError by [kind]: [SwitchedFunction]'s case of that kind (0, loading the
 * article, shows the failure in the state).
 */
class ArticleFailureCallback(private val viewModel: ArticleViewModel, private val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        SwitchedFunction(viewModel, kind)(error)
    }
}
