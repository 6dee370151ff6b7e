package app.article

/** Article page state change; kind 0 starts a (re)load: loading, no error. */
class ArticleReducer(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = (state as ArticleUiState).copy(isLoading = true, error = null)
}
