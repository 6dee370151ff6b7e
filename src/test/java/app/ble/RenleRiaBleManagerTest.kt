/*
 * Drives RenleRiaBleManager.getInstance against a StandInRope or a Robolectric GATT built by hand.
 * It follows one session through scanStateView. The tests launch connect or reconnect on a
 * main-thread scope and then advance the main looper, so the coroutines and Bluetooth callbacks
 * run. Only after that are the result string and the session's connection state checked. The
 * shared instance is cleared after each test.
 */
package app.ble

import android.Manifest
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.os.Handler
import android.os.Looper
import app.device.RopeDevice
import com.obbedex.jump.AppTestBase
import com.obbedex.jump.data.bluetooth.brand.longhua.LonghuaRopeBrand
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import rope.StandInRope

/** One rope of the multi-rope manager against a stand-in rope. */
class RenleRiaBleManagerTest : AppTestBase() {

    /**
     * Coroutines launched here run only while the main looper is idled, so each idle call is what
     * advances connect and reconnect.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun stop() {
        scope.cancel()
        // Clearing the singleton makes getInstance build a fresh manager for the next test, with
        // no sessions left over.
        RenleRiaBleManager.instance = null
    }

    /**
     * idleFor also moves the looper's clock forward by the given seconds, so delayed callbacks
     * fire too.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS)

    @Test
    fun connectWithoutTheConnectPermissionFailsAndReconnectsOnceGranted() {
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        val rope = StandInRope(StandInRope.Protocol.LONGHUA, "C0:00:00:00:01:01").placeNearby(app)
        val device = RopeDevice(
            device = adapter.getRemoteDevice(rope.address), name = rope.name, address = rope.address,
            brand = LonghuaRopeBrand.BRAND
        )
        val manager = RenleRiaBleManager.getInstance(app)

        var result: String? = null
        scope.launch { result = manager.connect(device) }
        idle(1)
        // With BLUETOOTH_CONNECT not granted, connect returns this message instead of null, and
        // the session is kept in ERROR.
        assertEquals("需要蓝牙权限才能连接", result)
        assertEquals(ConnectionState.ERROR, manager.scanStateView.value.sessions.single().connectionState)

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        // Setting a non-null marker first means the assertNull below proves that reconnect
        // returned null, not that it never finished.
        result = "pending"
        scope.launch { result = manager.reconnect(rope.address) }
        idle(2)
        assertNull(result)
        // The same session, found again by address, moves from ERROR to CONNECTED; single() also
        // shows that no second session was added.
        assertEquals(ConnectionState.CONNECTED, manager.scanStateView.value.sessions.single().connectionState)
        assertTrue(rope.isConnected)
        manager.disconnectAll()
    }

    @Test
    fun aRopeWhoseWriteCharacteristicLiesInAnEarlierServiceConnects() {
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val device = adapter.getRemoteDevice("C0:00:00:00:01:02")
        val protocol = StandInRope.Protocol.LONGHUA
        val read = BluetoothGattCharacteristic(protocol.readUuid, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ)
        // The read characteristic carries the client configuration descriptor, so the manager can
        // enable notifications on it.
        read.addDescriptor(BluetoothGattDescriptor(RenleRiaBleManager.SERVICE_CCCD_UUID, BluetoothGattDescriptor.PERMISSION_WRITE))
        // The shadow lists the services in its hash set's order, so a pair that set lists write-first is taken.
        var writeService: BluetoothGattService
        var readService: BluetoothGattService
        // Random service UUIDs change the hash order. The loop keeps rebuilding the pair until the
        // set lists the write service first, so discovery reports it before the service that holds
        // the read characteristic.
        do {
            writeService = BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY)
            writeService.addCharacteristic(BluetoothGattCharacteristic(protocol.writeUuid, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE))
            readService = BluetoothGattService(protocol.serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        } while (HashSet(listOf(writeService, readService)).first() !== writeService)
        // The read characteristic is attached only to the pair that was finally kept.
        readService.addCharacteristic(read)
        shadowOf(device).setGattConnectionInterceptor { gatt ->
            shadowOf(gatt).addDiscoverableService(writeService)
            shadowOf(gatt).addDiscoverableService(readService)
            shadowOf(gatt).allowCharacteristicNotification(read)
            // The connection is reported through a post rather than inside the interceptor, so it
            // arrives during idle, after the services have been registered.
            Handler(Looper.getMainLooper()).post { shadowOf(gatt).notifyConnection(device.address) }
        }
        val manager = RenleRiaBleManager.getInstance(app)

        var result: String? = "pending"
        scope.launch { result = manager.connect(RopeDevice(device = device, name = protocol.advertisedName, address = device.address, brand = LonghuaRopeBrand.BRAND)) }
        idle(2)
        // A null result means connect found the write characteristic in the first service and the
        // read one in the other.
        assertNull(result)
        assertEquals(ConnectionState.CONNECTED, manager.scanStateView.value.sessions.single().connectionState)
        manager.disconnectAll()
    }
}
