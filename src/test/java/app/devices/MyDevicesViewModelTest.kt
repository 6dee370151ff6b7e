package app.devices

import android.Manifest
import android.bluetooth.BluetoothManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import app.ble.RopeBleService
import com.obbedex.jump.BackendTestBase
import com.obbedex.jump.clickOn
import com.obbedex.jump.composeFramesFollowTheClock
import com.obbedex.jump.screenText
import com.obbedex.jump.showFrames
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import rope.StandInRope

/**
 * The "my devices" screen's ViewModel against a stand-in Longhua rope and the backend stand-in
 * (the my_devices route is not reachable yet, so the tests send the screen's actions directly).
 */
class MyDevicesViewModelTest : BackendTestBase() {

    /**
     * Owns the ViewModel; clear() on it in the teardown clears the ViewModel and cancels its
     * viewModelScope.
     */
    private val store = ViewModelStore()
    private lateinit var rope: StandInRope
    private lateinit var vm: MyDevicesViewModel

    @Before
    fun ropeNearby() {
        // Reset first so no service left by an earlier test is still published.
        RopeBleService.instance = null
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        // A rope with the other protocol is placed too, so the scan test can show that only ROPE
        // SKIP is listed.
        StandInRope(StandInRope.Protocol.MUMU, "C1:00:00:00:00:02").placeNearby(app)
        rope = StandInRope(StandInRope.Protocol.LONGHUA, "C1:00:00:00:00:01").placeNearby(app)
        // NewInstanceFactory builds the ViewModel through its no-argument constructor.
        vm = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[MyDevicesViewModel::class.java]
    }

    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<ComponentActivity>>()

    @After
    fun clear() {
        // A screen left open keeps asking for frames, which a later test's idle would wait on for good.
        started.forEach { it.pause().stop().destroy() }
        store.clear()
        RopeBleService.instance?.disconnect()
        RopeBleService.instance = null
    }

    /**
     * Always the latest state value, read anew on each use.
     */
    private val ui get() = vm.state.value

