/*
 * Re-runs the article detail screen with the id, title, back callback and view model from its last
 * composition, when Compose recomposes it.
 */
package article

import androidx.compose.runtime.Composer
import app.article.ArticleViewModel
import app.coroutines.intrinsics.UiHelpers

class ArticleScreenRestart(
    private val articleId: Int,
    private val title: String,
    private val onBack: () -> Unit,
    private val viewModel: ArticleViewModel?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The passed changedFlags are ignored; the captured flags with bit 1 set are used instead.
     */
    override fun invoke(composer: Composer, changedFlags: Int) =
        UiHelpers.ArticleDetailScreen(articleId, title, onBack, viewModel, composer, i0.r.Q(changed or 1))
}
