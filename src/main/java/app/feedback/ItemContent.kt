package app.feedback

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** The feedback list's row content: the category at the item's index (FeedbackListItems). */
object ItemContent {
    val lambda: @Composable LazyItemScope.(Int) -> Unit = { index -> FeedbackListItems.renderItem(this, index) }
}
