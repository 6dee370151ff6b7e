package app.coroutines.intrinsics

import android.Manifest
import android.bluetooth.BluetoothManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.obbedex.jump.AppTestBase
import com.obbedex.jump.screenText
import freemode.JumpRecord
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import rope.StandInRope

class UiHelpersTest : AppTestBase() {

    private val screens = mutableListOf<ActivityController<ComponentActivity>>()

    private fun open(): ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { screens += it }.get()

    /** Ends with the screens gone and the main looper idle, so no Compose dispatch is left pending for the next test. */
    @After
    fun closeScreens() {
        screens.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun periodStepsAndThePastTestFollowTheStatisticsPeriods() {
        val today = LocalDate.now()
        val monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        // A month step keeps the day where the month has it, else lands on the month's last day.
        assertEquals(LocalDate.of(2024, 2, 29), UiHelpers.plusPeriod(LocalDate.of(2024, 1, 31), "month", 1))
        assertEquals(LocalDate.of(2024, 1, 15), UiHelpers.plusPeriod(LocalDate.of(2024, 1, 1), "week", 2))
        assertEquals(LocalDate.of(2024, 1, 1), UiHelpers.plusPeriod(LocalDate.of(2024, 1, 1), "all", -3))
        assertEquals(LocalDate.of(2023, 12, 31), UiHelpers.plusPeriod(LocalDate.of(2024, 1, 1), "day", -1))

        assertFalse(UiHelpers.isBeforePeriod("week", monday))
        assertTrue(UiHelpers.isBeforePeriod("week", monday.minusDays(1)))
        assertFalse(UiHelpers.isBeforePeriod("month", today.withDayOfMonth(1)))
        assertTrue(UiHelpers.isBeforePeriod("month", today.withDayOfMonth(1).minusDays(1)))
        assertFalse(UiHelpers.isBeforePeriod("day", today))
        assertTrue(UiHelpers.isBeforePeriod("day", today.minusDays(1)))
        assertFalse(UiHelpers.isBeforePeriod("all", today.minusYears(5)))
    }

    @Test
    fun scanScreenListsTheRopesNearby() {
        UiHelpers.ropeRepository = null
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        StandInRope(StandInRope.Protocol.MUMU, "C0:00:00:00:20:01").placeNearby(app)
        StandInRope(StandInRope.Protocol.LONGHUA, "C0:00:00:00:20:02").placeNearby(app)
        val activity = open()
        activity.setContent { UiHelpers.DeviceScanScreen({}, androidx.compose.runtime.currentComposer, 0) }
        shadowOf(Looper.getMainLooper()).idleFor(11, TimeUnit.SECONDS)

        val text = screenText(activity.window.decorView)
        assertTrue(text.toString(), text.containsAll(listOf("选择跳绳", "发现 2 个跳绳", "Mumu", "ROPE SKIP")))
        UiHelpers.ropeRepository = null
    }

    @Test
    fun summaryScreenShowsTheRecordItsStatsAndShareOptions() {
        val activity = open()
        val record = JumpRecord(128, 125, JumpRecord.caloriesOf(128, 125), 61.0, 90, 2, 80, listOf(60, 75, 90), "free", null, null, 0L, 0L)
        val shared = mutableListOf<Any?>()
        activity.setContent {
            UiHelpers.JumpSummaryScreen(record, "小明", null, 3, {}, { channel -> shared += channel }, androidx.compose.runtime.currentComposer, 0)
        }
        shadowOf(Looper.getMainLooper()).idle()

        val text = screenText(activity.window.decorView)
        assertTrue(text.toString(), text.containsAll(listOf("小明", "128", "个", "02:05", "累计用时", "19.4", "消耗千卡", "61 BPM",
            "平均速度", "90BPM", "60BPM", "串联成线，勇往直前！已连续打卡 3 天啦！", "完成", "分享到")))
    }
}
