/*
 * Checks that loading the cumulative statistics first sends the training records waiting in the
 * local queue, then fills the shared stats, message and loading states, which two Compose cards
 * then render. A second test makes loads fail by pointing the base URL at an address the loads
 * fail on, so the error text depends on whether totals were already loaded. It ends by calling
 * signedOut(), which resets the in-memory user fields, and shows that a load then empties every
 * state. Each test signs a fresh account in first, so totals start from zero.
 */
package app.stats

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.edit
import app.login.LoginScreenLambda
import app.prefs.PendingTrainingStore
import app.remote.TrainingRecordFetch
import com.obbedex.jump.BackendTestBase
import com.obbedex.jump.screenText
import data.remote.dto.CreateTrainingRecordRequest
import data.remote.dto.TrainingStatisticsDto
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The cumulative cards load the statistics of period "all" up to today. */
class StatsLoaderTest : BackendTestBase() {

    /**
     * Shared with StatsLoader and the composed cards: the loader writes them, and the assertions
     * and screens read them.
     */
    private val stats = mutableStateOf<TrainingStatisticsDto?>(null)
    private val message = mutableStateOf<String?>(null)
    private val loading = mutableStateOf(false)

    /**
     * Builds a record dated [day] that starts at midnight and ends half an hour later; the
     * duration is passed separately as [seconds].
     */
    private fun record(day: LocalDate, count: Int, seconds: Int, kcal: Int) = CreateTrainingRecordRequest(
        jumpCount = count, duration = seconds, calories = kcal, averageSpeed = 2.0, maxSpeed = 3, mode = "free",
        startTime = "$day 00:00:00", endTime = "$day 00:30:00",
    )

    /**
     * Replaces the whole pending queue with a single record, written as the JSON list that the
     * pending store reads back.
     */
    private fun queue(record: CreateTrainingRecordRequest) {
        val json = PendingTrainingStore.json.encodeToString(ListSerializer(CreateTrainingRecordRequest.serializer()), listOf(record))
        app.getSharedPreferences("pending_training_records", Context.MODE_PRIVATE).edit { putString("items", json) }
    }

    @Test
    fun trainingTabCardSendsQueuedRecordsFirstThenShowsTheTotals() = runBlocking {
        signIn()
        val today = LocalDate.now()
        TrainingRecordFetch().createTrainingRecord(record(today.minusDays(1), 300, 1800, 40))
        queue(record(today, 200, 1800, 30))

        // Yesterday's record is already on the server and today's is only in the queue, so totals
        // of 500 jumps, 3600 s and 70 kcal over 2 days prove the queue was sent before the
        // statistics were fetched.
        StatsLoader(0, stats, message, loading).load()

        assertEquals(emptyList<CreateTrainingRecordRequest>(), PendingTrainingStore.loadPending())
        val totals = stats.value!!
        assertEquals(listOf(500, 3600, 70, 2, 2), totals.run { listOf(totalJumpCount, totalDuration, totalCalories, trainingDays, consecutiveDays) })
        assertNull(message.value)
        assertFalse(loading.value)

        // The training tab's card and the profile's "我的数据" card, composed as their screens do.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                // 3600 s / 3600.0 gives the 1.00 hours the card must show.
                WorkoutStatsCard(loading.value, false, null, {}, totals.totalJumpCount, totals, totals.totalDuration / 3600.0)
                LoginScreenLambda(false, {}, loading, message, mutableIntStateOf(0), stats)(this)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val screen = screenText(activity.window.decorView)
        assertTrue(screen.toString(), screen.containsAll(listOf("累计跳绳", "500", "燃烧(千卡)", "70", "训练(小时)", "1.00",
            "累计(天)", "连续(天)", "我的数据", "训练时长", "燃烧千卡")))
        // Training days and consecutive days are both 2, so exactly two texts read "2".
        assertEquals(2, screen.count { it == "2" })
    }

    @Test
    fun aFailedLoadSaysLoadOrRefreshByWhetherTotalsAreShownAndSignedOutClearsThem() = runBlocking {
        signIn()
        val baseUrl = System.getProperty("api.base.url")
        System.setProperty("api.base.url", "http://localhost:1/")
        try {
            StatsLoader(1, stats, message, loading).load()
            assertEquals("统计加载失败，请重试", message.value)
        } finally {
            System.setProperty("api.base.url", baseUrl)
        }
        // The fresh account has no records, so a successful load sets a jump total of 0, which the
        // next failed load must keep.
        StatsLoader(1, stats, message, loading).load()
        assertEquals(0, stats.value!!.totalJumpCount)
        System.setProperty("api.base.url", "http://localhost:1/")
        try {
            StatsLoader(1, stats, message, loading).load()
            assertEquals("统计刷新失败，请重试", message.value)
            assertEquals(0, stats.value!!.totalJumpCount)
        } finally {
            System.setProperty("api.base.url", baseUrl)
        }

        signedOut()
        StatsLoader(1, stats, message, loading).load()
        assertNull(stats.value)
        assertNull(message.value)
        assertFalse(loading.value)
    }
}
