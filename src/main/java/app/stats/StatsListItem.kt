/*
 * Renders one lazy-list item, showing the common-course section for variant 0 and the
 * recent-training section for any other variant, both fed the list held in itemsState.
 */
package app.stats

import androidx.compose.runtime.Composable
import app.ui.training.TrainingComposables
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyItemScope

class StatsListItem(private val variant: Int, private val content: (Any?) -> Any?, private val itemsState: MutableState<Any?>) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // A null or non-list itemsState value fails the cast.
        when (variant) {
            0 -> TrainingComposables.CommonCourseSection(
                row = itemsState.value as List<*>,
                scrollContent = content,
            )
            else -> TrainingComposables.RecentTrainingSection(
                courses = itemsState.value as List<*>,
                content = content,
            )
        }
    }
}
