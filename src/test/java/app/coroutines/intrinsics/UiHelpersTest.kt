/*
 * Renders the finished-session summary composable directly in a bare activity with a hand-built
 * JumpRecord, then checks every stat, the streak sentence and the share labels in its text.
 */
package app.coroutines.intrinsics

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.obbedex.jump.AppTestBase
import com.obbedex.jump.screenText
import freemode.JumpRecord
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The summary a finished session shows, with its streak and share options. */
class UiHelpersTest : AppTestBase() {

    /**
     * Every activity opened is kept here so closeScreens can destroy it.
     */
    private val screens = mutableListOf<ActivityController<ComponentActivity>>()

    private fun open(): ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { screens += it }.get()

    /** Ends with the screens gone and the main looper idle, so no Compose dispatch is left pending for the next test. */
    @After
    fun closeScreens() {
        screens.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun summaryScreenShowsTheRecordItsStatsAndShareOptions() {
        val activity = open()
        // The worked values show up formatted in the assertion: a duration of 125 seconds is
        // written as 02:05 (2 × 60 + 5), and 61.0 as 61 BPM.
        val record = JumpRecord(128, 125, JumpRecord.caloriesOf(128, 125), 61.0, 90, 2, 80, listOf(60, 75, 90), "free", null, null, 0L, 0L)
        val shared = mutableListOf<Any?>()
        activity.setContent {
            // The user name 小明 and the streak count 3 passed here both appear in the asserted
            // text; the share callback only collects channels into shared.
            UiHelpers.JumpSummaryScreen(record, "小明", null, 3, {}, { channel -> shared += channel }, androidx.compose.runtime.currentComposer, 0)
        }
        // One main-looper idle is enough to compose, since nothing here waits on the backend.
        shadowOf(Looper.getMainLooper()).idle()

        val text = screenText(activity.window.decorView)
        assertTrue(text.toString(), text.containsAll(listOf("小明", "128", "个", "02:05", "累计用时", "19.4", "消耗千卡", "61 BPM",
            "平均速度", "90BPM", "60BPM", "串联成线，勇往直前！已连续打卡 3 天啦！", "完成", "分享到")))
    }
}
