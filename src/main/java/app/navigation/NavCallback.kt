package app.navigation

import androidx.navigation.NavHostController

/**
 * Navigation callback that takes a value from its screen; [kind] selects what the value means.
 */
class NavCallback(
    @JvmField val controller: NavHostController,
    @JvmField val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            // 课程详情：开始跟练该课程
            3 -> controller.navigate("workout_session/$value")
            // Login, register and settings hand over the route to open (an article such as
            // article/2, the privacy policy).
            else -> controller.navigate(value as String)
        }
    }
}
