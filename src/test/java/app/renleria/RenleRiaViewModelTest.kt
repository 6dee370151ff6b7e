/*
 * Drives RenleRiaViewModel through onUiEvent against Longhua test ropes, and moves time forward
 * with idle(seconds) on Robolectric's main looper, so scan timeouts, connects and countdowns run
 * without waiting. The tests cover several areas. One is the roster: scanning, the limit of six
 * ropes, removal, and reconnecting, which is refused once a match has started. Another is the
 * match phases: confirmation below the recommended count, countdown, pause and resume, and exit.
 * The tests also check the byte writes the ropes receive, the counts they report, and the ranking
 * when a rope drops mid-match. The Bluetooth singletons are cleared before and after each test.
 */
package app.renleria

import android.Manifest
import android.bluetooth.BluetoothManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.ble.ConnectionState
import app.ble.GamePhase
import app.ble.RenleRiaBleManager
import app.ble.RopeBleService
import app.device.RopeDevice
import app.galdelin.WorkoutMode
import com.obbedex.jump.AppTestBase
import com.obbedex.jump.composeFramesFollowTheClock
import com.obbedex.jump.idleFrames
import com.obbedex.jump.data.bluetooth.brand.longhua.LonghuaRopeBrand
import com.obbedex.jump.screenText
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import rope.StandInRope

/** The multi-rope screen's ViewModel against several stand-in ropes. */
class RenleRiaViewModelTest : AppTestBase() {

    /**
     * Runs the single-rope service's connect flow on the main thread; stop() cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    @Before
    fun bluetoothOn() {
        // The manager and the single-rope service live for the whole process: each test starts
        // without them, as the app does, and leaves none behind.
        forgetBluetoothHolders()
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    }

    @After
    fun stop() {
        scope.cancel()
        forgetBluetoothHolders()
    }

    private fun forgetBluetoothHolders() {
        RenleRiaBleManager.instance = null
        RopeBleService.instance = null
    }

    /**
     * idleFor advances the main looper's clock by that many seconds and runs whatever becomes due;
     * with 0 it runs only the tasks already due.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS)

    /** Longhua ropes whose MAC addresses differ in the last byte, so their labels differ too. */
    private fun ropesNearby(vararg lastBytes: Int) =
        lastBytes.map { StandInRope(StandInRope.Protocol.LONGHUA, "C0:00:00:00:00:%02X".format(it)).placeNearby(app) }

    private val RenleRiaViewModel.ui get() = uiState.value

    /**
     * single() fails unless exactly one session has that rope's address.
     */
    private fun RenleRiaViewModel.session(rope: StandInRope) = ui.sessions.single { it.address == rope.address }

    /** "添加跳绳": the scan sheet opens, then each rope is picked from the scan results. */
    private fun RenleRiaViewModel.connect(ropes: List<StandInRope>) {
        onUiEvent(FormSubmitted)
        idle()
        for (rope in ropes) {
            onUiEvent(DeviceSelected(ui.availableDevices.single { it.address == rope.address }))
            idle(2)
        }
    }

