/*
 * A single function object whose kind picks its job. Kind 0 adds a lazy grid block for the
 * achievement list. Kinds 1 and 2 copy a competition UI state with the loaded categories or items.
 * Any other kind copies a device UI state with the list as its available devices.
 */
package app.achievement

import app.competition2.CategoryInfo
import app.competition2.CreateCompetitionUiState
import app.competition2.ItemInfo
import app.device.RopeDevice
import app.lists.IndexedListLambda
import app.renleria.RenleRiaUiState

import q0.a_2

import v.g_2
import v.h_2
import androidx.compose.foundation.lazy.grid.LazyGridScope
import v.b

class GridContentLambda(
    val items: List<*>,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // The value must have the type that kind expects, or the cast throws.
        return when (kind) {
            0 -> {
                // Adds one grid interval covering every achievement
                val scope = value as LazyGridScope
                val size = items.size
                val contentType = IndexedListLambda(items, 3)
                val itemContent = a_2(699646206, ItemContentLambda(items, 0), true)
                scope.b.b(size, g_2(h_2.g, contentType, itemContent))
                Unit
            }
            // Clearing isLoading and error together marks the load as finished with no failure.
            1 -> (value as CreateCompetitionUiState).copy(isLoading = false, error = null, competitionCategories =
                items as List<CategoryInfo>)
            2 -> (value as CreateCompetitionUiState).copy(isLoading = false, error = null, competitionItems =
                items as List<ItemInfo>)
            else -> (value as RenleRiaUiState).copy(availableDevices = items as List<RopeDevice>)
        }
    }
}
