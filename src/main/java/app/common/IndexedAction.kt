package app.common

import androidx.navigation.NavHostController

/** Action of a course's follow-along session; kind 6 finishes it and opens the result page. */
class IndexedAction(
    @JvmField val kind: Int,
    @JvmField val controller: NavHostController,
    @JvmField val courseId: String
) : () -> Unit {
    override fun invoke() {
        controller.navigate("workout_complete")
    }
}
