/*
 * Checks the settings menu that ProfileContent(3, nav, updates) builds inside a NavHost that holds
 * only its target routes, for an account signed in against the test backend. Each menu row is
 * clicked, the route it opened is read from the back stack, and that route is popped so the next
 * row is clicked on the settings page again. The update row is judged by one more app-check
 * request while the route stays "settings". Logging out is judged by the host reaching "login".
 * The waits idle the main looper and draw frames until their condition holds, and fail after ten
 * seconds.
 */
package app.profile2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.theme.AppTheme
import app.update.AppUpdateViewModel
import bridge.Lambdas
import com.obbedex.jump.BackendTestBase
import com.obbedex.jump.clickOn
import com.obbedex.jump.composeFramesFollowTheClock
import com.obbedex.jump.screenText
import com.obbedex.jump.showFrames
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The settings route's menu as the navigation host shows it (ProfileContent 3), against the
 * backend stand-in: each row opens its route, and logging out returns to login. The host here holds
 * the settings route and its targets, on a tall screen that shows all the rows.
 */
@Config(qualifiers = "w360dp-h1200dp")
class SettingsMenuTest : BackendTestBase() {

    /**
     * Lazy, so the controller is built on first use; the test calls setup() itself before setting
     * content, and close() pauses, stops and destroys it.
     */
    private val screen by lazy { Robolectric.buildActivity(ComponentActivity::class.java) }
    private val view get() = screen.get().window.decorView
    /**
     * Assigned from inside the composition, so it can only be read after setContent has composed
     * once.
     */
    private lateinit var navController: NavHostController

    @Before
    fun framesFollowTheClock() = composeFramesFollowTheClock()

    @After
    fun close() {
        screen.pause().stop().destroy()
    }

    /**
     * Rebuilds the concrete route from the destination pattern and its argument. For example,
     * "article/{articleId}" with articleId "2" gives "article/2". Routes without the placeholder
     * come back unchanged, and an empty back stack fails the non-null assertion.
     */
    private fun route(): String {
        val entry = navController.currentBackStackEntry!!
        return entry.destination.route!!.replace("{articleId}", entry.arguments?.getString("articleId").orEmpty())
    }

    /**
     * Frames are drawn after the click and after the pop so the view tree matches the new back
     * stack; without the pop, the next clickOn would look for its row on the target page.
     */
    private fun openThenBack(row: String): String {
        clickOn(view, row)
        showFrames(view)
        val opened = route()
        navController.popBackStack()
        showFrames(view)
        return opened
    }

    @Test
    fun eachRowOpensItsTarget() {
        signIn()
        screen.setup().get().setContent {
            AppTheme {
                val nav = rememberNavController().also { navController = it }
                val updates = viewModel<AppUpdateViewModel>()
                NavHost(nav, startDestination = "settings") {
                    // ProfileContent(3, nav, updates) goes through Lambdas.`as` to serve as the
                    // settings destination's content. The other destinations draw nothing, because
                    // only the route they reach is checked.
                    composable("settings", content = Lambdas.`as`(ProfileContent(3, nav, updates)))
                    composable("invite_friends") {}
                    composable("feedback") {}
                    composable("article/{articleId}") {}
                    composable("login") {}
                }
            }
        }
        // The rows answer once the account's phone number has come from the backend.
        val end = System.currentTimeMillis() + 10_000
        // The masked number is the marker: it contains "****" once the account data has arrived,
        // and the loop fails with the screen text if that takes over ten seconds.
        while (screenText(view).none { it.contains("****") }) {
            check(System.currentTimeMillis() < end) { "not loaded: ${screenText(view)}" }
            shadowOf(Looper.getMainLooper()).idle()
            showFrames(view, 20)
            Thread.sleep(10)
        }

        // The three article rows differ only in the argument they pass: 1, 2 and 3.
        assertEquals("invite_friends", openThenBack("邀请好友"))
        assertEquals("article/1", openThenBack("关于"))
        assertEquals("feedback", openThenBack("意见与反馈"))
        assertEquals("article/2", openThenBack("隐私政策"))
        assertEquals("article/3", openThenBack("服务条款"))

        // The loop waits for this count to grow by at least one, so a check request made before
        // the click does not count.
        val checks = backend.requests.count { it == "GET /client/v1/app/check" }
        clickOn(view, "检查更新")
        val until = System.currentTimeMillis() + 10_000
        while (backend.requests.count { it == "GET /client/v1/app/check" } == checks) {
            check(System.currentTimeMillis() < until) { "no update check" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The update check must not navigate away from settings.
        assertTrue(route() == "settings")

        // Logging out returns to the login page.
        clickOn(view, "退出登录")
        val out = System.currentTimeMillis() + 10_000
        // Logout can finish after the click returns, so the route is polled rather than read once.
        while (route() != "login") {
            check(System.currentTimeMillis() < out) { "still on ${route()}" }
            shadowOf(Looper.getMainLooper()).idle()
            showFrames(view)
            Thread.sleep(10)
        }
    }
}
