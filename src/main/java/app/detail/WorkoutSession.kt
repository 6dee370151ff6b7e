package app.detail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.course.Course
import app.course.CourseSessionResult
import app.course.CourseSessionStore
import app.profile.DatePickerAction
import app.profile.StepIndicatorContent
import app.profile.TrainingComposables
import app.profile.TrainingScreenContent
import app.theme.AppPalette
import bridge.Lambdas
import bridge.call
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// ==================== Follow-along session ====================

/**
 * workout_session/{courseId}: loads the course from the catalog, then runs its session. Called
 * with the Composer, as the navigation host's destinations call it.
 */
fun WorkoutSessionScreen(courseId: String, onBack: () -> Unit, onComplete: () -> Unit, composer: Composer, changed: Int) =
    composer.call {
        val context = LocalContext.current
        val courseState = remember { mutableStateOf<Course?>(null) }
        val loadingState = remember { mutableStateOf(true) }
        LaunchedEffect(courseId) { CourseLoadCoroutine(1, courseId, context, courseState, loadingState).invoke(this) }
        val course = courseState.value
        if (course == null) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = AppPalette.primary) }
        } else {
            WorkoutSessionContent(course, onBack, onComplete, currentComposer, 0)
        }
    }

/**
 * The running session, its state on [WorkoutSessionViewModel]: each second adds to the action's and
 * the session's time; when the action's time is up the next one starts, and after the last the
 * session finishes. Leaving (the close button or back) asks first and stops the clock while it asks.
 */
fun WorkoutSessionContent(course: Course, onBack: () -> Unit, onComplete: () -> Unit, composer: Composer, changed: Int) =
    composer.call {
        val context = LocalContext.current
        val actions = course.actions
        val session = viewModel<WorkoutSessionViewModel>()
        val stepIndex = session.stepIndex
        val elapsed = session.elapsed
        val timer = session.timer
        val paused = session.paused
        val exitRequested = session.exitRequested
        val finish = remember(course) { DatePickerAction(actions, stepIndex, course, onComplete, elapsed, timer) }
        // The clock ticks on the main looper's handler, whose delays follow the looper's clock.
        LaunchedEffect(paused.value, exitRequested.value) {
            withContext(Dispatchers.Main) {
                while (!paused.value && !exitRequested.value) {
                    delay(1000)
                    elapsed.intValue += 1
                    timer.intValue += 1
                    val action = actions.getOrNull(stepIndex.intValue) ?: break
                    if (elapsed.intValue >= action.durationSec) {
                        if (stepIndex.intValue < actions.lastIndex) {
                            stepIndex.intValue += 1
                            elapsed.intValue = 0
                        } else {
                            finish.invoke()
                            break
                        }
                    }
                }
            }
        }
        BackHandler { exitRequested.value = true }
        Scaffold(
            topBar = { StepIndicatorContent(course, actions.size, exitRequested, stepIndex) },
            containerColor = AppPalette.background,
        ) { paddingValues ->
            val progress = if (course.durationSec > 0) (timer.intValue.toFloat() / course.durationSec).coerceIn(0f, 1f) else 0f
            TrainingScreenContent(
                paddingValues, progress, course, actions.getOrNull(stepIndex.intValue), context, elapsed, actions,
                { finish.invoke() }, stepIndex, paused, timer,
            )
        }
        if (exitRequested.value) {
            AlertDialog(
                onDismissRequest = { exitRequested.value = false },
                confirmButton = { TextButton(onClick = onBack, content = Lambdas.`as`(TrainingComposables.confirmAction)) },
                dismissButton = {
                    TextButton(onClick = { exitRequested.value = false }, content = Lambdas.`as`(TrainingComposables.cancelAction))
                },
                title = Lambdas.`as`(TrainingComposables.confirmDialog),
                text = Lambdas.`as`(TrainingComposables.abortDialog),
            )
        }
    }

/**
 * Ends the session: its result (the course and the time it took) is kept for the complete screen,
 * then [onComplete] opens it.
 */
@Suppress("UNUSED_PARAMETER")
fun finishWorkoutSession(actions: List<*>, stepIndex: MutableIntState, course: Course, onComplete: () -> Unit,
                         elapsed: MutableIntState, timer: MutableIntState) {
    CourseSessionStore.lastResult = CourseSessionResult(
        courseId = course.id,
        title = course.title,
        type = course.type,
        plannedDurationSec = course.durationSec,
        actualDurationSec = timer.intValue,
        calorieEstimate = course.calorieEstimate,
        finishedAtEpochMs = System.currentTimeMillis(),
    )
    onComplete()
}
