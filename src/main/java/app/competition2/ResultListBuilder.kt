/*
 * Builds the create-competition form as lazy-list content, adding one item per section in a fixed
 * order, all reading the same uiState and sending events through one callback. Implementing
 * Function1<LazyListScope, Unit> lets an instance stand wherever a LazyListScope.() -> Unit
 * content lambda is expected.
 */
package app.competition2

import androidx.compose.foundation.lazy.LazyListScope
import app.devicepicker.DeviceSelectionSection
import java.text.SimpleDateFormat

class ResultListBuilder(
    private val uiState: CreateCompetitionUiState,
    private val onCategorySelected: (CreateCompetitionEvent) -> Unit,
    private val dateFormat: SimpleDateFormat,
    private val allDevices: Boolean
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        val uiState = this.uiState
        val onCategorySelected = this.onCategorySelected
        scope.item { CompetitionFormSection(0, uiState, onCategorySelected) }
        scope.item { CompetitionFormSection(1, uiState, onCategorySelected) }
        // Section 2 depends on a chosen category, so the list has nine items with a selection and
        // eight without.
        if (uiState.selectedCategory != null) {
            scope.item { CompetitionFormSection(2, uiState, onCategorySelected) }
        }
        scope.item { CompetitionFormSection(3, uiState, onCategorySelected) }
        val dateFormat = this.dateFormat
        scope.item { CompetitionDateSection(0, uiState, dateFormat, onCategorySelected) }
        scope.item { CompetitionDateSection(1, uiState, dateFormat, onCategorySelected) }
        scope.item { CompetitionFormSection(4, uiState, onCategorySelected) }
        scope.item { CompetitionFormSection(5, uiState, onCategorySelected) }
        scope.item { DeviceSelectionSection(uiState, onCategorySelected, allDevices) }
    }
}
