/*
 * Builds composable screen bodies that take PaddingValues and read a Compose State inside the
 * lambda, so each recomposition reflects the latest value. The article body picks one view in
 * priority order: a loading skeleton, then an error message, then the article text with an
 * optional cover, and finally an empty state. The training statistics body forwards its padding
 * and current state to clickableItem.
 */
package app.article

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Article
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.EmptyState
import app.content.ArticleCover
import app.content.TextSection
import app.profile.ui.TrainingStatisticsUiState
import app.profile.ui.clickableItem
import app.theme.AppPalette
import app.ui3.loadingIndicator

/**
 * uiState.value is read inside the returned lambda rather than when it is built, so later state
 * changes recompose the body. Background comes before padding, so it fills the padded area as
 * well.
 */
internal fun articleScreenLambda(uiState: State<ArticleUiState>): @Composable (PaddingValues) -> Unit =
    { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppPalette.Background)
                .padding(paddingValues)
        ) {
            // Loading is checked first, so a state that is loading and also has an error still
            // shows the skeleton.
            if (uiState.value.isLoading) {
                // Skeleton placeholders shown while the article loads
                Column(modifier = Modifier.fillMaxSize()) {
                    // The cover placeholder gets its rounded top corners only from this clip,
                    // because the indicator inside it uses a corner radius of 0.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(200.dp)
                            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                    ) {
                        loadingIndicator(modifier = Modifier.fillMaxSize(), height = 200.dp, cornerRadius = 0.dp)
                    }
                    Column(
                        modifier = Modifier.fillMaxSize().padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // The skeleton imitates a title followed by three paragraph blocks. Each
                        // Spacer counts as an item within the 12dp spacedBy gaps, so the 8dp
                        // spacer leaves 12 + 8 + 12 = 32dp between the title bar and the first
                        // line.
                        loadingIndicator(width = 200.dp, height = 24.dp, cornerRadius = 4.dp)
                        Spacer(modifier = Modifier.height(8.dp))
                        loadingIndicator(height = 16.dp, cornerRadius = 4.dp)
                        loadingIndicator(height = 16.dp, cornerRadius = 4.dp)
                        loadingIndicator(width = 280.dp, height = 16.dp, cornerRadius = 4.dp)
                        Spacer(modifier = Modifier.height(16.dp))
                        loadingIndicator(height = 16.dp, cornerRadius = 4.dp)
                        loadingIndicator(height = 16.dp, cornerRadius = 4.dp)
                        loadingIndicator(width = 240.dp, height = 16.dp, cornerRadius = 4.dp)
                        Spacer(modifier = Modifier.height(16.dp))
                        loadingIndicator(height = 16.dp, cornerRadius = 4.dp)
                        loadingIndicator(width = 300.dp, height = 16.dp, cornerRadius = 4.dp)
                    }
                }
            } else {
                // An error takes precedence over any content in the same state, so stale text is
                // hidden while an error is set.
                if (uiState.value.error != null) {
                    val error = uiState.value.error
                    // The error text is centered both vertically and horizontally in the full
                    // area.
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = error ?: "未知错误",
                            color = AppPalette.Error,
                            fontSize = 14.sp
                        )
                    }
                } else {
                    // Only a zero-length string counts as empty, so whitespace-only content is
                    // still rendered. Empty content shows the empty state even when a cover image
                    // exists.
                    if (uiState.value.content.length > 0) {
                        Column(modifier = Modifier.fillMaxSize()) {
                            val coverImage = uiState.value.coverImage
                            if (coverImage != null) {
                                ArticleCover(coverImage)
                            }
                            // weight(1f) gives the text section whatever height remains below the
                            // optional cover.
                            TextSection(uiState.value.content, Modifier.weight(1f))
                        }
                    } else {
                        EmptyState(
                            title = "暂无内容",
                            icon = Icons.Outlined.Article,
                            message = "文章内容为空或不存在"
                        )
                    }
                }
            }
        }
    }

/**
 * The current state value is read inside the lambda, so clickableItem receives updated statistics
 * on each recomposition.
 */
internal fun trainingStatisticsLambda(uiState: State<TrainingStatisticsUiState>): @Composable (PaddingValues) -> Unit =
    { paddingValues ->
        clickableItem(Modifier.padding(paddingValues), uiState.value)
    }