    @Test
    fun rosterScansConnectsUpToSixRemovesAndReconnectsButNotDuringAMatch() {
        // A rope linked through RopeBleService first, to show that the multi-rope view model takes
        // over from it.
        val single = ropesNearby(0xB0).single()
        val service = RopeBleService(app).also { RopeBleService.instance = it }
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        val device = RopeDevice(adapter.getRemoteDevice(single.address), single.name, single.address, brand = LonghuaRopeBrand.BRAND)
        scope.launch { service.connect(device).collect {} }
        idle(1)
        assertTrue(single.isConnected)

        val ropes = ropesNearby(0xA1, 0xA2, 0xA3, 0xA4, 0xA5, 0xA6, 0xA7)
        val vm = RenleRiaViewModel()
        idle()
        // The single-rope link is dropped before any multi-rope connect.
        assertFalse(single.isConnected)

        vm.onUiEvent(FormSubmitted)
        idle()
        assertTrue(vm.ui.showScanSheet)
        assertTrue(vm.ui.isScanning)
        // Eight entries: the seven new ropes plus the earlier single-link rope.
        assertEquals(8, vm.ui.availableDevices.size)
        // The scan still runs after 11 seconds and has stopped one second later.
        idle(11)
        assertTrue(vm.ui.isScanning)
        idle(1)
        assertFalse(vm.ui.isScanning)

        vm.connect(ropes.take(6))
        ropes.forEach { it.jump() }
        idle()
        assertEquals(6, vm.ui.sessions.size)
        assertTrue(vm.ui.sessions.all { it.connectionState == ConnectionState.CONNECTED && it.batteryPercent == 86 })
        assertFalse(vm.ui.canAddSession)
        // Picking a seventh rope leaves it unconnected and sets the limit message.
        vm.onUiEvent(DeviceSelected(vm.ui.availableDevices.single { it.address == ropes[6].address }))
        idle(2)
        assertEquals("连接设备已达上限", vm.ui.error)
        assertFalse(ropes[6].isConnected)

        // Removing a rope disconnects it and frees a slot, so canAddSession turns true again at
        // five sessions.
        vm.onUiEvent(RemoveRopeClicked(ropes[0].address))
        idle()
        assertEquals(5, vm.ui.sessions.size)
        assertFalse(ropes[0].isConnected)
        assertTrue(vm.ui.canAddSession)

        // A rope that goes off stays in the roster as DISCONNECTED until a reconnect is asked for.
        ropes[1].switchOff()
        idle()
        assertEquals(ConnectionState.DISCONNECTED, vm.session(ropes[1]).connectionState)
        ropes[1].switchOn()
        vm.onUiEvent(ReconnectRopeClicked(ropes[1].address))
        idle(2)
        assertEquals(ConnectionState.CONNECTED, vm.session(ropes[1]).connectionState)
        assertTrue(ropes[1].isConnected)

        ropes[2].switchOff()
        idle()
        ropes[2].switchOn()
        vm.onUiEvent(RenleRiaUiEvent.StartSessionClicked)
        assertEquals(GamePhase.Countdown, vm.ui.phase)
        // During the countdown the reconnect is refused with an error, and the rope stays
        // unconnected even though it is switched on.
        vm.onUiEvent(ReconnectRopeClicked(ropes[2].address))
        idle(2)
        assertEquals("请在准备阶段重连设备", vm.ui.error)
        assertFalse(ropes[2].isConnected)
    }

    /**
     * True when every rope has received a write longer than the prefix whose first bytes equal it.
     * For example, the prefix (0xFF, 0x01) matches FF 01 00 but not FF 01 alone.
     */
    private fun List<StandInRope>.allReceived(vararg prefix: Int) =
        all { rope -> rope.received.any { it.size > prefix.size && prefix.indices.all { i -> it[i] == prefix[i].toByte() } } }

    @Test
    fun matchWithFewerRopesAsksFirstThenCountsDownPausesContinuesAndEnds() {
        val ropes = ropesNearby(0xC1, 0xC2, 0xC3)
        val vm = RenleRiaViewModel()
        vm.connect(ropes)

        // Three ropes are below the recommended count, so the start first shows a confirmation and
        // the phase stays Setup.
        vm.onUiEvent(RenleRiaUiEvent.StartSessionClicked)
        assertTrue(vm.ui.showBelowRecommendConfirm)
        assertEquals(GamePhase.Setup, vm.ui.phase)
        vm.onUiEvent(RenleRiaUiEvent.StartWithoutDevices)
        assertEquals(GamePhase.Countdown to 3, vm.ui.phase to vm.ui.countdownValue)
        idle(1)
        assertEquals(2, vm.ui.countdownValue)
        // After one second the countdown reads 2; ten more seconds bring the phase to Running.
        idle(10)
        assertEquals(GamePhase.Running, vm.ui.phase)
        val runningSince = vm.ui.elapsedSeconds
        idle(2)
        assertEquals(runningSince + 2, vm.ui.elapsedSeconds)

        vm.onUiEvent(RenleRiaUiEvent.PauseClicked)
        // Three paused seconds leave elapsedSeconds where it was before the pause.
        idle(3)
        assertTrue(vm.ui.isPaused)
        assertTrue(ropes.allReceived(0xFF, 0x01))
        assertEquals(runningSince + 2, vm.ui.elapsedSeconds)
        vm.onUiEvent(RenleRiaUiEvent.ResumeClicked)
        assertTrue(vm.ui.showResumeCountdown)
        // The screen's 3-2-1 prompt ends the countdown (its delays run on the real clock).
        composeFramesFollowTheClock()
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        screen.get().setContent { contestContent(vm.uiState.collectAsState().value, vm::onUiEvent) }
        // Up to 100 rounds of 50 ms each give the prompt's real-clock delays time to close the
        // resume countdown.
        repeat(100) { if (vm.ui.showResumeCountdown) { Thread.sleep(50); idleFrames() } }
        screen.pause().stop().destroy()
        idle(1)
        assertFalse(vm.ui.isPaused)
        assertTrue(ropes.allReceived(0xFF, 0x02))

        // Exit asks first; after DismissConfirm, one second later the round is in Result and
        // marked aborted.
        vm.onUiEvent(RenleRiaUiEvent.Exit)
        assertTrue(vm.ui.showAbortConfirm)
        vm.onUiEvent(RenleRiaUiEvent.DismissConfirm)
        idle(1)
        assertEquals(GamePhase.Result, vm.ui.phase)
        assertTrue(vm.ui.resultAborted)
    }

