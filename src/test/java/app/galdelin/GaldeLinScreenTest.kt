/*
 * Opens the single-rope screen at the rope_skipping route with a StandInRope already connected,
 * and checks the counted session, the timed session and the voice switch. Before each test the
 * Bluetooth adapter is enabled, the scan and connect permissions are granted, and a RopeBleService
 * instance scans and connects every rope it finds on a main-thread scope. Tests click by label and
 * read the screen text, and they also check the commands the rope received and the records the
 * backend holds. idle flushes Compose snapshot changes and advances the main looper by a second.
 * awaitCondition repeats that with real sleeps, because the countdown and the count follow real
 * time.
 */
package app.galdelin

import android.Manifest
import android.bluetooth.BluetoothManager
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import app.ble.RopeBleService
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
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import app.sound.DeviceScanner
import com.obbedex.jump.R
import com.obbedex.jump.toggle
import rope.StandInRope

/**
 * The single-rope screen (the app's navigation graph opened at the route rope_skipping) with a
 * connected stand-in Longhua rope: the timed and counted modes from their start and the rope
 * dropping mid-session, the voice prompt switch.
 */
class GaldeLinScreenTest : BackendTestBase() {

    private val scope = CoroutineScope(Dispatchers.Main)
    private lateinit var rope: StandInRope
    private lateinit var screen: ActivityController<ComponentActivity>
    private val root: View get() = screen.get().window.decorView

    @Before
    fun connectRopeAndOpenTheScreen() {
        composeFramesFollowTheClock()
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        rope = StandInRope(StandInRope.Protocol.LONGHUA, "C3:00:00:00:00:01").placeNearby(app)
        val service = RopeBleService(app).also { RopeBleService.instance = it }
        // Each device found is connected in its own coroutine so the scan keeps collecting; both
        // run until closeScreen cancels the scope.
        scope.launch { service.scanDevices(null).collect { device -> scope.launch { service.connect(device).collect {} } } }
        idle()
        // The screen is opened only once the service reports a connection.
        assertTrue(service.isConnected())
        screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        screen.get().setContent {
            val nav = rememberNavController()
            NavHost(nav, "rope_skipping", builder = Lambdas.`as`<NavGraphBuilder.() -> Unit>(UiActionHandler(6, nav, viewModel<AppUpdateViewModel>())))
        }
        idle()
    }

    @After
    fun closeScreen() {
        screen.pause().stop().destroy()
        scope.cancel()
        RopeBleService.instance?.disconnect()
        RopeBleService.instance = null
        idle()
    }