    /** Runs the main looper (and lets HTTP threads work) until [done] holds. */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; state: $ui" }
            // Each pass moves the looper clock by 50 ms and then sleeps 2 ms of real time so HTTP
            // and Bluetooth threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(2)
        }
    }

    /** Scans, picks the rope and waits until its version is known, as the screen does. */
    private fun connectRope() {
        vm.onAction(ResumeAction)
        waitUntil { ui.scannedDevices.isNotEmpty() }
        // single() fails unless the scan lists exactly one rope.
        vm.onAction(ConnectIntent(ui.scannedDevices.single()))
        waitUntil { ui.isConnected }
        // The rope is moved: it reports its status, battery included.
        rope.jump()
        // 0.0.0 stands for an unknown version: it is what the state holds right after connecting
        // and again after disconnecting.
        waitUntil { ui.currentVersion != "0.0.0" }
    }

    /** What the device card (UpgradeScreenContent) shows for the current state. */
    private fun screen(): List<String> {
        // Each call renders a new activity from the state at that moment; it is kept in started so
        // the teardown destroys it.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { started += it }.get()
        activity.setContent { UpgradeScreenContent(PaddingValues(), vm.state.collectAsState(), vm) {} }
        shadowOf(Looper.getMainLooper()).idle()
        return screenText(activity.window.decorView)
    }

    /** Taps [label] on the device card (UpgradeScreenContent) as it shows the current state. */
    private fun tapOnCard(label: String) {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { started += it }.get()
        activity.setContent { UpgradeScreenContent(PaddingValues(), vm.state.collectAsState(), vm) {} }
        shadowOf(Looper.getMainLooper()).idle()
        clickOn(activity.window.decorView, label)
    }

    private fun checkForUpdate() {
        // In this ViewModel, CancelAction is what runs the update check, as the phases asserted
        // after each call show; the wait ends when busy clears.
        vm.onAction(CancelAction)
        waitUntil { !ui.busy }
    }

    @Test
    fun scanListsOnlyRopeSkipThenConnectShowsTheRopeItsBatteryAndVersionThenDisconnect() {
        vm.onAction(ResumeAction)
        waitUntil { ui.scannedDevices.isNotEmpty() }
        // Scanning is still on while the first results are listed.
        assertTrue(ui.isScanning)
        assertEquals(listOf("ROPE SKIP"), ui.scannedDevices.map { it.name })

        vm.onAction(ConnectIntent(ui.scannedDevices.single()))
        waitUntil { ui.isConnected }
        assertEquals("0.0.0", ui.currentVersion)
        // Once the rope reports its battery, the screen asks for its firmware version.
        rope.jump()
        waitUntil { ui.currentVersion != "0.0.0" }
        // By the time the version is known, the scan has stopped and nothing is busy.
        assertFalse(ui.isScanning)
        assertFalse(ui.busy)
        assertTrue(rope.isConnected)
        assertEquals("已连接 ROPE SKIP 000001", ui.statusMessage)
        // The battery level of 86 comes from the status the rope sent when it was moved.
        assertEquals(86, vm.manager.batteryLevelView.value)
        assertEquals("1.6.0", ui.currentVersion)
        assertTrue(screen().containsAll(listOf("当前版本：1.6.0", "已连接 ROPE SKIP 000001", "断开连接", "检查更新")))

        vm.onAction(DisconnectAction)
        waitUntil { !rope.isConnected }
        assertFalse(ui.isConnected)
        // Disconnecting puts the version back to 0.0.0 and keeps the rope named as selected in the
        // status message.
        assertEquals("0.0.0", ui.currentVersion)
        assertEquals("已选择 ROPE SKIP 000001（已断开）", ui.statusMessage)
    }

    @Test
    fun refusedPermissionsSayWhatTheScanNeeds() {
        vm.onAction(PermissionDenied())
        assertEquals("需要授予蓝牙和位置权限才能扫描设备", ui.error)
        // The refusal only sets the error; neither a scan nor a connection starts.
        assertFalse(ui.isScanning || ui.isConnecting)
    }

    @Test
    fun theScreenListsTheRopesItFindsAndATapConnectsOne() {
        composeFramesFollowTheClock()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { started += it }.get()
        // The scan button's permission request ends in the scan (ResumeAction).
        activity.setContent { UpgradeScreenContent(PaddingValues(), vm.state.collectAsState(), vm) { vm.onAction(ResumeAction) } }
        val view = activity.window.decorView
        // Frames are run before the click so the scan button has been composed.
        showFrames(view)
        clickOn(view, "扫描设备")
        waitUntil { ui.scannedDevices.isNotEmpty() }
        showFrames(view)
        val text = screenText(view)
        assertTrue(text.toString(), "正在扫描 ROPE SKIP…" in text && "扫描结果" in text)
        clickOn(view, "ROPE SKIP")
        waitUntil { ui.isConnected }
        showFrames(view)
        clickOn(view, "断开连接")
        waitUntil { !rope.isConnected }
        assertFalse(ui.isConnected)
    }

    @Test
    fun fetchFirmwareVersionAsksTheRopeAndReadsItsReply() {
        rope.firmwareVersion = 135
        connectRope()
        assertEquals("1.3.5", ui.currentVersion)

        // Later status frames replace the reply; a new query waits for the rope's answer.
        rope.jump()
        val version = CompletableDeferred<String?>()
        // Launched on viewModelScope because fetchFirmwareVersion suspends until the rope answers.
        vm.viewModelScope.launch { version.complete(vm.fetchFirmwareVersion()) }
        waitUntil { version.isCompleted }

        assertEquals("1.3.5", version.getCompleted())
        // The last frame the rope received must be the version query sent by this call.
        assertArrayEquals(byteArrayOf(1, 5, 0, 0, 0, 0), rope.received.last())
    }

    @Test
    fun checkForUpdateShowsUpToDateOrANewerReleaseOrTheFailure() {
        connectRope()
        checkForUpdate()
        assertEquals(UpdateStatus.UpToDate, ui.phase)
        assertEquals("已是最新（当前 1.6.0）", ui.statusMessage)

        vm.onAction(DisconnectAction)
        waitUntil { !rope.isConnected }
        // The firmware is lowered while the rope is disconnected, so the next connection reads
        // 1.0.0 and the check then finds 1.1.0.
        rope.firmwareVersion = 100
        vm.onAction(ConnectIntent(ui.scannedDevices.single()))
        waitUntil { ui.isConnected }
        rope.jump()
        waitUntil { ui.currentVersion == "1.0.0" }
        checkForUpdate()
        assertEquals(UpdateStatus.NeedUpdate, ui.phase)
        assertEquals("1.1.0", ui.checkResult!!.version)
        assertEquals("发现新版本 1.1.0，可开始升级", ui.statusMessage)
        assertTrue(screen().containsAll(listOf("更新说明：1. 提升计数准确度\n2. 降低功耗", "升级到 1.1.0")))

        val baseUrl = System.getProperty("api.base.url")
        System.setProperty("api.base.url", "http://localhost:1/")
        try {
            checkForUpdate()
        } finally {
            System.setProperty("api.base.url", baseUrl)
        }
        assertEquals(UpdateStatus.Error, ui.phase)
        assertTrue(ui.error!!.isNotBlank())
    }

    @Test
    fun upgradeDownloadsTheCheckedImageUploadsItOverMcuMgrAndVerifiesTheVersionAfterReconnecting() {
        rope.firmwareVersion = 100
        connectRope()
        checkForUpdate()
        val progress = mutableListOf<Int>()
        // Collects every progress value seen while the phase is Upgrading, so the test can show
        // that intermediate progress was reported.
        vm.viewModelScope.launch { vm.state.collect { if (it.phase == UpdateStatus.Upgrading) progress += it.progressPercent } }

        tapOnCard("升级到 1.1.0")
        // Downloaded, sent, restarted; 8 s later the screen reconnects and reads the version.
        waitUntil { ui.statusMessage!!.startsWith("升级成功") || ui.error != null }
        assertEquals(UpdateStatus.Success, ui.phase)

        val file = File(app.cacheDir, "firmware/acme_1.1.0.bin")
        val sha = MessageDigest.getInstance("SHA-256").digest(file.readBytes()).joinToString("") { "%02x".format(it) }
        // If the check result carries no hash, the file's own hash is compared with itself and
        // this line checks nothing.
        assertEquals(ui.checkResult?.sha256 ?: sha, sha)
        assertTrue(progress.any { it in 1..99 })
        // The rope now runs 110 and has confirmed the new image, and the screen has reconnected
        // and read 1.1.0.
        assertEquals(110, rope.firmwareVersion)
        assertTrue(rope.imageConfirmed)
        assertTrue(ui.isConnected)
        assertEquals("1.1.0", ui.currentVersion)
        assertEquals("升级成功，当前版本 1.1.0", ui.statusMessage)
        assertNull(ui.error)
    }

    @Test
    fun cancelStopsTheUploadAndTheRopeKeepsItsFirmware() {
        rope.firmwareVersion = 100
        connectRope()
        checkForUpdate()
        vm.onAction(StartUpgradeAction)
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 20_000
        while (!(ui.phase == UpdateStatus.Upgrading && ui.progressPercent > 0)) {
            check(System.currentTimeMillis() < end) { "no upload progress; state: $ui" }
            // Main-looper tasks are run one at a time without advancing the clock, so the cancel
            // arrives while the upload is still in progress, not after it.
            if (!looper.isIdle) looper.runOneTask() else Thread.sleep(2)
        }

        // CloseAction is what cancels the running upgrade here.
        vm.onAction(CloseAction)
        waitUntil { !ui.busy }
        // Twenty more seconds of looper time let any delayed step run, so the assertions show that
        // nothing resumes after the cancel.
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.SECONDS)

        assertEquals(UpdateStatus.Idle, ui.phase)
        assertEquals("已取消升级", ui.statusMessage)
        assertTrue(ui.progressPercent < 100)
        assertEquals(100, rope.firmwareVersion)
        // After the cancel, the updater no longer holds a controller.
        assertNull(vm.updater.controller)
    }

    @Test
    fun aDownloadWhoseSha256DiffersIsDeletedAndTheUpgradeStops() {
        rope.firmwareVersion = 100
        connectRope()
        checkForUpdate()
        // The expected hash is replaced before the upgrade starts; the test then expects the
        // checksum failure for the downloaded file.
        vm.setState { it.copy(checkResult = it.checkResult!!.copy(sha256 = "0".repeat(64))) }

        vm.onAction(StartUpgradeAction)
        waitUntil { ui.phase == UpdateStatus.Error }

        assertTrue(ui.error!!.startsWith("固件 SHA256 校验失败"))
        // The mismatching download is removed from the cache, while the rope stays connected on
        // its old firmware.
        assertFalse(File(app.cacheDir, "firmware/acme_1.1.0.bin").exists())
        assertTrue(rope.isConnected)
        assertEquals(100, rope.firmwareVersion)
    }

    @Test
    fun statusToggleSwitchesTheTestFirmwareAndShowsItsSummary() {
        vm.onAction(AutoUpgradeAction)
        waitUntil { !ui.busy }
        // Two AutoUpgradeAction calls in a row flip the flag and flip it back, as the 0→1 and then
        // 1→0 in the two messages show.
        assertEquals("id=3 1.2.0 0→1", ui.statusMessage)

        vm.onAction(AutoUpgradeAction)
        waitUntil { !ui.busy }
        assertEquals("id=3 1.2.0 1→0", ui.statusMessage)
    }
}
