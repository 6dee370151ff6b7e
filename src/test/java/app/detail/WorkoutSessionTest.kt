package app.detail

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.course.CourseSessionStore
import app.course.RecentCoursesStore
import app.result.ResultScreens
import com.obbedex.jump.AppTestBase
import com.obbedex.jump.clickOn
import com.obbedex.jump.composeFramesFollowTheClock
import com.obbedex.jump.screenText
import com.obbedex.jump.showFrames
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/**
 * The follow-along session of workout_session/{courseId} (J47), on a course of the catalog: the
 * route is not reachable yet, so the test shows the session as the route does.
 */
class WorkoutSessionTest : AppTestBase() {

    private val activity = lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup().get() }
    private val view get() = activity.value.window.decorView
    private var backs = 0
    private var completes = 0

    @Before
    fun start() {
        composeFramesFollowTheClock()
        CourseSessionStore.lastResult = null
    }

    private fun open(courseId: String) {
        activity.value.setContent { WorkoutSessionScreen(courseId, { backs++ }, { completes++ }, currentComposer, 0) }
        // The catalog is read on an IO thread.
        val end = System.currentTimeMillis() + 10_000
        while ("1/2" !in screenText(view)) {
            check(System.currentTimeMillis() < end) { "not loaded: ${screenText(view)}" }
            showFrames(view, 20)
            Thread.sleep(10)
        }
    }

    @Test
    fun theActionsFollowTheClockAndTheLastOneEndsTheSessionWithItsResult() {
        open("stretch_basic")
        assertTrue(screenText(view).containsAll(listOf("跳绳后拉伸", "1/2", "小腿拉伸", "00:00")))

        showFrames(view, 30_000)
        assertTrue(screenText(view).containsAll(listOf("小腿拉伸", "00:30", "已用时 00:30 · 预计 02:00")))
        showFrames(view, 30_000)
        assertTrue(screenText(view).containsAll(listOf("2/2", "肩部拉伸", "00:00", "已用时 01:00 · 预计 02:00")))
        assertEquals(0, completes)

        // Skipping the last action ends the session at once.
        clickOn(view, "跳过")
        showFrames(view)
        assertEquals(1, completes)
        val result = CourseSessionStore.lastResult!!
        assertEquals(listOf("stretch_basic", "跳绳后拉伸", "stretch"), listOf(result.courseId, result.title, result.type))
        assertEquals(120, result.plannedDurationSec)
        assertEquals(60, result.actualDurationSec)
        assertEquals(8, result.calorieEstimate)

        // workout_complete shows it.
        activity.value.setContent { ResultScreens.ResultScreen({ backs++ }, currentComposer, 0) }
        showFrames(view)
        assertEquals(listOf("跳绳后拉伸", "用时", "01:00", "预计时长", "02:00", "消耗", "8 千卡", "返回", "训练完成"), screenText(view))
        // and keeps the course first among the recent ones.
        assertEquals("stretch_basic", RecentCoursesStore.loadRecentItems(app).first().courseId)
    }

    /** The seconds of the action's clock on screen. */
    private fun clock(): Int = screenText(view).first { Regex("""\d\d:\d\d""").matches(it) }
        .split(":").let { (minutes, seconds) -> minutes.toInt() * 60 + seconds.toInt() }

    @Test
    fun pausingStopsTheClockAndLeavingAsksFirstAndSavesNothing() {
        open("stretch_basic")
        clickOn(view, "暂停")
        showFrames(view)
        val paused = clock()
        showFrames(view, 5_000)
        assertEquals(paused, clock())
        // The clock starts again from the frame that shows the click.
        clickOn(view, "继续")
        showFrames(view)
        showFrames(view, 5_000)
        assertEquals(paused + 5, clock())

        activity.value.onBackPressedDispatcher.onBackPressed()
        showFrames(view)
        showFrames(view, 5_000)
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals(listOf("结束跟练？", "中途退出不会保存训练记录。", "继续", "退出"), screenText(dialog))
        assertEquals(paused + 5, clock())
        clickOn(dialog, "退出")
        assertEquals(1, backs)
        assertEquals(0, completes)
        assertNull(CourseSessionStore.lastResult)
    }
}