    private fun idle() {
        // Sends snapshot writes made outside composition both before and after the clock moves, so
        // that recomposition sees them when frames run.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the screen until [done]: the countdown and the shown count follow real time. */
    private fun awaitCondition(done: () -> Boolean) {
        // At most 300 rounds of a 50 ms sleep plus an idle: about 15 seconds of real time and 300
        // seconds of looper time.
        repeat(300) {
            if (done()) return
            Thread.sleep(50)
            idle()
        }
        throw AssertionError("not reached; screen: ${screenText(root)}")
    }

    /**
     * The last dialog still showing is the one opened most recently; last throws if none is
     * showing.
     */
    private fun dialog(): View = ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView

    private fun click(view: View, label: String) {
        clickOn(view, label)
        idle()
    }

    /**
     * Little-endian: byte i holds bits 8i to 8i+7, so le32(50) is 50, 0, 0, 0 and le32(256) is 0,
     * 1, 0, 0.
     */
    private fun le32(value: Int) = ByteArray(4) { (value shr (8 * it)).toByte() }

    @Test
    fun countedModeStartsWithItsTargetPausesContinuesAndEndsAtTheTarget() {
        awaitCondition { "ROPE SKIP" in screenText(root) }
        assertTrue(screenText(root).toString(), screenText(root).containsAll(listOf("自由模式", "限时模式", "限计模式", "开始跳绳")))
        click(root, "限计模式")
        click(root, "点击设置")
        click(dialog(), "50")
        click(dialog(), "确定")
        assertTrue(screenText(root).contains("50 个"))

        click(root, "开始跳绳")
        assertTrue(screenText(root).contains("即将开始"))
        awaitCondition { rope.running && "剩余次数" in screenText(root) }
        // The start command is the last write the rope received, and its last four bytes carry the
        // target of 50.
        assertArrayEquals(byteArrayOf(0x01, 0x03) + le32(50), rope.received.last())

        rope.jump(20)
        awaitCondition { "20" in screenText(root) }
        // 20 jumps toward a target of 50 leave 30 remaining.
        assertTrue(screenText(root).toString(), screenText(root).containsAll(listOf("30", "剩余次数", "千卡")))
        click(root, "暂停")
        assertTrue(rope.paused)
        click(root, "继续")
        assertFalse(rope.paused)

        rope.jump(30)
        // 30 more jumps reach 50, which ends the session without a tap: the result screen shows
        // and the rope has stopped.
        awaitCondition { "分享到" in screenText(root) }
        assertFalse(rope.running)
        assertTrue(screenText(root).toString(), screenText(root).containsAll(listOf("50", "个", "完成")))
    }

    @Test
    fun timedModeStartsWithItsDurationAndTheRopeDroppingSavesThePartialResultOnce() {
        // Signing in lets the ended session be saved to the backend under this user's mobile.
        val login = signIn()
        click(root, "限时模式")
        click(root, "点击设置")
        click(dialog(), "＋")
        click(dialog(), "确定")
        assertTrue(screenText(root).contains("60:00"))
        // Reopened, the dialog shows the saved hour as one hour, not as 60 minutes.
        click(root, "60:00")
        assertTrue(screenText(dialog()).toString(), screenText(dialog()).containsAll(listOf("1 时", "0 分")))
        click(dialog(), "确定")

        click(root, "开始跳绳")
        awaitCondition { rope.running && "剩余时间" in screenText(root) }
        // Here the last four bytes carry 3_600_000, little-endian, after the bytes 0x01, 0x02.
        assertArrayEquals(byteArrayOf(0x01, 0x02) + le32(3_600_000), rope.received.last())
        rope.jump(7)
        awaitCondition { "7" in screenText(root) }

        // Switching the rope off mid-session ends it. The screen shows the partial count of 7, and
        // one record reaches the backend.
        rope.switchOff()
        awaitCondition { "分享到" in screenText(root) && backend.state.recordCount(login.user.mobile) == 1 }
        assertTrue(screenText(root).toString(), screenText(root).containsAll(listOf("7", "个", "完成")))
        // After 300 ms more of real time and another idle, a second save would have raised the
        // count, which must still be 1.
        Thread.sleep(300)
        idle()
        assertEquals(1, backend.state.recordCount(login.user.mobile))
    }

    /**
     * Reads DeviceScanner's private player field by reflection; null is taken as no clip playing.
     */
    private fun playingClip(): Any? = DeviceScanner::class.java.getDeclaredField("player").apply { isAccessible = true }.get(DeviceScanner.instance)

    @Test
    fun theVoiceSwitchIsStoredAndSwitchingOffStopsAndSilencesThePrompts() {
        // ShadowMediaPlayer needs media info for each data source; here every clip gets a duration
        // of 1000 and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val prefs = app.getSharedPreferences("voice_settings", 0)
        DeviceScanner.instance.playSound(R.raw.start)
        assertTrue(playingClip() != null)

        click(root, "会话设置")
        assertTrue(screenText(dialog()).toString(), screenText(dialog()).containsAll(listOf("会话设置", "语音提示")))
        toggle(dialog())
        idle()
        // The default passed is the opposite of the expected value, so the assert can't pass on a
        // missing key.
        assertEquals(false, prefs.getBoolean("voice_enabled", true))
        // Switching off also stops the clip already playing, and later playSound calls start none.
        assertEquals(null, playingClip())
        DeviceScanner.instance.playSound(R.raw.go_on)
        assertEquals(null, playingClip())

        toggle(dialog())
        idle()
        assertEquals(true, prefs.getBoolean("voice_enabled", false))
        DeviceScanner.instance.playSound(R.raw.pause)
        assertTrue(playingClip() != null)
        // Stops the clip so that it does not outlive the test.
        DeviceScanner.instance.stop()
    }
}