    @Test
    fun startAllResetsTheRopesCountsDownFromFiveAndShowsEachRopesCount() {
        val ropes = ropesNearby(0xD1, 0xD2, 0xD3)
        val vm = RenleRiaViewModel()
        vm.connect(ropes)
        vm.onUiEvent(ModeSelected(WorkoutMode.TIMED))
        vm.onUiEvent(ContestEvent(60))

        vm.onUiEvent(RenleRiaUiEvent.StartSessionClicked)
        vm.onUiEvent(RenleRiaUiEvent.StartWithoutDevices)
        // Five seconds after the start the countdown still reads 5, and six seconds later the
        // round runs.
        idle(5)
        assertEquals(GamePhase.Countdown to 5, vm.ui.phase to vm.ui.countdownValue)
        idle(6)
        assertEquals(GamePhase.Running, vm.ui.phase)
        assertTrue(ropes.allReceived(0x01, 0x02))
        assertTrue(ropes.all { it.running })

        ropes.forEachIndexed { index, rope -> rope.jump(10 * (index + 1)) }
        idle()
        // Each session shows its own rope's jumps: 10, 20 and 30.
        assertEquals(listOf(10, 20, 30), ropes.map { vm.session(it).currentCount })
    }

    @Test
    fun aRopeThatDropsMidMatchIsVoidedAndTheResultRanksTheOthersByCount() {
        val (first, second, third) = ropesNearby(0xE1, 0xE2, 0xE3)
        val vm = RenleRiaViewModel()
        vm.connect(listOf(first, second, third))
        vm.onUiEvent(ModeSelected(WorkoutMode.COUNTED))
        vm.onUiEvent(RopeCountChanged(50))
        vm.onUiEvent(RenleRiaUiEvent.StartSessionClicked)
        vm.onUiEvent(RenleRiaUiEvent.StartWithoutDevices)
        idle(13)

        first.jump(30)
        third.jump(45)
        idle()
        // The third rope drops after 45 jumps, so its score is voided and the disconnect dialog
        // shows.
        third.switchOff()
        idle()
        assertTrue(vm.session(third).scoreVoided)
        assertTrue(vm.ui.showDisconnectDialog)
        // The first rope still connected to reach the target ends the round for everyone.
        second.jump(50)
        idle(1)
        assertEquals(GamePhase.Result, vm.ui.phase)
        assertFalse(vm.ui.resultAborted)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { resultSection(vm.ui, {}, {}, Modifier) }
        idle()
        // The voided rope gets "—" instead of a rank and is listed last, even though its 45 jumps
        // are more than the second place's 30. Each label ends with the last bytes of its rope's
        // address.
        assertEquals(
            listOf(
                "本局成绩", "定数 50 圈",
                "1", "ROPE SKIP 0000E2", "50",
                "2", "ROPE SKIP 0000E1", "30",
                "—", "ROPE SKIP 0000E3", "45",
                "再来一局", "返回",
            ),
            screenText(activity.window.decorView),
        )

        // Back at setup the voided rope counts again from zero.
        vm.onUiEvent(RenleRiaUiEvent.BackToSetupClicked)
        idle()
        assertEquals(GamePhase.Setup, vm.ui.phase)
        // Returning to setup clears the voided flag and resets lastCount to 0.
        assertFalse(vm.session(third).scoreVoided)
        assertEquals(0, vm.session(third).lastCount)
    }
}
