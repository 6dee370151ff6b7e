/*
 * Keeps the state of one Bluetooth LE rope connection and publishes it as state flows: connection
 * state, last parsed sample, battery level and error message. Incoming notification bytes pass
 * through handleNotification, which recognises a charging frame itself and hands every other frame
 * to the parser. Outgoing commands go through writeCommand, which needs both controller and gatt
 * set. Connection steps signal readiness by completing servicesReady and notifyReady once, and the
 * await methods wait on them with 15 and 20 second limits. cleanup closes the gatt, clears every
 * per-connection field and flow, and sets DISCONNECTED.
 */
package app.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.device.RopeDevice
import app.register.BackgroundTask
import app.task.MultiStageLambda
import app.rope.RopeData
import app.task.TimeoutTask
import com.obbedex.jump.data.bluetooth.brand.RopeController
import com.obbedex.jump.data.bluetooth.brand.RopeDataParser
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withTimeoutOrNull

class RopeBleService(val context: Context) {
    companion object {
        private const val TAG = "BluetoothRopeService"

        /** The service shared by the screens that create it first. */
        var instance: RopeBleService? = null
    }

    /**
     * Null when the system service is not a BluetoothManager, because of the as? cast, or when it
     * has no adapter.
     */
    val adapter: BluetoothAdapter? =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter

    var scanner: BluetoothLeScanner? = null
    var scanning: Boolean = false
    var scanCallback: ScanCallback? = null

    /**
     * Per-connection objects, all cleared by cleanup; writeCommand returns false while controller
     * or gatt is null, and handleNotification drops parsed frames while parser is null.
     */
    var gatt: BluetoothGatt? = null
    var device: RopeDevice? = null
    var parser: RopeDataParser? = null
    @JvmField var controller: RopeController? = null
    
    // 连接超时Runnable
    var timeoutTask: TimeoutTask? = null

    var reconnecting: Boolean = false
    var abandoned: Boolean = false

    private val _connectionState: MutableStateFlow<ConnectionState> = MutableStateFlow(ConnectionState.DISCONNECTED)
    /**
     * The same MutableStateFlow is exposed writable here and read-only in connectionStateView, so
     * code outside this class can also set the state.
     */
    val connectionState: MutableStateFlow<ConnectionState> = _connectionState
    val connectionStateView: StateFlow<ConnectionState> = _connectionState.asStateFlow()

    private val _lastSample: MutableStateFlow<RopeData?> = MutableStateFlow(null)
    val lastSampleView: StateFlow<RopeData?> = _lastSample.asStateFlow()

    private val _batteryLevel: MutableStateFlow<Int?> = MutableStateFlow(null)
    val batteryLevelView: StateFlow<Int?> = _batteryLevel.asStateFlow()

    /**
     * Set true by the first charging frame and reset to false only by cleanup.
     */
    private val _powerCharged: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val _errorMessage: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * The timeout paths write a message only while this is null or empty, so the first error
     * recorded is kept.
     */
    val errorMessage: MutableStateFlow<String?> = _errorMessage

    /**
     * Main-looper handler that cancelTimeout removes timeoutTask from.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Each is completed at most once through completeServiceDiscovery and completeNotifyReady;
     * cleanup does not replace them.
     */
    var servicesReady: CompletableDeferred<Boolean> = CompletableDeferred()
    var notifyReady: CompletableDeferred<Boolean> = CompletableDeferred()

    /**
     * Returns a callbackFlow built from a BackgroundTask given this service and the device.
     */
    fun connect(device: RopeDevice): Flow<ConnectionState> = callbackFlow(BackgroundTask(this, device, null, 4))

    /** Scans for ropes whose name starts with [nameFilter] (any name when null). */
    fun scanDevices(nameFilter: String?): Flow<RopeDevice> = callbackFlow(MultiStageLambda(this, nameFilter, null, 4))

