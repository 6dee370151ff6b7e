/*
 * Exercises GaldeLinViewModel with a StandInRope placed nearby. It covers connecting through the
 * sheet, reconnecting to the last saved rope, and the same connection started from the rope bar of
 * the screen at rope_skipping. ViewModels come from a ViewModelStore the test owns, and clearing
 * it afterwards calls their onCleared. RopeBleService.instance is reset before and after each
 * test, so each test gets its own service. Time moves only on the main looper's clock, which makes
 * delays such as the reconnect wait exact.
 */
package app.galdelin

import android.Manifest
import android.bluetooth.BluetoothManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.ble.ConnectionState
import app.ble.RopeBleService
import app.device.RopeDevice
import app.prefs.DeviceConnectionStore
import app.update.AppUpdateViewModel
import bridge.Lambdas
import com.obbedex.jump.clickOn
import com.obbedex.jump.composeFramesFollowTheClock
import com.obbedex.jump.idleFrames
import com.obbedex.jump.screenText
import com.obbedex.jump.data.bluetooth.brand.RopeBrandRegistry
import com.obbedex.jump.AppTestBase
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import rope.StandInRope

/**
 * The single-rope screen's ViewModel against a stand-in rope: connect sheet, also from the screen's rope
 * bar (the app's navigation graph opened at the route rope_skipping), and reconnect of the last rope.
 */
class GaldeLinViewModelTest : AppTestBase() {

    private val store = ViewModelStore()
    private lateinit var rope: StandInRope

    @Before
    fun ropeNearby() {
        RopeBleService.instance = null
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        rope = StandInRope(StandInRope.Protocol.LONGHUA, "C2:00:00:00:00:01").placeNearby(app)
    }

    @After
    fun clear() {
        store.clear()
        RopeBleService.instance?.disconnect()
        RopeBleService.instance = null
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * NewInstanceFactory calls the no-argument constructor, and later calls on the same store
     * return the same instance.
     */
    private fun viewModel() = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[GaldeLinViewModel::class.java]

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS)

    @Test
    fun theSheetScansAndConnectsTheFirstRopeHandle() {
        // With no saved rope, nothing reconnects on its own, so only the sheet's scan connects.
        app.getSharedPreferences("device_connection_prefs", 0).edit().clear().commit()
        val vm = viewModel()

        // NoConnectedDevices starts the scan and connect, and 100 ms of looper time is enough for
        // both to finish.
        vm.handleEvent(NoConnectedDevices)
        idle(100)

        val ui = vm.uiState.value
        assertEquals(ConnectionState.CONNECTED, ui.connectionState)
        assertEquals(listOf(rope.address), ui.connectedDevices.map { it.address })
        assertFalse(ui.isScanning || ui.isConnecting || ui.showConnectionSheet)
        assertTrue(rope.isConnected)
        // The connected rope is saved, which is what a later ViewModel reconnects to.
        assertEquals(rope.address, DeviceConnectionStore(app).getConnectedDevice()!!.address)
    }

    @Test
    fun theLastRopeReconnectsAfterTheDelay() {
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        val device = RopeDevice(adapter.getRemoteDevice(rope.address), rope.name, rope.address,
            brand = RopeBrandRegistry.getBrandById("longhua"))
        // Saved before the ViewModel exists, so it finds a last rope at startup.
        DeviceConnectionStore(app).saveConnectedDevice(device)

        val vm = viewModel()
        // At 1100 ms the rope is still disconnected and at 1300 ms it is connected, so the
        // reconnect delay ends between those two points on the looper clock.
        idle(1100)
        assertFalse(rope.isConnected)
        assertEquals(ConnectionState.DISCONNECTED, vm.uiState.value.connectionState)

        idle(200)
        assertTrue(rope.isConnected)
        assertEquals(ConnectionState.CONNECTED, vm.uiState.value.connectionState)
        assertEquals(listOf(rope.address), vm.uiState.value.connectedDevices.map { it.address })
    }

    @Test
    fun theScreensRopeBarOpensTheSheetAndTheRopeFoundIsConnectedAndShownOnTheBar() {
        app.getSharedPreferences("device_connection_prefs", 0).edit().clear().commit()
        composeFramesFollowTheClock()
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        screen.get().setContent {
            val nav = rememberNavController()
            NavHost(nav, "rope_skipping", builder = Lambdas.`as`<NavGraphBuilder.() -> Unit>(UiActionHandler(6, nav, viewModel<AppUpdateViewModel>())))
        }
        idleFrames()
        val root = screen.get().window.decorView

        // The bar shows this label while no rope is connected; clicking it opens the sheet, which
        // scans and connects the rope.
        clickOn(root, "未连接跳绳")
        repeat(5) { idleFrames() }
        assertTrue(rope.isConnected)
        assertTrue(screenText(root).toString(), screenText(root).contains(rope.name))
        // This test builds its own activity, so it destroys it here.
        screen.pause().stop().destroy()
    }
}
