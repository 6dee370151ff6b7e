package app.common

import androidx.navigation.NavHostController

/**
 * Action of a course's follow-along session; kind 6 finishes it and opens the result page in the
 * session's place, so back from the result returns to the course.
 */
class IndexedAction(
    @JvmField val kind: Int,
    @JvmField val controller: NavHostController,
    @JvmField val courseId: String
) : () -> Unit {
    override fun invoke() {
        controller.navigate("workout_complete") { popUpTo("workout_session/{courseId}") { inclusive = true } }
    }
}
