/*
 * Runs a RopeBleService against StandInRope devices through the whole flow: scan with a name
 * prefix, connect, notifications turning into samples and battery level, commands written to the
 * rope, and a version query. Scanning and connecting are flows collected on a main-thread scope,
 * and the main looper is idled to let them emit. Assertions then read the service's state views
 * and what the rope recorded.
 */
package app.ble

import android.Manifest
import android.bluetooth.BluetoothManager
import android.os.Looper
import app.device.RopeDevice
import app.prefs.DeviceConnectionStore
import app.rope.RopeData
import com.obbedex.jump.AppTestBase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import rope.StandInRope

/** The single-rope service against stand-in ropes: scan, connect, data, commands, version. */
class RopeBleServiceTest : AppTestBase() {

    private val scope = CoroutineScope(Dispatchers.Main)
    private lateinit var service: RopeBleService

    @Before
    fun bluetoothOn() {
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        // Each test gets a new service, created only after Bluetooth is on and scan and connect
        // are granted.
        service = RopeBleService(app)
    }

    @After
    fun stop() = scope.cancel()

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS)

    /**
     * Collects whatever the scan emits during one idle, then cancels the collection, which should
     * also stop the scan (the first test checks that scanning becomes false).
     */
    private fun scan(prefix: String?): List<RopeDevice> {
        val found = mutableListOf<RopeDevice>()
        val job = scope.launch { service.scanDevices(prefix).collect { found += it } }
        idle()
        job.cancel()
        idle()
        return found
    }

    /**
     * Returns the states seen so far; the collection keeps running in the scope, so the connection
     * stays up for the rest of the test.
     */
    private fun connect(device: RopeDevice): List<ConnectionState> {
        val states = mutableListOf<ConnectionState>()
        scope.launch { service.connect(device).collect { states += it } }
        idle()
        return states
    }

    /**
     * toByte keeps the low eight bits, so values up to 255 can be written as unsigned bytes.
     */
    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    @Test
    fun scanFindsTheRopeAndConnectEnablesNotificationsAndSavesIt() {
        val rope = StandInRope(StandInRope.Protocol.LONGHUA, "C0:00:00:00:00:01").placeNearby(app)
        StandInRope(StandInRope.Protocol.MUMU, "C0:00:00:00:00:02").placeNearby(app)

        // Only the LONGHUA rope's name starts with this prefix, so the MUMU rope nearby is
        // filtered out and single() holds.
        val device = scan("ROPE SKIP").single()
        assertEquals("longhua", device.brand?.id)
        assertFalse(service.scanning)

        assertEquals(listOf(ConnectionState.CONNECTING, ConnectionState.CONNECTED), connect(device))
        assertTrue(service.isConnected())
        assertTrue(rope.isConnected)
        val saved = DeviceConnectionStore(app).getConnectedDevice()!!
        assertEquals("C0:00:00:00:00:01" to "longhua", saved.address to saved.brandId)
    }

    @Test
    fun notificationsBecomeSamplesAndBattery() {
        val rope = StandInRope(StandInRope.Protocol.LONGHUA, "C0:00:00:00:00:03").placeNearby(app)
        connect(scan(null).single())

        assertTrue(service.sendCommand(service.controller!!.buildStartCountTargetCommand(100)!!))
        // Advancing two seconds before the jumps is what makes the sample's duration read 2.
        idle(2)
        rope.jump(7)
        idle()

        val sample: RopeData = service.lastSampleView.value!!
        assertEquals(7, sample.count)
        assertEquals(2, sample.duration)
        // The target from the start command comes back in the sample's extra data.
        assertEquals(100, sample.extraData!!["targetCount"])
        assertEquals(86, service.batteryLevelView.value)
    }

    @Test
    fun startStopResetAndTargetCommandsReachTheRope() {
        val rope = StandInRope(StandInRope.Protocol.MUMU, "C0:00:00:00:00:04").placeNearby(app)
        connect(scan("Mumu").single())
        val controller = service.controller!!

        assertTrue(service.writeCommand(controller.buildStartCommand()))
        rope.jump(5)
        assertTrue(service.sendCommand(controller.buildStopCommand()))
        rope.jump(2)
        idle()
        // Of seven jumps, only the five made before the stop command are counted, and the rope
        // reports that it is no longer running.
        assertFalse(rope.running)
        assertEquals(5, service.lastSampleView.value!!.count)

        assertTrue(service.sendCommand(controller.buildResetCommand()))
        assertTrue(service.sendCommand(controller.buildStartDurationTargetCommand(60)!!))
        idle()
        // After reset and a new duration target, the count starts again from zero.
        assertEquals(0, service.lastSampleView.value!!.count)
        // The rope records each write in order: start, stop, reset and duration target arrive as
        // four one-byte payloads.
        assertArrayEquals(
            arrayOf(bytes(1), bytes(2), bytes(3), bytes(4)),
            rope.received.toTypedArray()
        )
    }

    @Test
    fun versionQueryReturnsTheFirmwareVersion() {
        StandInRope(StandInRope.Protocol.LONGHUA, "C0:00:00:00:00:05").placeNearby(app).firmwareVersion = 135
        connect(scan("ROPE").single())

        // A raw version query is written without the controller's builders.
        assertTrue(service.sendCommand(bytes(0x01, 0x05, 0, 0, 0, 0)))
        idle()

        // The firmware number 135 is reported as the dotted version 1.3.5.
        assertEquals("1.3.5", service.lastSampleView.value!!.extraData!!["firmwareVersion"])
    }
}
