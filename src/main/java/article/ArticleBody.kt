package article

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.article.ArticleUiState
import app.article.articleScreenLambda
import app.article.trainingStatisticsLambda
import app.profile.ui.TrainingStatisticsUiState
import bridge.call

/**
 * A screen's body under its state, as the decompiled Scaffolds call it: 0 the article screen's
 * (app.article.articleScreenLambda), any other kind the training statistics' list.
 */
class ArticleBody(@JvmField val kind: Int, private val articleState: State<Any?>) : (PaddingValues, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = composer.call {
        when (kind) {
            0 -> articleScreenLambda(articleState as State<ArticleUiState>)(padding)
            else -> trainingStatisticsLambda(articleState as State<TrainingStatisticsUiState>)(padding)
        }
    }
}
