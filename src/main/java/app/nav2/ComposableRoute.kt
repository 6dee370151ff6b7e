/*
 * Renders one navigation destination, chosen by the kind fixed at construction, each time the
 * navigation host calls invoke. Most branches build callbacks through rememberAction and pass
 * them, with the composer, to that destination's screen function. Each callback is a small object
 * holding the controller plus a numeric tag, and the screen calls it in place of navigating
 * itself. Callbacks are kept across recompositions and rebuilt only when the controller changes or
 * nothing is stored yet. Two branches also read route arguments from the back-stack entry, which
 * the other branches ignore.
 */
package app.nav2

import android.util.Log
import app.common.IndexedAction
import app.debug.DebugOverlay
import app.debug.DebugScreen
import app.devices.LayoutUtils
import app.feedback.FeedbackScreens
import app.home.HomeScreens
import app.host.ContextHost
import app.profile.ui.statsScreen
import app.result.ResultScreens
import app.ui.JumpRopeScreens
import app.coroutines.intrinsics.UiHelpers
import app.web.WebPage
import i0.k_2
import i0.*
import androidx.compose.runtime.Composer
import io.ktor.util.t_2
import io.ktor.utils.io.h0_2
import j3.g
import androidx.compose.animation.AnimatedContentScope
import no.nordicsemi.android.ble.e_2
import y7.c0

/**
 * Content of the navigation host's destinations; [kind] selects which destination is shown.
 */
