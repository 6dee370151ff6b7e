/*
 * Connects the single-rope screen to one rope through a process-wide BLE service. When created, it
 * looks up the last stored rope and its brand to reconnect it. handleEvent routes the connect
 * sheet's events into scanning, stopping, closing the sheet or disconnecting. startScan checks the
 * connection, the permissions and the adapter in turn, then passes each found rope to the
 * reporting callback. connect turns the service's connection flow into UI state through
 * handleConnectionEvent. scanJob and connectJob hold the running collectors, so a new scan or
 * connect cancels the old one first.
 */
package app.galdelin

import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import android.content.pm.PackageManager
import app.article.ErrorReducer
import app.article.StateReducer2
import app.article.SwitchedFunction
import app.base.BaseViewModel
import app.ble.ConnectionState
import app.ble.RopeBleService
import app.core.ApplicationHolder
import app.device.RopeDevice
import app.prefs.DeviceConnectionStore
import com.obbedex.jump.data.bluetooth.brand.RopeBrandRegistry
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The single-rope screen's ViewModel: the connect sheet's scan and connection to one rope on the
 * shared [RopeBleService], the selected training mode, and the reconnect of the last rope when the
 * screen opens.
 */
@Suppress("UNCHECKED_CAST")
class GaldeLinViewModel : BaseViewModel<GaldeLinUiState, DeviceHintHolder, Any?>() {

    private val application = ApplicationHolder.getApplication()

    /**
     * Reuses the static service instance, creating and storing one only the first time, so later
     * readers of RopeBleService.instance share the same connection.
     */
    val bleManager: RopeBleService = RopeBleService.instance
        ?: RopeBleService(application.applicationContext).also { RopeBleService.instance = it }

    /** Set once the screen scans by itself with the permissions granted; a pending reconnect then gives way. */
    var permissionGranted = false

    /**
     * Collector of the running scan; stopScan cancels and clears it before any new scan starts.
     */
    private var scanJob: Job? = null
    /**
     * Collector of the connection flow; replaced on each connect and cancelled on disconnect.
     */
    private var connectJob: Job? = null

    override fun initialState() = GaldeLinUiState()

    init {
        val last = DeviceConnectionStore(application).getConnectedDevice()
        val brand = last?.brandId?.let { RopeBrandRegistry.getBrandById(it) }
        // A reconnect is tried only when both the stored rope and a registered brand for its
        // brandId exist; a rope whose brand id is unknown to the registry is skipped.
        if (last != null && brand != null) {
            viewModelScope.launch { autoConnect(last, brand) }
        }
    }

    fun handleEvent(event: DeviceHintHolder) {
        when (event) {
            is ConnectedDeviceHint -> dispatch(ScanStateReducer(0, event))
            is PermissionDenied -> dispatch(ScanStateReducer(1, event))
            // The sheet always opens, but a scan starts only when no rope is connected.
            NoConnectedDevices -> {
                updateUi { copy(showConnectionSheet = true) }
                if (!bleManager.isConnected()) startScan()
            }
            // The scan stops first, so no scan result arrives after the sheet has closed.
            ComposeContentLambda -> {
                stopScan()
                updateUi { copy(showConnectionSheet = false) }
            }
            RetryRequested -> startScan()
            // The connect collector is cancelled before the service disconnects, so the flow's
            // final states never reach handleConnectionEvent.
            TrainingStatisticsDto -> {
                stopScan()
                connectJob?.cancel()
                bleManager.disconnect()
                dispatch(StateReducer2(13))
            }
        }
    }

    /** Shows the rope the service holds, as the screen opens. */
    fun syncUiFromGatt() {
        val state = bleManager.connectionStateView.value
        val device = bleManager.device
        // The list holds the device only when the state is CONNECTED and the service holds a
        // device; for example, CONNECTING with a device gives an empty list.
        val snapshot = GattUiSnapshot(if (state == ConnectionState.CONNECTED && device != null) listOf(device) else emptyList(), state)
        updateState(SwitchedFunction(snapshot, 2))
    }

    /**
     * Scans for ropes; the first rope handle found is connected. Refused while a rope is connected,
     * without the permissions, or with Bluetooth off.
     */
    fun startScan() {
        // Each refusal dispatches its own reducer and returns before any state changes; being
        // connected is checked first, then permissions, then the adapter.
        if (bleManager.isConnected()) {
            dispatch(StateReducer2(18))
            return
        }
        if (!hasPermissions()) {
            dispatch(StateReducer2(19))
            return
        }
        val adapter = bleManager.adapter
        if (adapter == null || !adapter.isEnabled) {
            dispatch(StateReducer2(20))
            return
        }
        // This is set only once all three checks have passed.
        permissionGranted = true
        stopScan()
        dispatch(StateReducer2(9))
        dispatch(StateReducer2(10))
        val report = reportIdentifiedDevice()
        scanJob = viewModelScope.launch {
            bleManager.scanDevices(null)
                .catch(ScanErrorHandler(this@GaldeLinViewModel, null, 2) as suspend FlowCollector<RopeDevice>.(Throwable) -> Unit)
                .onCompletion(ScanErrorHandler(this@GaldeLinViewModel, null, 3) as suspend FlowCollector<RopeDevice>.(Throwable?) -> Unit)
                .collect { report(it) }
        }
    }

