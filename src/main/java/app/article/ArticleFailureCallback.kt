package app.article

/** The article request's onError by [kind]: 0, loading the article, shows the failure in the state. */
class ArticleFailureCallback(private val viewModel: ArticleViewModel, private val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.dispatch(ErrorReducer(error, kind))
    }
}
