package app.profile

import app.article.ApiRequestCoroutine
import app.prefs.PrivacyConsentPrefs
import app.remote.TrainingRecordFetch
import com.obbedex.jump.BackendTestBase
import com.obbedex.jump.MainActivity
import com.obbedex.jump.clickOn
import com.obbedex.jump.composeFramesFollowTheClock
import com.obbedex.jump.screenText
import com.obbedex.jump.showFrames
import data.remote.dto.CreateTrainingRecordRequest
import data.remote.dto.UpdateUserProfileRequest
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** The profile tab's "我的数据", its 查看排行榜 and its other entries, from the app's start with a stored session. */
class ProfileScreenTest : BackendTestBase() {

    private var started: ActivityController<MainActivity>? = null

    @Before
    fun framesFollowTheClock() = composeFramesFollowTheClock()

    @After
    fun close() {
        started?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
    }

    /** Runs frames until every one of [texts] shows (the backend answers on other threads), for up to 10 s. */
    private fun showsSoon(activity: MainActivity, vararg texts: String): Boolean {
        val view = activity.window.decorView
        val end = System.currentTimeMillis() + 10_000
        while (!screenText(view).containsAll(texts.toList()) && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            showFrames(view)
        }
        return screenText(view).containsAll(texts.toList())
    }

    @Test
    fun theProfileTabShowsTheCumulativeTotalsAndItsCardAndHeaderOpenTheStatisticsAndTheEditor() {
        PrivacyConsentPrefs(app).setAgreed()
        val login = signIn()
        val day = LocalDate.now().minusDays(1)
        runBlocking {
            TrainingRecordFetch().createTrainingRecord(CreateTrainingRecordRequest(
                jumpCount = 300, duration = 1800, calories = 40, averageSpeed = 2.0, maxSpeed = 3, mode = "free",
                startTime = "$day 00:00:00", endTime = "$day 00:30:00",
            ))
        }
        started = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = started!!.get()
        val view = activity.window.decorView
        showFrames(view)

        clickOn(view, "我的")
        assertTrue(screenText(view).toString(), showsSoon(activity, "我的数据", "300", "30:00", "40", login.user.nickname, login.user.mobile))
        /** Goes back and runs frames until [text], shown by the page left, is gone. */
        fun backFrom(text: String) {
            activity.onBackPressedDispatcher.onBackPressed()
            val end = System.currentTimeMillis() + 10_000
            while (text in screenText(view) && System.currentTimeMillis() < end) showFrames(view)
        }
        // The top bar's message icon opens the messages page.
        clickOn(view, "消息")
        assertTrue(screenText(view).toString(), showsSoon(activity, "暂时没有消息"))
        backFrom("暂时没有消息")
        clickOn(view, "我的数据")
        assertTrue(screenText(view).toString(), showsSoon(activity, "训练统计"))
        // Back on the tab, the user's header opens the profile editor.
        backFrom("训练统计")
        clickOn(view, login.user.nickname)
        assertTrue(screenText(view).toString(), showsSoon(activity, "编辑资料"))
        // A nickname the editor saved shows on the tab once back (the editor has replaced the tab).
        val end = System.currentTimeMillis() + 10_000
        while ("我的数据" in screenText(view) && System.currentTimeMillis() < end) showFrames(view)
        runBlocking { ApiRequestCoroutine(7, UpdateUserProfileRequest(nickname = "新昵称"))() }
        backFrom("编辑资料")
        assertTrue(screenText(view).toString(), showsSoon(activity, "新昵称"))
        // 查看排行榜 switches the main page to the ranking.
        clickOn(view, "查看排行榜")
        assertTrue(screenText(view).toString(), showsSoon(activity, "排行榜", "精选"))
    }
}
