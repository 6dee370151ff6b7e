package app.debug

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.galdelin.UiActionHandler
import app.update.AppUpdateViewModel
import bridge.Lambdas
import com.obbedex.jump.BackendTestBase
import com.obbedex.jump.composeFramesFollowTheClock
import com.obbedex.jump.idleFrames
import com.obbedex.jump.screenText
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** The messages (J48), invite (J49) and feedback (J50) pages, each opened at its route of the app's navigation graph. */
class OtherScreensTest : BackendTestBase() {

    private val started = mutableListOf<ActivityController<ComponentActivity>>()

    /** A screen left open keeps asking for frames, which a later test's idle would wait on for good. */
    @After
    fun close() = started.forEach { it.pause().stop().destroy() }

    private fun open(route: String): List<String> {
        composeFramesFollowTheClock()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { started += it }.get()
        activity.setContent {
            val nav = rememberNavController()
            val updates = viewModel<AppUpdateViewModel>()
            NavHost(nav, route, builder = Lambdas.`as`<NavGraphBuilder.() -> Unit>(UiActionHandler(6, nav, updates)))
        }
        idleFrames()
        return screenText(activity.window.decorView)
    }

    @Test
    fun theMessagesPageSaysThereAreNoMessagesYet() {
        val shown = open("messages")
        assertTrue(shown.toString(), "消息" in shown && "暂时没有消息" in shown)
    }

    @Test
    fun theInvitePageShowsTheInvitationCardWithItsCode() {
        val shown = open("invite_friends")
        assertTrue(shown.toString(), "邀请好友" in shown && "扫描二维码" in shown && "登录注册即可加入" in shown)
    }

    @Test
    fun theFeedbackPageListsItsCategories() {
        val shown = open("feedback")
        assertTrue(shown.toString(), listOf("意见与反馈", "故障", "训练", "跳绳", "排行").all { it in shown })
    }
}
