package app.article

import app.base.UiState
import data.remote.dto.CoverImage

/**
 * Screen state read in priority order: isLoading, then error, then content.
 */
data class ArticleUiState(
    val articleId: Int,
    val title: String,
    val content: String,
    val coverImage: CoverImage?,
    val isLoading: Boolean,
    val error: String?
) : UiState
