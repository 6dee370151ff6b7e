/*
 * Draws the list entry at index: the FEEDBACK_CATEGORIES row at that position, then a divider
 * unless it is the last row.
 */
package app.feedback

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.galdelin.ViewModelAction
import app.theme.AppPalette
import bridge.Lambdas

object FeedbackListItems {
    @Composable
    fun renderItem(state: LazyItemScope, index: Int) {
        // An index outside FEEDBACK_CATEGORIES throws IndexOutOfBoundsException.
        val category = FeedbackScreens.FEEDBACK_CATEGORIES[index]
        FeedbackScreens.FeedbackCategoryRow(category = category, onClick = Lambdas.`as`(ViewModelAction(1)))
        // With six categories, indices 0 to 4 get a divider and index 5 does not.
        if (index < FeedbackScreens.FEEDBACK_CATEGORIES.size - 1) {
            HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), thickness = 1.dp, color = AppPalette.dividerColor)
        }
    }
}
