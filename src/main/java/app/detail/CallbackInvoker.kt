/*
 * Function object that reads the state only when invoked and passes one value to the callback.
 */
package app.detail

import androidx.compose.runtime.MutableState
import app.course.Course

/** Lambda: () -> callback(courseId) [or callback(state value as Int)] */
class CallbackInvoker(
    private val callback: (Any) -> Unit,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Kind 0 needs a Course and passes its id. Any other kind passes the number truncated, so
        // 12.9 gives 12.
        if (kind == 0) {
            val course = state.value as Course
            callback(course.id)
        } else {
            val seconds = (state.value as Number).toInt()
            callback(seconds)
        }
    }
}
