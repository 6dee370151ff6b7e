/*
 * Manages one handle's BLE GATT link and mirrors its live state to listeners. connect opens the
 * GATT with a RopeGattCallback2 bound to this object, then suspends on connectWait and then
 * writeWait, which are completed through resetConnectWait, resetWriteWait or handleGattFailure.
 * Notifications feed handleNotification, which parses count and battery through parser, and
 * writeCommand sends bytes to the characteristic named by controller. Every state change is pushed
 * to stateListener as a fresh RopeSession from buildState, and closeGatt tears the link down and
 * cancels any pending timeoutRunnable.
 */
package app.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.obbedex.jump.data.bluetooth.brand.RopeController
import com.obbedex.jump.data.bluetooth.brand.RopeDataParser

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * 单个手柄的 GATT 连接与状态。
 */
internal class RopeDeviceConnection(
    val address: String,
    val displayName: String,
    val brandId: String,
    var targetCount: Int,
    internal val parser: RopeDataParser,
    internal val controller: RopeController,
    internal val stateListener: (RopeSession) -> Unit,
    internal val store: () -> GamePhase,
    internal val nameProvider: () -> String
) {
    internal var gatt: BluetoothGatt? = null
    @Volatile
    internal var device: BluetoothDevice? = null
    internal var closing: Boolean = false
    internal var timeoutRunnable: Runnable? = null

    @Volatile
    internal var score: Int = 0
    @Volatile
    internal var battery: Int? = null
    /** 上次连接失败的原因。 */
    @Volatile
    internal var errorMessage: String? = null
    @Volatile
    internal var lastUpdateTime: Long = 0
    @Volatile
    internal var ready: Boolean = false
    internal val mainHandler = Handler(Looper.getMainLooper())
    internal var connectWait = CompletableDeferred<Boolean>()
    internal var writeWait = CompletableDeferred<Boolean>()
    @Volatile
    internal var state: ConnectionState = ConnectionState.DISCONNECTED

    /**
     * Completes the deferred only once; later calls are ignored, so the first reported result
     * wins.
     */
    internal fun resetConnectWait(success: Boolean) {
        if (!connectWait.isCompleted) connectWait.complete(success)
    }

    internal fun resetWriteWait(success: Boolean) {
        if (!writeWait.isCompleted) writeWait.complete(success)
    }

    suspend fun connect(context: Context, device: BluetoothDevice): Boolean {
        this.device = device
        state = ConnectionState.CONNECTING
        stateListener(buildState())
        val callback = RopeGattCallback2(this)
        return try {
            // Finishing the old deferreds with false wakes any coroutine still waiting from an
            // earlier attempt before they are replaced with fresh ones.
            resetConnectWait(false)
            resetWriteWait(false)
            connectWait = CompletableDeferred()
            writeWait = CompletableDeferred()
            closing = false
            gatt = device.connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE)

            if (gatt == null) {
                errorMessage = "无法创建蓝牙连接，请重启蓝牙后重试"
                state = ConnectionState.ERROR
                stateListener(buildState())
                return false
            }

            // withTimeout throws TimeoutCancellationException after 15 s, which the generic catch
            // below turns into an error result.
            val connectOk = withTimeout(15000L) {
                connectWait.await()
            }
            if (!connectOk) {
                // Keeps a more specific message already set elsewhere; the text is only filled in
                // when none exists.
                if (errorMessage == null) {
                    errorMessage = GattConnectionHelper.describeConnectionStatus(
                        8,
                        nameProvider()
                    )
                }
                closeGatt()
                state = ConnectionState.ERROR
                stateListener(buildState())
                return false
            }

            // This second stage waits up to 20 s more, so a full attempt can take about 35 s
            // before failing.
            val writeOk = withTimeout(20000L) {
                writeWait.await()
            }
            if (!writeOk) {
                if (errorMessage == null) {
                    errorMessage = "手柄服务未就绪，请靠近手机后重试"
                }
                closeGatt()
                state = ConnectionState.ERROR
                stateListener(buildState())
                return false
            }
            true
        } catch (e: SecurityException) {
            errorMessage = "需要蓝牙权限才能连接"
            state = ConnectionState.ERROR
            stateListener(buildState())
            false
        } catch (e: Exception) {
            closeGatt()
            // TimeoutCancellationException is a CancellationException, so this check lets timeouts
            // fall through as ordinary errors while a real cancellation marks the link
            // DISCONNECTED and is rethrown.
            if (e is CancellationException && e !is TimeoutCancellationException) {
                state = ConnectionState.DISCONNECTED
                stateListener(buildState())
                throw e
            }
            errorMessage = GattConnectionHelper.describeConnectError(e.message)
            state = ConnectionState.ERROR
            stateListener(buildState())
            false
        }
    }

    /**
     * Empty packets and packets the parser rejects with null leave state untouched; parse
     * exceptions are logged and swallowed.
     */
    fun handleNotification(value: ByteArray) {
        if (value.isEmpty()) return
        try {
            val data = parser.parseData(value) ?: return
            val prev = score
            score = data.count
            battery = data.batteryLevel
            lastUpdateTime = System.currentTimeMillis()
            // Logs only when the count changes, but the listener below is notified on every parsed
            // packet.
            if (prev != score) {
                Log.d(
                    "RenleRiaBle",
                    "notify $address count=$score score=${score.coerceAtLeast(0)} batt=$battery"
                )
            }
            stateListener(buildState())
        } catch (e: Exception) {
            Log.e("RenleRiaBle", "解析异常 $address", e)
        }
    }

    /**
     * Safe to call repeatedly: with no gatt the calls are skipped, and errors from disconnect or
     * close are ignored.
     */
    fun closeGatt() {
        timeoutRunnable?.let { mainHandler.removeCallbacks(it) }
        timeoutRunnable = null
        try {
            gatt?.disconnect()
            gatt?.close()
        } catch (_: Exception) {
        }
        gatt = null
    }

    /**
     * Fails both waits at once, so a suspended connect returns false instead of waiting for its
     * timeout.
     */
    fun handleGattFailure(gatt: BluetoothGatt) {
        resetConnectWait(false)
        resetWriteWait(false)
        state = ConnectionState.ERROR
        stateListener(buildState())
        try {
            gatt.disconnect()
            gatt.close()
        } catch (_: Exception) {
        }
        // Clears the field only if it still refers to this gatt, so a late callback from an older
        // connection cannot drop a newer one.
        if (this.gatt == gatt) {
            this.gatt = null
        }
    }

    fun buildState(): RopeSession = RopeSession(
        address = address,
        displayName = displayName,
        brandId = brandId,
        connectionState = state,
        lastCount = score,
        baselineCount = 0,
        batteryPercent = battery,
        lastSeenAt = lastUpdateTime,
        slotIndex = targetCount,
        scoreVoided = ready
    )

    /**
     * Returns false when there is no gatt, no discovered services or no characteristic matching
     * the write UUID; otherwise it returns whatever writeCharacteristic reports.
     */
    fun writeCommand(data: ByteArray): Boolean {
        val g = gatt ?: return false
        val writeUuid = controller.getWriteCharacteristicUuid()
        // Searches the characteristics of every discovered service and takes the first whose UUID
        // matches.
        val service = g.services?.flatMap { it.characteristics }
            ?.firstOrNull { it.uuid == writeUuid } ?: return false
        service.value = data
        // Uses write-without-response when the characteristic supports it, else a write with
        // response.
        service.writeType =
            if (service.properties and BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE != 0) {
                BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
            } else {
                BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
            }
        return try {
            g.writeCharacteristic(service)
        } catch (e: Exception) {
            Log.e("RenleRiaBle", "writeCommand failed $address", e)
            false
        }
    }
}
