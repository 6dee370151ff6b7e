package app.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/**
 * The follow-along session's state (workout_session/{courseId}): the action shown, its time and the
 * session's, whether it is paused and whether leaving is being asked. Kept per back-stack entry, so
 * it lives as long as the session's page.
 */
class WorkoutSessionViewModel : ViewModel() {
    val stepIndex: MutableIntState = mutableIntStateOf(0)
    val elapsed: MutableIntState = mutableIntStateOf(0)
    val timer: MutableIntState = mutableIntStateOf(0)
    val paused: MutableState<Boolean> = mutableStateOf(false)
    val exitRequested: MutableState<Boolean> = mutableStateOf(false)

    fun onUiEvent(event: WorkoutEvent) {
        when (event) {
            WorkoutEvent.PauseClick -> paused.value = !paused.value
        }
    }
}

/** Input events of the follow-along session, handled by [WorkoutSessionViewModel.onUiEvent]. */
sealed interface WorkoutEvent {
    data object PauseClick : WorkoutEvent
}

/** The session's text-button contents. */
object WorkoutSessionButtons {
    val pauseButtonContent: @Composable RowScope.() -> Unit = {
        Text("暂停")
    }
}