    fun stopScan() {
        scanJob?.cancel()
        scanJob = null
        // The stopped-scan reducer is dispatched only when the service was actually scanning, so
        // repeated calls add nothing.
        if (bleManager.scanning) {
            bleManager.stopScan()
            dispatch(StateReducer2(11))
        }
    }

    /** Connects [device] (a rope tapped in the sheet); the states it goes through show on the screen. */
    fun connect(device: RopeDevice) {
        val brand = device.brand
        // A refused tap returns before stopScan, so the scan keeps running.
        if (brand == null) {
            dispatch(StateReducer2(15))
            return
        }
        if (!RopeBrandRegistry.isJumpRopeHandle(brand)) {
            dispatch(StateReducer2(16))
            return
        }
        stopScan()
        connectJob?.cancel()
        dispatch(StateReducer(device, 0))
        // catch sits after onEach, so a throw from handleConnectionEvent also reaches the handler;
        // launchIn ties the collector to viewModelScope.
        connectJob = bleManager.connect(device)
            .onEach { handleConnectionEvent(it) }
            .catch(ScanErrorHandler(this, null, 0) as suspend FlowCollector<ConnectionState>.(Throwable) -> Unit)
            .launchIn(viewModelScope)
    }

    /** [connect], returning once the rope is connected; a failed connection throws. */
    suspend fun connectToDevice(device: RopeDevice) {
        connect(device)
        // Any settled state other than CONNECTED, such as ERROR or DISCONNECTED, throws with the
        // stored error or the fixed message.
        val state = uiState.first { !it.isConnecting }
        if (state.connectionState != ConnectionState.CONNECTED) {
            throw IllegalStateException(state.error ?: "连接失败")
        }
    }

    fun onDeviceConnected(device: RopeDevice) {
        Log.d("GaldeLinViewModel", "已连接设备: ${device.getDisplayName()}")
    }

    fun onConnectFailed(error: Throwable) {
        Log.e("GaldeLinViewModel", "连接设备失败", error)
        dispatch(ErrorReducer(error, 4))
    }

    /** Shows each state the rope's connection goes through. */
    fun handleConnectionEvent(state: ConnectionState) {
        when (state) {
            ConnectionState.CONNECTING -> dispatch(SessionSettingsUpdater(state, 0))
            ConnectionState.CONNECTED -> {
                dispatch(SessionSettingsUpdater(state, 1))
                // If the service holds no device despite CONNECTED, the reducer still runs, but
                // the list and the sheet stay as they were.
                val device = bleManager.device ?: return
                updateUi { copy(connectedDevices = listOf(device), showConnectionSheet = false) }
            }
            ConnectionState.ERROR -> {
                dispatch(SessionSettingsUpdater(state, 2))
                // The service's error message is used when present; otherwise the fixed text is.
                updateUi { copy(error = bleManager.errorMessage.value ?: "连接失败") }
            }
            ConnectionState.DISCONNECTED -> dispatch(SessionSettingsUpdater(state, 3))
            ConnectionState.SCANNING -> dispatch(SessionSettingsUpdater(state, 4))
        }
    }

    /** Runs [block]; [onSuccess] follows when it returns, [onError] gets what it throws. */
    fun launchTask(block: suspend () -> Unit, onSuccess: () -> Unit, onError: (Throwable) -> Unit): Job =
        launchRequest(block, { onSuccess() }, onError)

    private fun hasPermissions(): Boolean {
        // API 31 and later grant BLE scanning and connecting through BLUETOOTH_SCAN and
        // BLUETOOTH_CONNECT, while older versions require fine location for scans.
        val permissions = if (Build.VERSION.SDK_INT >= 31) {
            listOf("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")
        } else {
            listOf("android.permission.ACCESS_FINE_LOCATION")
        }
        // Every listed permission must be granted; for example, scan granted but connect denied
        // gives false.
        return permissions.all { ContextCompat.checkSelfPermission(application, it) == PackageManager.PERMISSION_GRANTED }
    }

    /**
     * Only the scan is stopped here: the connect collector ends with viewModelScope, and the
     * shared service is not disconnected.
     */
    override fun onCleared() {
        stopScan()
    }
}
