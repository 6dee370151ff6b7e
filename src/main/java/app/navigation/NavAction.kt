package app.navigation

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.prefs.SetupConfigurer

/**
 * Navigation action of a route's screen; [kind] selects where it leads. The routes hand these to
 * their screens (app.nav2.ComposableRoute, the settings content).
 */
class NavAction(
    @JvmField val controller: NavHostController,
    @JvmField val kind: Int
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // 登录成功：进入主页，登录页出栈
            0 -> controller.navigate("main", SetupConfigurer(6) as NavOptionsBuilder.() -> Unit)
            1 -> controller.navigate("register")
            2 -> controller.navigate("forgot_password")
            8 -> controller.navigate("edit_profile")
            9 -> controller.navigate("feedback")
            // 退出登录 / 注销账号：回到登录页，清空返回栈
            10 -> controller.navigate("login", SetupConfigurer(9) as NavOptionsBuilder.() -> Unit)
            11 -> controller.navigate("login", SetupConfigurer(10) as NavOptionsBuilder.() -> Unit)
            // 注册成功：回到新的登录页（注册不带登录态），注册页与旧登录页出栈
            17 -> controller.navigate("login", SetupConfigurer(12) as NavOptionsBuilder.() -> Unit)
            // 主页中间的「开始跳绳」
            23 -> controller.navigate("rope_skipping")
            // Every other kind is a screen's back action.
            else -> controller.popBackStack()
        }
    }
}
