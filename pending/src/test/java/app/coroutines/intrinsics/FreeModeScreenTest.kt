package app.coroutines.intrinsics

import android.Manifest
import android.bluetooth.BluetoothManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ble.RopeBleService
import app.ui.training.TrainingComposables
import app.prefs.PendingTrainingStore
import com.obbedex.jump.BackendTestBase
import com.obbedex.jump.screenText
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import rope.StandInRope

/**
 * The free mode (J24), its save when the rope drops (J25) and the upload of its record (J26), from the
 * screen with a stand-in rope.
 */
class FreeModeScreenTest : BackendTestBase() {

    private val scope = CoroutineScope(Dispatchers.Main)
    private lateinit var rope: StandInRope
    private lateinit var root: View
    private var backs = 0
    private lateinit var screen: ActivityController<ComponentActivity>

    @Before
    fun connectRopeAndOpenFreeMode() {
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        rope = StandInRope(StandInRope.Protocol.MUMU, "C0:00:00:00:10:01").placeNearby(app)
        val service = RopeBleService(app)
        UiHelpers.ropeRepository = service
        scope.launch { service.scanDevices(null).collect { device -> scope.launch { service.connect(device).collect {} } } }
        idle(1)
        assertTrue(service.isConnected())
        screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = screen.get()
        activity.setContent { UiHelpers.FreeModeScreen({ backs++ }, currentComposer, 0) }
        root = activity.window.decorView
        idle(1)
    }

    /** Runs the main looper until [done], while the app's requests go to the backend on their own threads. */
    private fun awaitCondition(done: () -> Boolean) {
        repeat(200) {
            if (done()) return
            Thread.sleep(50)
            idle(0)
        }
    }

    /** Ends with the screen gone and the main looper idle, so no Compose dispatch is left pending for the next test. */
    @After
    fun stop() {
        screen.pause().stop().destroy()
        scope.cancel()
        UiHelpers.ropeRepository = null
        idle(1)
    }

    /**
     * Lets [seconds] pass on the main looper. State written outside a composition is applied first,
     * as a Compose test rule does, since the applier Compose starts once per process may belong to an
     * earlier test's looper.
     */
    private fun idle(seconds: Long) {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS)
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks the clickable node that shows [label]. */
    private fun click(label: String) {
        fun shows(node: SemanticsNode): Boolean =
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true || node.children.any(::shows)
        fun find(node: SemanticsNode): SemanticsNode? =
            node.children.firstNotNullOfOrNull(::find) ?: node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && shows(it) }
        fun roots(view: View): List<RootForTest> =
            (if (view is RootForTest) listOf(view) else emptyList()) +
                (if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList())
        val node = roots(root).firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle(1)
    }

    @Test
    fun startCountsTheRopesJumpsAndStopShowsTheSummary() {
        assertTrue(screenText(root).containsAll(listOf("自由模式", "0", "开始")))

        click("开始")
        assertTrue(rope.running)
        rope.jump(12)
        idle(2)
        assertTrue(screenText(root).toString(), screenText(root).containsAll(listOf("12", "停止", "结束")))

        click("停止")
        assertEquals(false, rope.running)
        val summary = screenText(root)
        assertTrue(summary.toString(), summary.containsAll(listOf("用户", "12", "个", "累计用时", "完成", "分享到")))
        click("完成")
        assertEquals(1, backs)
    }

    @Test
    fun theFinishedRecordIsUploadedForTheSignedInUser() {
        val login = signIn()
        click("开始")
        rope.jump(30)
        idle(2)
        click("停止")

        awaitCondition { PendingTrainingStore.loadPending().isEmpty() && backend.state.recordCount(login.user.mobile) == 1 }
        assertEquals(1, backend.state.recordCount(login.user.mobile))
        assertEquals(emptyList<Any>(), PendingTrainingStore.loadPending())
        assertTrue(screenText(root).contains(login.user.nickname))
    }

    @Test
    fun ropeDroppingMidSessionShowsThePartialResultOnce() {
        click("开始")
        rope.jump(7)
        idle(1)
        rope.switchOff()
        idle(2)

        val summary = screenText(root)
        assertTrue(summary.toString(), summary.containsAll(listOf("7", "个", "完成")))
        assertEquals(0, backs)
    }
}
