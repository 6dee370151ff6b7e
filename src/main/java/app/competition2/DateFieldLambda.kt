/*
 * Draws one of two date-time fields for a lazy list item. The field is chosen by the index fixed
 * at construction: index 0 binds uiState.startTime and startTimeError, and every other index binds
 * endTime and endTimeError. Both fields use the shared dateFormat. Each one reports changes
 * through an InputCallback that wraps the same callback, numbered 14 for start and 15 for end.
 */
package app.competition2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.register.InputCallback
import io.ktor.util.t_2
import java.text.SimpleDateFormat

class DateFieldLambda(
    private val uiState: CreateCompetitionUiState,
    private val dateFormat: SimpleDateFormat,
    private val callback: (UiEvent) -> Unit,
    private val index: Int
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        when (index) {
            0 -> {
                t_2.m(
                    inputString = "开始时间",
                    dateString = uiState.startTime,
                    dateFormat = dateFormat,
                    onDateTimeSelected = InputCallback(14, callback),
                    error = uiState.startTimeError,
                    null
                )
            }
            else -> {
                t_2.m(
                    inputString = "结束时间",
                    dateString = uiState.endTime,
                    dateFormat = dateFormat,
                    onDateTimeSelected = InputCallback(15, callback),
                    error = uiState.endTimeError,
                    null
                )
            }
        }
    }
}
