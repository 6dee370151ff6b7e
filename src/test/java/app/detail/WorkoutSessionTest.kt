/*
 * Exercises a catalog course in two ways. The first test goes through MainActivity from the
 * training tab to the detail, the session and the result, then checks the stored record and the
 * back navigation. The second renders WorkoutSessionScreen alone in a lazily built activity whose
 * back and complete callbacks only count calls, then pauses, resumes and leaves the session.
 * Screen time is advanced with showFrames, whose millisecond counts map directly onto the
 * on-screen clocks. Waits poll screenText against a 10 s real-time limit because the catalog and
 * the backend answer on other threads.
 */
package app.detail

import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.course.CourseSessionStore
import app.course.RecentCoursesStore
import app.prefs.PrivacyConsentPrefs
import app.remote.TrainingRecordFetch
import com.obbedex.jump.BackendTestBase
import com.obbedex.jump.MainActivity
import com.obbedex.jump.clickOn
import com.obbedex.jump.composeFramesFollowTheClock
import com.obbedex.jump.screenText
import com.obbedex.jump.showFrames
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * A course's detail and its follow-along session, on a course of the catalog: from the
 * training tab to the result page, and leaving the session midway.
 */
class WorkoutSessionTest : BackendTestBase() {

    /**
     * Built on first use only, so the MainActivity test, which shadows view with its own local,
     * never creates it.
     */
    private val activity = lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup().get() }
    private val view get() = activity.value.window.decorView
    /**
     * Counted by the screen's back and complete callbacks in open; the leaving test expects one
     * back and no completion.
     */
    private var backs = 0
    private var completes = 0
    private var main: ActivityController<MainActivity>? = null

    @Before
    fun start() {
        composeFramesFollowTheClock()
        // Cleared so that a result left by an earlier test cannot satisfy or spoil the assertNull
        // at the end.
        CourseSessionStore.lastResult = null
    }

    @After
    fun close() {
        // Only the MainActivity test sets main, and it is skipped if the activity has already been
        // destroyed.
        main?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
    }

    private fun open(courseId: String) {
        activity.value.setContent { WorkoutSessionScreen(courseId, { backs++ }, { completes++ }, currentComposer, 0) }
        // The catalog is read on an IO thread.
        val end = System.currentTimeMillis() + 10_000
        // The text 1/2 marks the first action on screen; until then frames are stepped 20 ms at a
        // time, with a short sleep for the loading thread.
        while ("1/2" !in screenText(view)) {
            check(System.currentTimeMillis() < end) { "not loaded: ${screenText(view)}" }
            showFrames(view, 20)
            Thread.sleep(10)
        }
    }

    /** Runs frames until every one of [texts] shows on [view] (the catalog and the backend answer on other threads). */
    private fun showsSoon(view: View, vararg texts: String) {
        val end = System.currentTimeMillis() + 10_000
        while (!screenText(view).containsAll(texts.toList())) {
            check(System.currentTimeMillis() < end) { "not shown: ${screenText(view)}" }
            Thread.sleep(20)
            showFrames(view)
        }
    }

    @Test
    fun aCourseOfTheTrainingTabRunsToItsEndIsRecordedAndBackFromTheResultReturnsToTheCourse() {
        PrivacyConsentPrefs(app).setAgreed()
        val mobile = signIn().user.mobile
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val view = main!!.get().window.decorView
        showsSoon(view, "跳绳后拉伸")
        clickOn(view, "跳绳后拉伸")
        // The course's detail gives its intro.
        showsSoon(view, "放松小腿和肩背", "无需连接跳绳，按提示完成动作即可。", "共 2 组动作，约 2分钟，预估 8 千卡。中途退出不会保存训练记录。")
        clickOn(view, "开始跟练")
        showsSoon(view, "1/2", "小腿拉伸", "00:00")
        // The first action lasts 60 s: after 30 s it still shows with 00:30, and after another 30
        // s the second action starts at 00:00 with 01:00 used of the 02:00 expected.
        showFrames(view, 30_000)
        assertTrue(screenText(view).containsAll(listOf("小腿拉伸", "00:30", "已用时 00:30 · 预计 02:00")))
        showFrames(view, 30_000)
        assertTrue(screenText(view).containsAll(listOf("2/2", "肩部拉伸", "00:00", "已用时 01:00 · 预计 02:00")))
        // The second action's 60 s end the session at 02:00, which is the 120-second record
        // checked below.
        showFrames(view, 60_000)

        // The session's end opens 训练完成, which records the course.
        showsSoon(view, "训练完成", "跳绳后拉伸", "用时", "02:00", "消耗", "8 千卡")
        awaitBackend({ backend.requests }) { backend.state.recordCount(mobile) == 1 }
        val records = runBlocking { TrainingRecordFetch().list("course", "all", "") }.data!!
        // The single course record must carry a duration of 120 seconds.
        assertEquals(listOf("course" to 120), records.list.map { it.mode to it.duration })
        // The course opened from the tab has the id stretch_basic, which the recent-courses list
        // now starts with.
        assertEquals("stretch_basic", RecentCoursesStore.loadRecentItems(app).first().courseId)

        // Back returns to the course, not to a new session.
        main!!.get().onBackPressedDispatcher.onBackPressed()
        showsSoon(view, "开始跟练", "放松小腿和肩背")
        // Two further seconds of frames make sure no new session starts after the back press.
        showFrames(view, 2_000)
        assertFalse(screenText(view).toString(), "1/2" in screenText(view))
    }

    /** The seconds of the action's clock on screen. */
    private fun clock(): Int = screenText(view).first { Regex("""\d\d:\d\d""").matches(it) }
        .split(":").let { (minutes, seconds) -> minutes.toInt() * 60 + seconds.toInt() }

    @Test
    fun pausingStopsTheClockAndLeavingAsksFirstAndSavesNothing() {
        open("stretch_basic")
        clickOn(view, "暂停")
        // One frame is needed for the pause to show before the clock is read.
        showFrames(view)
        val paused = clock()
        showFrames(view, 5_000)
        assertEquals(paused, clock())
        // The clock starts again from the frame that shows the click.
        clickOn(view, "继续")
        // This frame shows the resume, and the clock counts from it, so the next 5 s add exactly
        // 5.
        showFrames(view)
        showFrames(view, 5_000)
        assertEquals(paused + 5, clock())

        activity.value.onBackPressedDispatcher.onBackPressed()
        showFrames(view)
        // With the exit dialog up, the clock stays at paused + 5 through 5 more seconds.
        showFrames(view, 5_000)
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals(listOf("结束跟练？", "中途退出不会保存训练记录。", "继续", "退出"), screenText(dialog))
        assertEquals(paused + 5, clock())
        clickOn(dialog, "退出")
        assertEquals(1, backs)
        assertEquals(0, completes)
        // Leaving calls the back callback only and stores no session result.
        assertNull(CourseSessionStore.lastResult)
    }
}
