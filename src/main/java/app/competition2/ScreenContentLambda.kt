/*
 * Builds the screen body as a full-size column. The header is drawn with headerAction, and below
 * it either a single t_2.k element or the form list fills the remaining height. The list gets 16dp
 * padding on every side, 16dp between items, and its content from CollectStatesSnapshot, which is
 * built from the same state, callback, dateFormat and editable flag. The padding argument passed
 * to invoke is ignored.
 */
package app.competition2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.ktor.util.t_2
import io.ktor.utils.io.d0
import java.text.SimpleDateFormat

class ScreenContentLambda(
    private val headerAction: () -> Unit,
    private val uiState: CreateCompetitionUiState,
    private val callback: (UiEvent) -> Unit,
    private val dateFormat: SimpleDateFormat,
    private val editable: Boolean
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(unused: PaddingValues) {
        Column(
            modifier = Modifier.fillMaxSize(1.0F),
            horizontalAlignment = Alignment.Start
        ) {
            t_2.l(headerAction)

            // All three conditions must hold to skip the list. For example, with isLoading true
            // but categories already loaded, the form list is still shown.
            if (uiState.isLoading && uiState.competitionCategories.isEmpty() && uiState.selectedCategory == null) {
                t_2.k(Modifier.fillMaxSize(1.0F).weight(1f))
            } else {
                // weight(1f) lets this area take all height left under the header inside the
                // Column.
                val modifier = Modifier.fillMaxSize(1.0F).weight(1f)
                val contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp)
                val spacing = Arrangement.spacedBy(16.dp)
                // Rebuilt on each recomposition, so the list content always reflects the current
                // uiState and editable flag.
                val listCallback = CollectStatesSnapshot(uiState, callback, dateFormat, editable)
                d0.k(
                    modifier = modifier,
                    contentPadding = contentPadding,
                    arrangement = spacing,
                    content = listCallback
                )
            }
        }
    }
}