    /**
     * Calls gatt.disconnect and then cleanup straight away, so the state becomes DISCONNECTED and
     * the gatt is closed without waiting for a disconnect callback.
     */
    @SuppressLint("MissingPermission")
    fun disconnect() {
        Log.d(TAG, "=== 主动断开蓝牙连接 ===")
        gatt?.disconnect()
        cleanup()
        Log.d(TAG, "=== 主动断开蓝牙连接完成 ===")
    }

    fun isConnected(): Boolean = _connectionState.value == ConnectionState.CONNECTED

    /**
     * Does nothing unless scanning; on every path through the try, including a missing callback or
     * a thrown exception, scanning ends false.
     */
    fun stopScan() {
        val scanner = scanner
        if (scanning) {
            try {
                val callback = scanCallback
                if (callback != null) {
                    scanner?.stopScan(callback)
                    scanCallback = null
                    Log.d(TAG, "停止扫描")
                } else {
                    Log.w(TAG, "停止扫描失败：未找到扫描回调引用")
                }
                scanning = false
            } catch (e: SecurityException) {
                Log.e(TAG, "停止扫描权限被拒绝", e)
                scanning = false
                scanCallback = null
            } catch (e: Exception) {
                Log.e(TAG, "停止扫描异常", e)
                scanning = false
                scanCallback = null
            }
        }
    }


    /**
     * Sends the pause command when the controller builds one; when buildPauseCommand returns null,
     * it sends the stop command instead. Without a controller nothing is sent.
     */
    fun pausePlayback() {
        val ctl = controller ?: return
        ctl.buildPauseCommand()?.let { writeCommand(it) } ?: writeCommand(ctl.buildStopCommand())
    }

    /**
     * Clears only the last sample; the battery level and charging flag stay as they are.
     */
    fun clearLocalSkipData() {
        _lastSample.value = null
        Log.d(TAG, "已清零本地跳绳数据")
    }

    /**
     * 发送蓝牙命令
     * @param command 命令字节数组
     * @return 是否成功发送
     */
    fun sendCommand(command: ByteArray): Boolean {
        if (controller == null) {
            return false
        }
        return writeCommand(command)
    }

    /**
     * The timeout is cancelled before the gatt is closed, so no posted timeout task is left on the
     * handler for this connection.
     */
    fun cleanup() {
        Log.d(TAG, "=== 开始清理蓝牙连接 ===")
        
        cancelTimeout()
        gatt?.close()
        gatt = null
        device = null
        parser = null
        controller = null
        _lastSample.value = null
        _batteryLevel.value = null
        _powerCharged.value = false
        _errorMessage.value = null
        _connectionState.value = ConnectionState.DISCONNECTED
        
        Log.d(TAG, "=== 蓝牙连接清理完成 ===")
    }

    /**
     * Fails both readiness waits with false, so coroutines in awaitServicesDiscovered or
     * awaitNotifyReady return at once instead of waiting out their limits. Errors from disconnect
     * or close are ignored, then ERROR is stored and reported through onResult before onDone.
     */
    fun onConnectionTimeout(g: BluetoothGatt, onResult: (ConnectionState) -> Unit, onDone: () -> Unit) {
        cancelTimeout()
        if (_errorMessage.value.isNullOrEmpty()) {
            _errorMessage.value = "连接超时"
        }
        completeServiceDiscovery(false)
        completeNotifyReady(false)
        try {
            g.disconnect()
            g.close()
        } catch (_: Exception) {}
        _connectionState.value = ConnectionState.ERROR
        onResult(ConnectionState.ERROR)
        onDone()
    }

