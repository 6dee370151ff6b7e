package app.profile.ui

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.edit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.prefs.PendingTrainingStore
import app.remote.TrainingRecordFetch
import com.obbedex.jump.BackendTestBase
import com.obbedex.jump.composeFramesFollowTheClock
import com.obbedex.jump.screenText
import com.obbedex.jump.showFrames
import data.remote.dto.CreateTrainingRecordRequest
import data.remote.dto.TrainingRecordDto
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The training statistics screen's ViewModel against records stored in the backend stand-in
 * (its actions are sent as the screen's period tabs, mode chips and arrows send them).
 */
class ShareViewModelTest : BackendTestBase() {

    private val store = ViewModelStore()
    private val today = LocalDate.now()

    @After
    fun clear() = store.clear()

    private fun record(day: LocalDate, mode: String, count: Int) = CreateTrainingRecordRequest(
        jumpCount = count, duration = 120, calories = 15, averageSpeed = 2.0, maxSpeed = 3, mode = mode,
        startTime = "$day 00:00:00", endTime = "$day 00:02:00",
    )

    private fun open(): ShareViewModel = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[ShareViewModel::class.java]

    /** Runs the main looper (and lets HTTP threads work) until the load has ended. */
    private fun ShareViewModel.loaded(): TrainingStatisticsUiState {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            // Each round moves the looper clock 50 ms so delayed work runs, and the sleep gives
            // the HTTP threads time.
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            val state = uiState.value as TrainingStatisticsUiState
            // A load has ended once loading is off and either stats or an error is set; check
            // throws after 20 s with the last state.
            if (!state.isLoading && (state.stats != null || state.error != null)) return state
            check(System.currentTimeMillis() < end) { "timed out; state: $state" }
            Thread.sleep(2)
        }
    }

    private fun ShareViewModel.send(action: DeviceUiState): TrainingStatisticsUiState {
        handleAction(action)
        return loaded()
    }

    private lateinit var activity: ComponentActivity

    /** Shows the statistics screen (the training_statistics route's content) for [vm]. */
    private fun show(vm: ShareViewModel) {
        composeFramesFollowTheClock()
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { statsScreen(onBack = {}, viewModel = vm) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun screen(): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        return screenText(activity.window.decorView)
    }

    /** Taps the innermost clickable element showing [label], as a finger would, and waits for the load. */
    private fun ShareViewModel.tap(label: String): TrainingStatisticsUiState {
        fun shows(node: SemanticsNode): Boolean =
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true || node.children.any(::shows)
        // Children are searched first, so the innermost clickable node whose subtree shows the
        // label wins over its clickable ancestors.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.children.firstNotNullOfOrNull(::find) ?: node.takeIf { SemanticsActions.OnClick in it.config && shows(it) }
        // The Compose root is the first RootForTest met while walking the view tree depth first.
        fun root(view: android.view.View): RootForTest? = view as? RootForTest
            ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
        // The unmerged tree keeps each text on its own node under the clickable one; a miss throws
        // with the screen's texts.
        val target = checkNotNull(find(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)) { "no $label in ${screen()}" }
        // The click runs through the semantics action, not a touch event.
        target.config[SemanticsActions.OnClick].action!!.invoke()
        return loaded()
    }

    private val TrainingStatisticsUiState.counts get() = records.map { (it as TrainingRecordDto).jumpCount }

    @Test
    fun queuedRecordsAreSentThenStatisticsAndRecordsFollowPeriodModeAndArrows() {
        signIn()
        runBlocking {
            TrainingRecordFetch().createTrainingRecord(record(today, "free", 100))
            TrainingRecordFetch().createTrainingRecord(record(today.minusDays(1), "timed", 50))
            TrainingRecordFetch().createTrainingRecord(record(today.minusMonths(2), "counted", 30))
        }
        val json = PendingTrainingStore.json.encodeToString(
            ListSerializer(CreateTrainingRecordRequest.serializer()), listOf(record(today, "timed", 20)))
        app.getSharedPreferences("pending_training_records", Context.MODE_PRIVATE).edit { putString("items", json) }

        val vm = open()
        show(vm)
        var state = vm.loaded()
        assertEquals(emptyList<CreateTrainingRecordRequest>(), PendingTrainingStore.loadPending())
        assertEquals(listOf("day", today), listOf(state.period, state.anchorDate))
        // 100 comes from the free record and 20 from the queued timed record, both dated today;
        // the queue was sent before the stats were read.
        assertEquals(120, state.stats!!.totalJumpCount)
        assertEquals(listOf(20, 100), state.counts.sorted())
        assertNull(state.error)
        // The period tabs, today's date as month and day, and the mode chips.
        assertTrue(screen().containsAll(listOf("训练统计", "日", "周", "月", "总", "${today.monthValue}月${today.dayOfMonth}日", "全部", "定时")))
        // The list under the header: the day's bar and its totals (jumps, seconds, kcal, sessions).
        showFrames(activity.window.decorView)
        // Two records of 120 s and 15 kcal each give 240 seconds and 30 kcal, with 120 jumps over
        // 2 sessions.
        assertTrue(screen().toString(), screen().containsAll(listOf("今天", "120", "240", "30", "2")))

        // The 定时 chip narrows both the stats and the list to today's timed record.
        state = vm.tap("定时")
        assertEquals(20, state.stats!!.totalJumpCount)
        assertEquals(listOf(20), state.counts)

        // The back arrow steps the anchor one day, to yesterday's timed record of 50.
        state = vm.tap("←")
        assertEquals(today.minusDays(1), state.anchorDate)
        assertEquals(listOf(50), state.counts)
        state = vm.tap("→")
        assertEquals(today, state.anchorDate)
        // Today's period has no next one: the arrow does nothing.
        vm.handleAction(SaveClicked)
        assertEquals(today, vm.loaded().anchorDate)

        // 全部 drops the mode filter, and under 总 all four records count: 100 + 50 + 30 + 20 = 200.
        vm.tap("全部")
        state = vm.tap("总")
        assertEquals(200, state.stats!!.totalJumpCount)
        assertEquals(4, state.records.size)
        assertTrue(screen().contains("全部"))
        vm.tap("月")
        // In month periods each back arrow steps one month, and two steps reach the counted record
        // of 30.
        state = vm.tap("←")
        assertEquals(today.minusMonths(1), state.anchorDate)
        state = vm.tap("←")
        assertEquals(listOf(30), state.counts)
    }

    @Test
    fun signedOutShowsTheSignInHintAndAFailedLoadShowsTheServersMessage() {
        var state = open().loaded()
        assertEquals("登录后可查看训练记录", state.error)
        assertFalse(state.loggedIn)

        signIn()
        // The store is the same, so open() returns the ViewModel that just showed the sign-in
        // hint; the period "year" is answered with the server's message.
        state = open().send(SelectPeriod("year"))
        assertEquals("统计周期或日期无效", state.error)
        assertFalse(state.isLoading)
    }
}
