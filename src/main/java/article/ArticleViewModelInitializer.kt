/*
 * Builds an article's view model from its id alone, as a factory lambda that takes creation
 * extras.
 */
package article

import androidx.lifecycle.viewmodel.CreationExtras
import app.article.ArticleViewModel

/** Creates the ArticleViewModel of [articleId]. */
class ArticleViewModelInitializer(private val articleId: Int, @JvmField val kind: Int) : (CreationExtras) -> ArticleViewModel {
    override fun invoke(extras: CreationExtras): ArticleViewModel = ArticleViewModel(articleId)
}
