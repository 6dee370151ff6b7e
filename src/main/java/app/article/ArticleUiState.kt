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
) : UiState {

    companion object {
        /**
         * copy as the Java reducers call it: the fields after articleId in order, then a mask whose
         * set bit i (bit 0 being articleId, always kept) keeps field i as it is in [state].
         */
        @JvmStatic
        fun copy(
            state: ArticleUiState,
            title: String?,
            content: String?,
            coverImage: CoverImage?,
            isLoading: Boolean,
            error: String?,
            mask: Int,
        ): ArticleUiState {
            fun keep(field: Int) = mask and (1 shl field) != 0
            return state.copy(
                title = if (keep(1)) state.title else title!!,
                content = if (keep(2)) state.content else content!!,
                coverImage = if (keep(3)) state.coverImage else coverImage,
                isLoading = if (keep(4)) state.isLoading else isLoading,
                error = if (keep(5)) state.error else error,
            )
        }
    }
}
