package app.article

/**
 * The article request's onSuccess by [kind]: 0, loading the article, has nothing left to do, as
 * the request itself puts the article or its failure in the state.
 */
class ArticleSuccessCallback(private val viewModel: ArticleViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) = Unit
}
