/*
 * Loads a course by id into Compose state as a suspend block that takes a CoroutineScope, so it
 * can be passed where such a block is expected. caseIndex only picks the log tag. Both branches
 * store the lookup result, which may be null, in courseState and then set loadingState to false.
 */
package app.detail

import android.content.Context
import androidx.compose.runtime.MutableState
import app.course.Course
import kotlinx.coroutines.CoroutineScope

class CourseLoadCoroutine(
    private val caseIndex: Int,
    private val courseId: String,
    private val context: Context,
    private val courseState: MutableState<Course?>,
    private val loadingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // A caseIndex of 0 logs under the detail-screen tag, and any other value logs under the
        // session-screen tag.
        when (caseIndex) {
            0 -> {
                android.util.Log
                    .d("WorkoutDetailScreen", "WorkoutDetailScreen ====> courseId=" + courseId)
                courseState.value =
                    app.course.CourseLookup
                        .findById(context, courseId)
                // loadingState turns false once the lookup finishes, whether or not a course is
                // found.
                loadingState.value = false
            }
            else -> {
                android.util.Log
                    .d("WorkoutSessionScreen", "WorkoutSessionScreen ====> courseId=" + courseId)
                // courseState is written before loadingState, so any reader that sees loading end
                // will already find the result in place.
                courseState.value =
                    app.course.CourseLookup
                        .findById(context, courseId)
                loadingState.value = false
            }
        }
    }
}
