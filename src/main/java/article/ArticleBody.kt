package article

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.article.ArticleUiState
import app.coroutines.intrinsics.UiHelpers
import app.theme.AppColors
import bridge.call

/** The article screen's body: loading, the error, or the title, cover and content. */
class ArticleBody(@JvmField val kind: Int, private val articleState: State<Any?>) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        val state = articleState.value as ArticleUiState
        composer.call {
            when {
                state.isLoading -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = AppColors.primary)
                }
                state.error != null -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                    Text(state.error, color = AppColors.textSecondary, fontSize = 14.sp)
                }
                else -> Column(
                    Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Text(state.title, color = AppColors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    state.coverImage?.let { UiHelpers.ArticleCover(it, currentComposer, 0) }
                    UiHelpers.HtmlContent(state.content, Modifier.fillMaxWidth(), currentComposer, 0)
                }
            }
        }
    }
}