    /**
     * A frame of at least 8 bytes beginning with the four charging bytes only sets the charging
     * flag and returns before the parser. A shorter frame with the same start goes on to the
     * parser.
     */
    fun handleNotification(bytes: ByteArray) {
        // 电源数据帧 'S' 'T' 0x08 0x62：手柄处于充电状态
        if (bytes.size >= 8 && bytes[0] == 83.toByte() && bytes[1] == 84.toByte() &&
            bytes[2] == 8.toByte() && bytes[3] == 98.toByte()
        ) {
            if (!_powerCharged.value) {
                Log.d(TAG, "检测到充电状态（电源数据 0x0862）")
            }
            _powerCharged.value = true
            return
        }
        val p = parser ?: return
        try {
            val data = p.parseData(bytes)
            if (data != null) {
                val previous = _lastSample.value
                // Count and duration are compared with the previous sample only to decide logging.
                // The first sample always logs, because previous is null and sameCount is false.
                val sameCount = previous != null && previous.count == data.count
                val sameDuration = previous != null && previous.duration == data.duration
                _lastSample.value = data
                // Only levels 0..100 are stored; for example 150 is ignored and the old level
                // kept, while 80 arriving again is stored with no log line.
                data.batteryLevel?.let { battery ->
                    val level = battery.toInt()
                    // 只接受 0..100 的电量，变化时才记录日志
                    if (level in 0..100) {
                        val changed = _batteryLevel.value != level
                        _batteryLevel.value = level
                        if (changed) {
                            Log.d(TAG, "TX 电量更新: $level%")
                        }
                    }
                }
                if (!sameCount || !sameDuration) {
                    Log.d(TAG, "跳绳数据: count=${data.count}, duration=${data.duration}s")
                }
            } else if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Log.v(TAG, "数据解析返回 null, len=${bytes.size}")
            }
        } catch (e: Exception) {
            Log.e(TAG, "解析数据异常", e)
        }
    }

    /**
     * Returns true only if servicesReady is completed with true within 15 seconds; a timeout
     * (null) or a completion with false both give false.
     */
    suspend fun awaitServicesDiscovered(): Boolean {
        val result = withTimeoutOrNull(15000L) { servicesReady.await() }
        if (result != true) {
            if (_errorMessage.value.isNullOrEmpty()) {
                _errorMessage.value = "GATT 连接超时"
            }
        }
        return result == true
    }

    suspend fun awaitNotifyReady(): Boolean {
        val result = withTimeoutOrNull(20000L) { notifyReady.await() }
        if (result != true) {
            if (_errorMessage.value.isNullOrEmpty()) {
                _errorMessage.value = "服务/Notify 就绪超时"
            }
        }
        return result == true
    }

    fun cancelTimeout() {
        timeoutTask?.let { handler.removeCallbacks(it) }
        timeoutTask = null
    }

    /**
     * The guard lets the first outcome win; for example, after onConnectionTimeout completes with
     * false, a later success is ignored.
     */
    fun completeServiceDiscovery(success: Boolean) {
        if (!servicesReady.isCompleted) {
            servicesReady.complete(success)
        }
    }

    fun completeNotifyReady(success: Boolean) {
        if (!notifyReady.isCompleted) {
            notifyReady.complete(success)
        }
    }

    /**
     * Searches the characteristics of every discovered service for the first one whose UUID
     * matches the controller's write UUID. It uses write-without-response when the characteristic
     * advertises it and returns whether writeCharacteristic accepted the write.
     */
    fun writeCommand(bytes: ByteArray): Boolean {
        val ctl = controller ?: return false
        val g = gatt ?: return false
        val targetChar = ctl.writeCharacteristicUuid
        val ch = g.services?.flatMap { it.characteristics }?.firstOrNull { it.uuid == targetChar }
        ch?.let {
            it.value = bytes
            it.writeType = if (it.properties and BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE != 0) {
                BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
            } else {
                BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
            }
            return g.writeCharacteristic(it)
        }
        return false
    }

    /**
     * Sends reset, waits 300 ms, sends pause and waits 200 ms if the controller builds a pause
     * command, clears the local sample, then waits 300 ms more: 600 or 800 ms in total. Only the
     * reset write's result is returned; with no controller it returns false and sends nothing.
     */
    @SuppressLint("MissingPermission")
    suspend fun resetBeforeCountdown(): Boolean {
        val ctl = controller ?: return false
        val resetOk = writeCommand(ctl.buildResetCommand())
        delay(300)
        ctl.buildPauseCommand()?.let { pauseCmd ->
            writeCommand(pauseCmd)
            delay(200)
        }
        clearLocalSkipData()
        delay(300)
        Log.d(TAG, "resetHandleBeforeCountdown resetOk=$resetOk")
        return resetOk
    }
}
