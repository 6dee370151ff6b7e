/*
 * Manages up to six BLE jump-rope connections at once, keyed by device address, and publishes
 * their state as StateFlows for the UI. connect and reconnect run under one Mutex, stop any scan,
 * and hand the link to a RopeDeviceConnection whose state callbacks feed publishSession. Group
 * commands (start, pause, continue, reset) walk the connected entries in turn with short delays
 * between writes, and start and reset then zero the scores. Every change to scanStateFlow goes
 * through a compareAndSet retry loop, and the game phase held there gates reconnection and is read
 * by each connection through its store lambda.
 */
package app.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.BluetoothLeScanner
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.device.RopeDevice
import app.galdelin.WorkoutMode
import com.obbedex.jump.data.bluetooth.brand.RopeBrandRegistry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class RenleRiaBleManager internal constructor(internal val context: Context) {

    /**
     * The safe cast yields null when the service is absent, so the adapter and getConnectedCount
     * fall back to null and 0.
     */
    private val bluetoothManager =
        context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
    internal val bluetoothAdapter: BluetoothAdapter? = bluetoothManager?.adapter
    /**
     * stopScan reads and clears these three fields; it does nothing unless scanning is true.
     */
    internal var scanner: BluetoothLeScanner? = null
    internal var scanCallback: RopeScanCallback2? = null
    internal var scanning = false

    /**
     * Single snapshot of phase, session list, error message and scanning flag; writers replace it
     * through compareAndSet loops so concurrent updates are not lost.
     */
    internal val scanStateFlow = MutableStateFlow(RenleRiaBleSnapshot())
    val scanStateView = scanStateFlow.asStateFlow()

    /**
     * connect drops a device from this list once its connection succeeds.
     */
    internal val sessionsFlow = MutableStateFlow<List<RopeDevice>>(emptyList())
    val sessionsView = sessionsFlow.asStateFlow()

    /**
     * Serializes connect and reconnect only; the group commands and disconnectAll do not take it.
     */
    private val mutex = Mutex()
    /**
     * Keyed by device address, which is also the key used to merge RopeSession entries in
     * publishSession.
     */
    internal val sessions = ConcurrentHashMap<String, RopeDeviceConnection>()
    internal val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Returns null on success or a user-facing message; every rejection before stopScan leaves all
     * state untouched.
     */
    suspend fun connect(device: RopeDevice): String? =
        mutex.withLock {
            if (sessions.size >= 6) return@withLock "最多同时连接 6 条跳绳"
            if (sessions.containsKey(device.address)) {
                return@withLock "该设备已在列表中"
            }
            val brand = device.brand
            if (brand == null || !RopeBrandRegistry.isJumpRopeHandle(brand)) {
                return@withLock "仅支持智能跳绳手柄"
            }
            val parser = RopeBrandRegistry.getParser(brand.id)
            val controller = RopeBrandRegistry.getController(brand.id)
            if (parser == null || controller == null) {
                return@withLock "无法获取品牌解析器或控制器"
            }

            stopScan()
            // Pause after stopping the scan before opening GATT; reconnect waits the same 500 ms.
            kotlinx.coroutines.delay(500)

            // The fallback number counts existing entries, so with two ropes already added a blank
            // label becomes 绳 3 and slotIndex is 2.
            val displayName =
                device.getDisplayLabel().ifBlank { "绳 ${sessions.size + 1}" }
            val session =
                RopeSession(
                    address = device.address,
                    displayName = displayName,
                    brandId = brand.id,
                    slotIndex = sessions.size,
                    connectionState = ConnectionState.CONNECTING,
                    lastSeenAt = System.currentTimeMillis(),
                    lastCount = 0,
                    baselineCount = 0,
                    batteryPercent = null,
                    scoreVoided = false,
                )
            // Publishing the CONNECTING entry before the link opens lets the UI show the rope at
            // once.
            publishSession(session)

            val connection =
                RopeDeviceConnection(
                    address = device.address,
                    displayName = displayName,
                    brandId = brand.id,
                    targetCount = session.slotIndex,
                    parser = parser,
                    controller = controller,
                    stateListener = ::publishSession,
                    store = { scanStateFlow.value.phase },
                    nameProvider = ::buildOccupancyHint,
                )
            // Registered before connecting, so callbacks from the connection can find it and a
            // later failure can still be reconnected.
            sessions[device.address] = connection

            val ok = connection.connect(context, device.device)
            if (!ok) {
                // A connection that never got a device is dropped, since reconnect needs
                // conn.device; otherwise the failed entry stays for a retry.
                if (connection.device == null) {
                    sessions.remove(device.address)
                    refreshSessions()
                }
                val err = connection.errorMessage ?: "连接失败"
                // Retry until the error lands on the current snapshot rather than on a stale copy.
                while (true) {
                    val snap = scanStateFlow.value
                    if (scanStateFlow.compareAndSet(snap, snap.copy(errorMessage = err))) {
                        break
                    }
                }
                return@withLock err
            }
            // On success the device is removed from sessionsFlow by address.
            while (true) {
                val snap = sessionsFlow.value
                val filtered = snap.filter { it.address != device.address }
                if (sessionsFlow.compareAndSet(snap, filtered)) {
                    break
                }
            }
            // Short settle time before releasing the mutex, so a following connect does not start
            // immediately.
            kotlinx.coroutines.delay(400)
            null
        }

    /**
     * Counts GATT links the phone holds; returns 0 when the adapter is off or the permission check
     * throws.
     */
    fun getConnectedCount(): Int {
        if (bluetoothAdapter?.isEnabled != true) return 0
        return try {
            bluetoothManager?.getConnectedDevices(BluetoothProfile.GATT)?.size ?: 0
        } catch (_: SecurityException) {
            0
        }
    }


    suspend fun reconnect(address: String): String? =
        mutex.withLock {
            val phase = scanStateFlow.value.phase
            // No reconnect during Countdown or Running, and none in Result until the phase goes
            // back to preparation.
            if (phase == GamePhase.Countdown || phase == GamePhase.Running) {
                return@withLock "比赛中不可重连，断线绳本局成绩已作废"
            }
            if (phase == GamePhase.Result) {
                return@withLock "请先点「再来一局」回到准备页后再重连"
            }
            val conn = sessions[address] ?: return@withLock "设备不在列表中"
            val device = conn.device ?: return@withLock "无法重连，请移除后重新添加"
            // An already connected rope counts as success; one mid-connect is refused rather than
            // started twice.
            if (conn.state == ConnectionState.CONNECTED) return@withLock null
            if (conn.state == ConnectionState.CONNECTING) return@withLock "正在连接中…"

            stopScan()
            kotlinx.coroutines.delay(500)
            // The old GATT is closed and the state reset to CONNECTING, with the error cleared,
            // before the new attempt so the UI sees a fresh connect.
            conn.closeGatt()
            conn.state = ConnectionState.CONNECTING
            conn.errorMessage = null
            conn.stateListener(conn.buildState())

            val ok = conn.connect(context, device)
            if (!ok) {
                val err = conn.errorMessage ?: "重连失败"
                while (true) {
                    val snap = scanStateFlow.value
                    if (scanStateFlow.compareAndSet(snap, snap.copy(errorMessage = err))) {
                        break
                    }
                }
                return@withLock err
            }
            kotlinx.coroutines.delay(400)
            null
        }

    /**
     * Returns how many ropes accepted the continue command; a brand with no continue command is
     * logged and skipped.
     */
    suspend fun sendContinueToAll(): Int {
        var sent = 0
        val list = sessions.values.filter { it.state == ConnectionState.CONNECTED }
        list.forEach { conn ->
            val cmd = conn.controller.buildContinueCommand()
            if (cmd != null && conn.writeCommand(cmd)) {
                sent++
                kotlinx.coroutines.delay(200)
            } else {
                Log.w(TAG, "继续写入失败或不支持: ${conn.address}")
            }
        }
        return sent
    }

    suspend fun pauseAll(): Int {
        var sent = 0
        sessions.values.filter { it.state == ConnectionState.CONNECTED }.forEach { conn ->
            val cmd =
                conn.controller.buildPauseCommand() ?: conn.controller.buildStopCommand()
            if (conn.writeCommand(cmd)) {
                sent++
                kotlinx.coroutines.delay(200)
            }
        }
        return sent
    }

    internal fun refreshSessions() {
        // Stable sort puts ropes whose score is not voided first, keeping insertion order inside
        // each group, then renumbers slots 0,1,2… and writes each slot back to its connection's
        // targetCount.
        val snaps = sessions.values.map(RopeDeviceConnection::buildState)
        val ordered =
            snaps.sortedBy { if (!it.scoreVoided) 0 else 1 }
                .mapIndexed { index, session -> session.copy(slotIndex = index) }
        ordered.forEach { session ->
            sessions[session.address]?.targetCount = session.slotIndex
        }
        while (true) {
            val snap = scanStateFlow.value
            if (scanStateFlow.compareAndSet(snap, snap.copy(sessions = ordered))) {
                break
            }
        }
    }

    /**
     * 开赛前：向各已连接绳写入重置指令，再写入暂停/停止指令，并重置本局成绩。
     * @return 成功写入重置指令的绳数
     */
    suspend fun resetHandlesBeforeCountdown(): Int {
        // The list is taken once; the second pass checks the state again because a rope may drop
        // between the two passes.
        val list = sessions.values.filter { it.state == ConnectionState.CONNECTED }
        var sent = 0
        for (conn in list) {
            val cmd = conn.controller.buildResetCommand()
            if (conn.writeCommand(cmd)) {
                sent++
                kotlinx.coroutines.delay(200)
            } else {
                Log.w(TAG, "重置写入失败: ${conn.address}")
            }
        }
        kotlinx.coroutines.delay(300)
        list.forEach { conn ->
            if (conn.state == ConnectionState.CONNECTED) {
                val stop = conn.controller.buildPauseCommand() ?: conn.controller.buildStopCommand()
                // The result of this write is not counted; only reset writes make up the return
                // value.
                conn.writeCommand(stop)
                kotlinx.coroutines.delay(200)
            }
        }
        resetScoresForNewMatch()
        kotlinx.coroutines.delay(300)
        Log.d(TAG, "resetHandlesBeforeCountdown ok=$sent / ${list.size}")
        return sent
    }

    /**
     * Phase is read by each connection through its store lambda and by reconnect.
     */
    fun setPhase(phase: GamePhase) {
        while (true) {
            val snap = scanStateFlow.value
            if (scanStateFlow.compareAndSet(snap, snap.copy(phase = phase))) {
                break
            }
        }
    }

    /** 重置各绳本局成绩，并按顺序重新编号位次 0,1,2…。 */
    fun resetScoresForNewMatch() {
        // Each rope is published one by one, then refreshSessions re-sorts and renumbers them all.
        sessions.values.forEach { conn ->
            conn.score = 0
            conn.ready = false
            publishSession(conn.buildState())
        }
        refreshSessions()
        Log.d(TAG, "resetScoresForNewMatch: baseline=0 lastCount=0 voided=false for ${sessions.size}")
    }

    /**
     * minutes is used only for TIMED and count only for COUNTED; if the brand has no command for
     * that target the write counts as failed.
     */
    suspend fun startAll(mode: WorkoutMode, minutes: Int, count: Int): Int {
        var started = 0
        sessions.values.filter { it.state == ConnectionState.CONNECTED }.forEach { conn ->
            val ok =
                when (mode) {
                    WorkoutMode.FREE -> conn.writeCommand(conn.controller.buildStartCommand())
                    WorkoutMode.TIMED ->
                        conn.controller.buildStartDurationTargetCommand(minutes)
                            ?.let(conn::writeCommand)
                            ?: false
                    WorkoutMode.COUNTED ->
                        conn.controller.buildStartCountTargetCommand(count)
                            ?.let(conn::writeCommand)
                            ?: false
                }
            if (!ok) {
                Log.w(TAG, "开赛写入失败 mode=$mode: ${conn.address}")
                // Skips the delay and the count for this rope; the loop goes on with the next.
                return@forEach
            }
            started++
            kotlinx.coroutines.delay(200)
        }
        // Scores are zeroed after the start commands, so the new match begins from 0.
        resetScoresForNewMatch()
        kotlinx.coroutines.delay(300)
        return started
    }

    /**
     * Closes every GATT link, marks each DISCONNECTED, then clears the map and resets both flows
     * to their defaults, including the phase.
     */
    fun disconnectAll() {
        Log.d(TAG, "disconnectAll size=${sessions.size}")
        stopScan()
        sessions.values.forEach { conn ->
            conn.closeGatt()
            conn.state = ConnectionState.DISCONNECTED
        }
        sessions.clear()
        sessionsFlow.value = emptyList()
        scanStateFlow.value = RenleRiaBleSnapshot()
    }

    /** Detail added to connection errors: how many GATT links the phone holds now. */
    private fun buildOccupancyHint(): String = "本机当前已连接 ${getConnectedCount()} 个蓝牙设备"

    /**
     * Replaces any entry with the same address, appends the new state, and stably sorts non-voided
     * ropes first; slot numbers are not renumbered here, and any stored error message is cleared.
     */
    private fun publishSession(state: RopeSession) {
        while (true) {
            val snap = scanStateFlow.value
            val merged =
                snap.sessions.filterNot { it.address == state.address } + state
            if (scanStateFlow.compareAndSet(
                snap,
                snap.copy(
                    sessions = merged.sortedBy { s -> if (!s.scoreVoided) 0 else 1 },
                    errorMessage = null
                )
            )) {
                break
            }
        }
    }

    fun stopScan() {
        if (!scanning) return
        // Exceptions from the platform stopScan are swallowed so the local flags and snapshot are
        // always reset.
        try {
            val callback = scanCallback
            if (callback != null) {
                scanner?.stopScan(callback)
            }
        } catch (_: Exception) {
        }
        scanning = false
        scanCallback = null
        while (true) {
            val snap = scanStateFlow.value
            if (scanStateFlow.compareAndSet(snap, snap.copy(isScanning = false))) {
                break
            }
        }
        Log.d(TAG, "停止多绳扫描")
    }

    companion object {
        private const val TAG = "RenleRiaBle"

        @Volatile
        internal var instance: RenleRiaBleManager? = null

        /**
         * Double-checked locking over the volatile field; the application context is kept so no
         * Activity is held by the singleton.
         */
        fun getInstance(context: Context): RenleRiaBleManager =
            instance ?: synchronized(this) {
                instance ?: RenleRiaBleManager(context.applicationContext).also {
                    instance = it
                }
            }

        @JvmField
        val SERVICE_CCCD_UUID: UUID =
            UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}
