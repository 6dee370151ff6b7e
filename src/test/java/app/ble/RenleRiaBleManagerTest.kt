package app.ble

import android.Manifest
import android.bluetooth.BluetoothManager
import android.os.Looper
import app.device.RopeDevice
import com.obbedex.jump.AppTestBase
import com.obbedex.jump.data.bluetooth.brand.longhua.LonghuaRopeBrand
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

    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun stop() = scope.cancel()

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
        assertEquals("需要蓝牙权限才能连接", result)
        assertEquals(ConnectionState.ERROR, manager.scanStateView.value.sessions.single().connectionState)

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        result = "pending"
        scope.launch { result = manager.reconnect(rope.address) }
        idle(2)
        assertNull(result)
        assertEquals(ConnectionState.CONNECTED, manager.scanStateView.value.sessions.single().connectionState)
        assertTrue(rope.isConnected)
        manager.disconnectAll()
    }
}
