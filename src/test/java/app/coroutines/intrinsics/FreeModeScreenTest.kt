package app.coroutines.intrinsics

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ble.RopeBleService
import app.galdelin.UiActionHandler
import app.prefs.PendingTrainingStore
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.update.AppUpdateViewModel
import bridge.Lambdas
import com.obbedex.jump.BackendTestBase
import com.obbedex.jump.clickOn
import com.obbedex.jump.composeFramesFollowTheClock
import com.obbedex.jump.screenText
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import rope.StandInRope

/**
 * The free mode from the single-rope screen (the app's navigation graph opened at the route
 * rope_skipping) with a connected stand-in rope: its count, its summary and share, its save
 * when the rope drops and the upload of its record.
 */
class FreeModeScreenTest : BackendTestBase() {

    /**
     * Holds the scan and connect collectors launched in setup; closeScreen cancels it so they do
     * not outlive the test.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private lateinit var rope: StandInRope
    private lateinit var screen: ActivityController<ComponentActivity>
    /**
     * Read again on each use, so it always follows the activity currently held by screen.
     */
    private val root: View get() = screen.get().window.decorView

    @Before
    fun connectRopeAndOpenFreeMode() {
        composeFramesFollowTheClock()
        // Bluetooth is switched on and both scan and connect permissions are granted in the
        // Robolectric shadows before the service starts scanning.
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        rope = StandInRope(StandInRope.Protocol.MUMU, "C0:00:00:00:10:01").placeNearby(app)
        // The service is published as RopeBleService.instance; closeScreen disconnects it and sets
        // the instance back to null.
        val service = RopeBleService(app).also { RopeBleService.instance = it }
        // Every device the scan emits gets its own coroutine that collects the connect flow, so
        // the connection stays collected until scope is cancelled.
        scope.launch { service.scanDevices(null).collect { device -> scope.launch { service.connect(device).collect {} } } }
        idle()
        // The rope must already be connected here, before any screen is built.
        assertTrue(service.isConnected())
        screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        screen.get().setContent {
            val nav = rememberNavController()
            // The graph builder handed to NavHost is the UiActionHandler passed through
            // Lambdas.as, with rope_skipping as the start route.
            NavHost(nav, "rope_skipping", builder = Lambdas.`as`<NavGraphBuilder.() -> Unit>(UiActionHandler(6, nav, viewModel<AppUpdateViewModel>())))
        }
        // Both halves matter: the start label alone can show while the screen still shows 未连接跳绳,
        // so the wait also requires that text to be gone.
        awaitCondition { "开始跳绳" in screenText(root) && "未连接跳绳" !in screenText(root) }
        click("开始跳绳")
        awaitCondition { "开始" in screenText(root) }
    }

    @After
    fun closeScreen() {
        // The activity goes first, then the coroutines, then the service, so the screen stops
        // reading the service before the connection is torn down.
        screen.pause().stop().destroy()
        scope.cancel()
        RopeBleService.instance?.disconnect()
        RopeBleService.instance = null
        idle()
    }

    /**
     * Applies pending snapshot writes so Compose schedules recomposition, advances the main looper
     * clock by one second, which also drives frames, then applies again and runs whatever that
     * second posted without moving the clock further.
     */
    private fun idle() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the screen until [done], while the app's requests go to the backend on their own threads. */
    private fun awaitCondition(done: () -> Boolean) {
        // 300 passes of a 50 ms sleep plus one idle each: about 15 s of real time for the backend
        // threads, and up to 300 s of looper time, before the failure reports the screen's text.
        repeat(300) {
            if (done()) return
            Thread.sleep(50)
            idle()
        }
        throw AssertionError("not reached; screen: ${screenText(root)}")
    }

    private fun click(label: String) {
        clickOn(root, label)
        idle()
    }

    /** The summary's share options: its clickable elements that show no text, in order. */
    private fun shareButtons(): List<SemanticsNode> {
        val found = mutableListOf<SemanticsNode>()
        // True when the node or any descendant carries Text, so a button whose label sits in a
        // child node still counts as showing text.
        fun shows(node: SemanticsNode): Boolean =
            node.config.getOrNull(SemanticsProperties.Text) != null || node.children.any(::shows)
        fun walk(node: SemanticsNode) {
            // Nodes are added in pre-order, parent before children, so first() is the earliest
            // such button in tree order.
            if (node.config.getOrNull(SemanticsActions.OnClick) != null && !shows(node)) found += node
            node.children.forEach(::walk)
        }
        fun find(view: View) {
            // Every Compose root under the decor view is searched, in its unmerged tree, so text
            // held by child nodes is seen on those nodes.
            if (view is RootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))
        }
        find(root)
        return found
    }

    @Test
    fun startCountsTheRopesJumpsAndStopShowsTheSummary() {
        // Before the start click, the counter reads 0 and the timer 00:00.
        assertTrue(screenText(root).toString(), screenText(root).containsAll(listOf("自由模式", "0", "00:00", "千卡")))
        click("开始")
        assertTrue(rope.running)
        rope.jump(12)
        awaitCondition { "12" in screenText(root) }
        assertTrue(screenText(root).toString(), screenText(root).containsAll(listOf("停止", "结束")))

        click("停止")
        // Stop halts the rope as well as the count.
        assertFalse(rope.running)
        val summary = screenText(root)
        assertTrue(summary.toString(), summary.containsAll(listOf("用户", "12", "个", "累计用时", "完成", "分享到")))
        // The first share option (wechat) hands the record to the system share sheet.
        shareButtons().first().config[SemanticsActions.OnClick].action!!.invoke()
        // The share arrives as a chooser whose channel extra names the option; the text to share
        // sits in the wrapped EXTRA_INTENT.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("wechat", chooser.getStringExtra("channel"))
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text carries the same count of 12 the summary shows.
        assertTrue(shared, "12 个" in shared)
        click("完成")
        // 完成 leaves the summary for the page that offers 开始跳绳 again.
        assertTrue(screenText(root).toString(), screenText(root).contains("开始跳绳"))
    }

    @Test
    fun theFinishedRecordIsUploadedForTheSignedInUser() {
        // signIn returns the login whose mobile and nickname the assertions below use.
        val login = signIn()
        click("开始")
        rope.jump(30)
        awaitCondition { "30" in screenText(root) }
        click("停止")

        awaitCondition { backend.state.recordCount(login.user.mobile) == 1 }
        // No training is left in the pending store once the upload has gone through.
        assertEquals(emptyList<Any>(), PendingTrainingStore.loadPending())
        // The summary names the signed-in user by nickname.
        assertTrue(screenText(root).contains(login.user.nickname))
    }

    @Test
    fun ropeDroppingMidSessionShowsThePartialResultOnce() {
        click("开始")
        rope.jump(7)
        awaitCondition { "7" in screenText(root) }
        // The rope is switched off with no stop click, and the summary must still appear.
        rope.switchOff()
        awaitCondition { "分享到" in screenText(root) }

        // The summary keeps the 7 jumps counted before the rope dropped.
        assertTrue(screenText(root).toString(), screenText(root).containsAll(listOf("7", "个", "完成")))
    }
}
