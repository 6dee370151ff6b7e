package app.debug

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.galdelin.UiActionHandler
import app.remote.TrainingRecordFetch
import app.update.AppUpdateViewModel
import bridge.Lambdas
import com.obbedex.jump.BackendTestBase
import com.obbedex.jump.clickOn
import com.obbedex.jump.composeFramesFollowTheClock
import com.obbedex.jump.idleFrames
import com.obbedex.jump.screenText
import data.remote.dto.CreateTrainingRecordRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The achievements, messages, invite and feedback pages, each opened at its route of the app's navigation graph. */
class OtherScreensTest : BackendTestBase() {

    /**
     * Filled by open; close destroys each of them after the test.
     */
    private val started = mutableListOf<ActivityController<ComponentActivity>>()

    /** A screen left open keeps asking for frames, which a later test's idle would wait on for good. */
    @After
    fun close() = started.forEach { it.pause().stop().destroy() }

    private fun open(route: String): List<String> {
        // Switched on before the activity exists, so its first frames already follow the clock.
        composeFramesFollowTheClock()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { started += it }.get()
        activity.setContent {
            val nav = rememberNavController()
            val updates = viewModel<AppUpdateViewModel>()
            NavHost(nav, route, builder = Lambdas.`as`<NavGraphBuilder.() -> Unit>(UiActionHandler(6, nav, updates)))
        }
        // A single frame pass and snapshot: the three static pages are asserted on this text
        // without waiting for the backend.
        idleFrames()
        return screenText(activity.window.decorView)
    }

    @Test
    fun theAchievementsUnlockByTheBestDayAndTheDaysTrainedNotByTheMonths() {
        signIn()
        // Two records for the signed-in user on two different days, 600 and 500 jumps, which is
        // 1,100 jumps in all.
        runBlocking {
            listOf("2024-05-01" to 600, "2024-05-02" to 500).forEach { (day, jumps) ->
                TrainingRecordFetch().createTrainingRecord(CreateTrainingRecordRequest(jumpCount = jumps, duration = 600, calories = 30,
                    averageSpeed = 1.0, maxSpeed = 2, mode = "free", startTime = "$day 08:00:00", endTime = "$day 08:10:00"))
            }
        }
        open("achievements")
        // open's returned text is taken before the backend answers, so the page view itself is
        // kept for polling.
        val page = started.last().get().window.decorView
        // The share action sends the names of the unlocked achievements, once they have loaded.
        awaitBackend({ screenText(page) }) {
            // Each retry clicks share again and reads the newest started activity, which stays
            // null until a share has actually started.
            clickOn(page, "分享")
            val send = shadowOf(app).nextStartedActivity?.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
            // The expected text counts 2 unlocked achievements for these two records.
            send?.getStringExtra(Intent.EXTRA_TEXT) == "我已解锁 2 个成就：初次跳绳、累计千次"
        }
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