class ComposableRoute(
    @JvmField val controller: androidx.navigation.NavHostController,
    @JvmField val kind: Int
) : (AnimatedContentScope, androidx.navigation.NavBackStackEntry, Composer?, Int) -> Unit {

    /**
     * The scope and changed arguments are not read. Every screen below gets 0 as its own flags
     * argument, except the two web pages.
     */
    override fun invoke(scope: AnimatedContentScope, entry: androidx.navigation.NavBackStackEntry, composer: Composer?, changed: Int) {
        // Kinds 0 to 16 each map to one fixed screen. Any other value, including a negative one,
        // falls to the final course branch.
        when (kind) {
            0 -> {
                val composerImpl = composer as Composer
                // The tag passed to AwaitSignalContinuation is different at every call site in
                // this class, covering 0 to 26 with 7 to 11 unused. Each constant key passed to
                // rememberAction is also unique, so no two call sites share a stored callback.
                val action0 = rememberAction(composerImpl, -1449591256) { AwaitSignalContinuation(controller, 3) }
                ResultScreens.ResultScreen(action0 as () -> Unit, composerImpl, 0)
            }

            1 -> {
                val composerImpl = composer as Composer
                val action0 = rememberAction(composerImpl, -1449583917) { AwaitSignalContinuation(controller, 4) }
                UiHelpers.DeviceScanScreen(action0 as () -> Unit, composerImpl, 0)
            }

            2 -> {
                val composerImpl = composer as Composer
                val action0 = rememberAction(composerImpl, -1449579245) { AwaitSignalContinuation(controller, 5) }
                statsScreen(action0 as () -> Unit, null, composerImpl, 0)
            }

            3 -> {
                val composerImpl = composer as Composer
                val action0 = rememberAction(composerImpl, -1449575213) { AwaitSignalContinuation(controller, 6) }
                DebugScreen(action0 as () -> Unit, composerImpl, 0)
            }

            4 -> {
                val composerImpl = composer as Composer
                val action0 = rememberAction(composerImpl, -1449533933) { AwaitSignalContinuation(controller, 12) }
                DebugOverlay(action0 as () -> Unit, composerImpl, 0)
            }

            5 -> {
                val composerImpl = composer as Composer
                val action0 = rememberAction(composerImpl, -1449529901) { AwaitSignalContinuation(controller, 13) }
                FeedbackScreens.FeedbackTopBar(action0 as () -> Unit, composerImpl, 0)
            }

            6 -> {
                val composerImpl = composer as Composer
                val action0 = rememberAction(composerImpl, -1449525677) { AwaitSignalContinuation(controller, 14) }
                t_2.p(action0 as () -> Unit, null, composerImpl, 0)
            }

            7 -> {
                val composerImpl = composer as Composer
                val action0 = rememberAction(composerImpl, -1449521581) { AwaitSignalContinuation(controller, 15) }
                LayoutUtils.BackScreen(action0 as () -> Unit, null, composerImpl, 0)
            }

            8 -> {
                val composerImpl = composer as Composer
                val action0 = rememberAction(composerImpl, -1449705582) { AwaitSignalContinuation(controller, 0) }
                val action1 = rememberAction(composerImpl, -1449696247) { AwaitSignalContinuation(controller, 1) }
                val action2 = rememberAction(composerImpl, -1449692901) { AwaitSignalContinuation(controller, 2) }
                // The fourth callback is a ConnectionState and is cast to a one-argument function.
                // The first three callbacks take no arguments.
                val action3 = rememberAction(composerImpl, -1449688206) { ConnectionState(controller, 0) }
                e_2.k(null, action0 as () -> Unit, action1 as () -> Unit, action2 as () -> Unit, action3 as (Any?) -> Any?, composerImpl, 0)
            }

            9 -> {
                // If the lookup yields null, artKey falls back to 1. That fallback leads to the
                // article detail screen below with the first title.
                val artKey = entry.g()?.getInt("articleId", 1) ?: 1
                Log.d("AppNavHost", "Article route: articleId=$artKey")
                val composerImpl = composer as Composer
                // Only ids 2 and 3 open the fixed web pages. Every other id, including the
                // fallback 1, goes to the article detail screen.
                when (artKey) {
                    2 -> {
                        composerImpl.W(-1449506373)
                        val action0 = rememberAction(composerImpl, -1449501037) { AwaitSignalContinuation(controller, 18) }
                        WebPage(
                            "https://docs.example/legal/privacy.html?embed=1",
                            "隐私政策",
                            action0 as () -> Unit,
                            composerImpl,
                            54
                        )
                        composerImpl.r(false)
                    }

                    3 -> {
                        composerImpl.W(-1449497539)
                        val action0 = rememberAction(composerImpl, -1449492141) { AwaitSignalContinuation(controller, 19) }
                        WebPage(
                            "https://docs.example/legal/terms.html?embed=1",
                            "服务条款",
                            action0 as () -> Unit,
                            composerImpl,
                            54
                        )
                        composerImpl.r(false)
                    }

                    else -> {
                        composerImpl.W(-1984489448)
                        // Only id 1 gets the first title. Any other id reaching this case, such as
                        // 0 or 4, gets the second.
                        val title = if (artKey == 1) "关于" else "文章详情"
                        val action0 = rememberAction(composerImpl, -1449477805) { AwaitSignalContinuation(controller, 20) }
                        // The same artKey that chose this case is passed on, so the detail screen
                        // sees the id from the route rather than the title.
                        UiHelpers.ArticleDetailScreen(artKey, title, action0 as () -> Unit, null, composerImpl, 0)
                        composerImpl.r(false)
                    }
                }
            }

            // Branches 10 and 11 hand the controller straight to their screens, so this class
            // remembers no callbacks for them.
            10 -> t_2.j(null, controller, composer, 0, 1)

            11 -> HomeScreens.HomeScreen(null, controller, composer, 0)

            12 -> {
                val composerImpl = composer as Composer
                val action0 = rememberAction(composerImpl, -1449679851) { AwaitSignalContinuation(controller, 16) }
                val action1 = rememberAction(composerImpl, -1449677332) { AwaitSignalContinuation(controller, 17) }
                val action2 = rememberAction(composerImpl, -1449669134) { ConnectionState(controller, 2) }
                JumpRopeScreens.JumpRopeScaffold(null, action0 as () -> Unit, action1 as () -> Unit, action2 as (Any?) -> Any?, composerImpl, 0)
            }

            13 -> {
                val composerImpl = composer as Composer
                val action0 = rememberAction(composerImpl, -1449660395) { AwaitSignalContinuation(controller, 21) }
                val action1 = rememberAction(composerImpl, -1449658027) { AwaitSignalContinuation(controller, 22) }
                h0_2.m(action0 as () -> Unit, action1 as () -> Unit, null, composerImpl, 0)
            }

            14 -> {
                val composerImpl = composer as Composer
                val action0 = rememberAction(composerImpl, -1449650438) { AwaitSignalContinuation(controller, 23) }
                ContextHost.Show(null, controller, action0 as () -> Unit, composerImpl, 0)
            }

            15 -> {
                val composerImpl = composer as Composer
                val action0 = rememberAction(composerImpl, -1449638989) { AwaitSignalContinuation(controller, 24) }
                JumpRopeScreens.JumpScreen(action0 as () -> Unit, null, composerImpl, 0, 2)
            }

            16 -> {
                // A missing argument source or course id becomes an empty string through orEmpty,
                // so CourseScreen always receives a non-null id.
                val courseId = entry.g()?.getString("courseId").orEmpty()
                val composerImpl = composer as Composer
                val action0 = rememberAction(composerImpl, -1449625901) { AwaitSignalContinuation(controller, 25) }
                // The ConnectionState callback is cast to a one-argument function, just like the
                // other ConnectionState callbacks in this class.
                val action1 = rememberAction(composerImpl, -1449623829) { ConnectionState(controller, 3) }
                JumpRopeScreens.CourseScreen(courseId, action0 as () -> Unit, action1 as (Any?) -> Any?, composerImpl, 0)
            }

            else -> {
                // The course id is read the same way as in branch 16, so an absent id becomes an
                // empty string here too.
                val courseId = entry.g()?.getString("courseId").orEmpty()
                val composerImpl = composer as Composer
                val action0 = rememberAction(composerImpl, -1449607501) { AwaitSignalContinuation(controller, 26) }
                // This action also captures the course id, so it is recreated when either one changes.
                composerImpl.W(-1449605156)
                // Unlike rememberAction, this change check covers the course id as well as the
                // controller. Boolean `or` does not short-circuit, so both checks run on every
                // pass, which `||` would not guarantee.
                val changedKeys = composerImpl.h(controller) or composerImpl.f(courseId)
                var action1 = composerImpl.M()
                // Example: moving from course "a" to course "b" under the same controller makes
                // the check true, so a new IndexedAction holding "b" is stored. Recomposing with
                // "b" again reuses the stored object.
                if (changedKeys || action1 === k_2.b) {
                    action1 = IndexedAction(6, controller, courseId)
                    composerImpl.i0(action1)
                }
                composerImpl.r(false)
                // The first callback comes from rememberAction and depends only on the controller.
                // The second is the course-aware one built just above.
                t_2.D(courseId, action0 as () -> Unit, action1 as () -> Unit, composerImpl, 0)
            }
        }
        return c0.a
    }

    /**
     * Returns the action stored in the group [groupKey], creating and storing a new one
     * when [controller] changed or nothing has been stored yet.
     */
    private fun rememberAction(composerImpl: Composer, groupKey: Int, create: () -> Any): Any {
        composerImpl.W(groupKey)
        // Only the controller takes part in the change check. A create lambda must therefore
        // capture nothing else that can change; values like the course id need the inline form
        // used in the final branch.
        val changedKey = composerImpl.h(controller)
        var action = composerImpl.M()
        // On the first pass nothing is stored yet, so create runs and its result is saved. Later
        // passes with the same controller return the saved object unchanged.
        if (changedKey || action === k_2.b) {
            action = create()
            composerImpl.i0(action)
        }
        composerImpl.r(false)
        return action!!
    }
}
