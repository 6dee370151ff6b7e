/*
 * Drives the devices screen. onAction turns each user action into state reducers and jobs for
 * scanning, connecting, disconnecting and firmware upgrade, all launched in viewModelScope.
 * Connection and battery updates from the shared BLE service reach state through collectors
 * started in init. refreshState decides whether the connected device is a target and may start one
 * automatic version check. upgradeDevice reconnects after flashing and reads the version back
 * through fetchFirmwareVersion to compare it.
 */
package app.devices

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.article.SwitchedFunction as EventStateUpdater
import app.article.ScreenActions
import app.core2.UpgradeContinuation
import app.ble.ConnectionState
import app.ble.RopeBleService
import app.core.ApplicationHolder
import app.device.RopeDevice
import app.holder.AppHolder
import app.material.FlowWrapper
import app.renleria.StateUpdater
import app.galdelin.RopeTaskCoroutine
import app.galdelin.StateReducer
import app.galdelin.ViewModelSuspendTask
import app.base.BaseViewModel
import app.upgrade.FirmwareUpgradeTask
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class MyDevicesViewModel : BaseViewModel<MyDevicesUiState, DeviceState, Any?>() {

    private val application = ApplicationHolder.getApplication()
    /**
     * Reuses the process-wide service if one exists; otherwise it creates one from the application
     * context and stores it, so later view models share it.
     */
    val manager = RopeBleService.instance
        ?: RopeBleService(application.applicationContext).also {
            RopeBleService.instance = it
        }
    val updater = AppHolder(application)

    /**
     * Each job field keeps the last job of its kind, so a newer request or teardown can cancel it
     * before replacing it.
     */
    private var scanJob: Job? = null
    private var connectJob: Job? = null
    private var versionJob: Job? = null
    private var upgradeJob: Job? = null
    /**
     * Set when an automatic check starts or when upgradeDevice reconnects, and cleared only by
     * DisconnectAction, so repeated connection updates start the check at most once per
     * connection.
     */
    var autoUpgradeStarted = false

    override fun initialState(): MyDevicesUiState {
        return MyDevicesUiState(
            productCode = "jump-basic",
            currentVersion = "0.0.0",
            connectedDevice = null,
            targetDevice = null,
            isConnected = false,
            isConnecting = false,
            isScanning = false,
            scannedDevices = emptyList(),
            checkResult = null,
            phase = UpgradeStatus.Idle,
            progressPercent = 0,
            statusMessage = null,
            error = null,
            busy = false,
        )
    }

    init {
        // Both collectors run in viewModelScope and stop when the view model is cleared.
        manager.connectionStateView.onEach(RopeTaskCoroutine(this, null, 4)).launchIn(viewModelScope)
        FlowWrapper(manager.batteryLevelView, this, 1)
            .onEach(ScreenDisplayHandler(this, null, 1) as suspend (Int) -> Unit)
            .launchIn(viewModelScope)
    }

    fun onAction(action: DeviceState) {
        when (action) {
            RefreshConnection.INSTANCE -> {
                refreshState()
            }

            ResumeAction -> {
                val current = state.value
                // && binds tighter than ||, so resume is ignored while busy and connecting, or at
                // any time during download or flashing.
                if (current.busy && current.isConnecting ||
                    current.phase == UpgradeStatus.Downloading ||
                    current.phase == UpgradeStatus.Upgrading
                ) {
                    return
                }
                stopScan()
                setState(StateUpdater(22))
                scanJob = viewModelScope.launch(block = DeviceTask(this, null, 3))
            }

            StopScanAction -> {
                stopScan()
            }

            is ConnectIntent -> {
                val device = action.device
                val current = state.value
                if (current.phase == UpgradeStatus.Downloading ||
                    current.phase == UpgradeStatus.Upgrading
                ) {
                    return
                }
                stopScan()
                // The previous connect attempt is cancelled, so only the newest device's
                // connection flow is collected; its errors reach ConnectErrorHandler together with
                // that device.
                connectJob?.cancel()
                setState(StateReducer(device, 4))
                connectJob = manager.connect(device).catch(ConnectErrorHandler(this, device, null) as suspend FlowCollector<ConnectionState>.(Throwable) -> Unit).launchIn(viewModelScope)
            }

            DisconnectAction -> {
                stopScan()
                // Jobs are cancelled before the service disconnects, and the flag is reset so the
                // next connection can run its automatic check again.
                connectJob?.cancel()
                connectJob = null
                versionJob?.cancel()
                versionJob = null
                autoUpgradeStarted = false
                manager.disconnect()
                setState(StateUpdater(23))
            }

            CancelAction -> {
                if (state.value.busy) return
                // Read before the reducer runs, so the task gets the version as it was when the
                // action arrived.
                val joinedVersion = state.value.currentVersion
                setState(StateUpdater(24))
                launchTask(ViewModelSuspendTask(joinedVersion, this, null, 8), onError = TaskFailureHandler(this, 2))
            }

            AutoUpgradeAction -> {
                if (state.value.busy) return
                setState(StateUpdater(16))
                launchTask(UpgradeContinuation(this, null, 9), onError = TaskFailureHandler(this, 1))
            }

            StartUpgradeAction -> {
                val checkResult = state.value.checkResult
                // Each failed precondition only applies a reducer and returns: no check result or
                // no update needed, then a null or blank URL, then no device.
                if (checkResult == null || !checkResult.needUpdate) {
                    setState(StateUpdater(17))
                    return
                }
                val downloadUrl = checkResult.fileUrl
                if (downloadUrl.isNullOrBlank()) {
                    setState(StateUpdater(18))
                    return
                }
                // Prefer the selected target, fall back to the connected device
                val device = state.value.targetDevice ?: state.value.connectedDevice
                if (device == null) {
                    setState(StateUpdater(19))
                    return
                }
                val current = state.value
                // Starts unless an upgrade is already running. Busy with phase Downloading skips
                // it, while busy with phase Idle still starts.
                if (!current.busy ||
                    current.phase != UpgradeStatus.Downloading && current.phase != UpgradeStatus.Upgrading
                ) {
                    val address = device.address
                    setState(StateReducer(device, 2))
                    upgradeJob = viewModelScope.launch(
                        block = FirmwareUpgradeTask(checkResult, downloadUrl, this, address, device, null)
                    )
                }
            }

            CloseAction -> {
                cancelUpgrade()
            }

            DismissAction -> {
                setState(StateUpdater(21))
            }
            is PermissionDenied -> {
                setState(EventStateUpdater(action, 17))
            }
        }
    }

    override fun onCleared() {
        stopScan()
        connectJob?.cancel()
        cancelUpgrade()
    }

    private fun refreshState() {
        val connected = manager.isConnected()
        val current = manager.device
        // A connected device counts as a target only if its brand id is longhua or its name
        // contains ROPE SKIP in any case; otherwise target is null even while connected.
        val target = if (connected && current?.brand?.id == "longhua") {
            current
        } else if (connected && current?.name != null && current.name.contains("ROPE SKIP", ignoreCase = true)) {
            current
        } else {
            null
        }
        setState(ConnectionUpdate(target, connected))
        // The automatic check also waits until the battery flow has produced a value.
        if (target != null && connected && !autoUpgradeStarted && manager.batteryLevelView.value != null) {
            startAutoUpgrade()
        }
    }

    private fun stopScan() {
        scanJob?.cancel()
        scanJob = null
        if (manager.scanning) {
            manager.stopScan()
        }
        setState(StateUpdater(15))
    }

    private fun startAutoUpgrade() {
        if (!state.value.isConnected || autoUpgradeStarted) return
        // The flag is set before launching, so calls made while the check runs return early; any
        // earlier version job is cancelled.
        autoUpgradeStarted = true
        versionJob?.cancel()
        versionJob = viewModelScope.launch(block = DeviceTask(this, null, 1))
    }

    /**
     * Returns true only when the version read after reconnecting matches displayName; a device
     * without a brand fails at once.
     */
    suspend fun upgradeDevice(device: RopeDevice, displayName: String): Boolean {
        if (device.brand == null) {
            setState(ScreenActions(displayName, 8))
            return false
        }
        setState(StateReducer(device, 3))
        try {
            if (manager.isConnected()) {
                manager.disconnect()
                delay(500)
            }

            // The connection flow is collected in viewModelScope, not in this call, so it outlives
            // this function.
            manager.connect(device).catch(UpgradeReconnectHandler(3, null) as suspend FlowCollector<ConnectionState>.(Throwable) -> Unit).launchIn(viewModelScope)
            // The wait is bounded to 30 seconds; expiry throws TimeoutCancellationException, which
            // the catch below turns into false.
            withTimeout(30_000L, DeviceTask<ConnectionState>(this, null, 2))
            delay(800L)
            // Setting the flag before refreshState keeps it from launching the automatic check on
            // this reconnect.
            autoUpgradeStarted = true
            refreshState()

            val latest = fetchFirmwareVersion()
            if (latest == null) {
                setState(ScreenActions(displayName, 9))
                return false
            } else {
                // Matching is lenient. Latest 1.2.3 with displayName 1.2 passes through
                // startsWith, and a blank displayName always passes, but 2.0 against 1.2.3 fails.
                val ok = displayName.isBlank() ||
                    latest == displayName ||
                    latest.startsWith(displayName) ||
                    displayName.startsWith(latest)
                setState(UpgradeResultUpdate(latest, displayName, ok))
                return ok
            }
        } catch (e: Exception) {
            Log.w("MyDevicesViewModel", "升级后重连/校验失败", e)
            setState(ScreenActions(displayName, 10))
        }
        return false
    }

    suspend fun fetchFirmwareVersion(): String? {
        val frame = byteArrayOf(0x01, 0x05) + ByteArray(4)
        var attempt = 0
        // The frame is sent up to ten times, stopping at the first send that returns true.
        // Failures are 200 ms apart with no delay after the last, so at most 1.8 s is spent
        // waiting. The read below runs even if every send failed.
        while (attempt < 10 && !manager.sendCommand(frame)) {
            if (attempt < 9) {
                delay(200)
            }
            attempt++
        }
        return try {
            // Waits at most 3 s for the reply. A timeout yields null quietly, while any other
            // exception is logged and also yields null.
            withTimeout(3_000L, DeviceTask<String?>(this, null, 0)) as String?
        } catch (e: TimeoutCancellationException) {
            null
        } catch (e: Exception) {
            Log.w("MyDevicesViewModel", "获取版本失败", e)
            null
        }
    }

    private fun cancelUpgrade() {
        upgradeJob?.cancel()
        upgradeJob = null
        try {
            // A failure in the controller's cancel is only logged, so the reducer below still
            // runs.
            updater.firmwareController?.cancel()
        } catch (e: Exception) {
            Log.w("LonghuaFirmwareUpdater", "cancel failed", e)
        }
        setState(StateUpdater(20))
    }

    companion object {
        /** [startAutoUpgrade] as the Java handlers call it. */
        @JvmStatic
        fun startAutoUpgrade(viewModel: MyDevicesViewModel) = viewModel.startAutoUpgrade()

        /** [upgradeDevice] as the Java continuation resumes it. */
        @JvmStatic
        suspend fun upgradeDevice(viewModel: MyDevicesViewModel, device: RopeDevice, displayName: String): Boolean =
            viewModel.upgradeDevice(device, displayName)
    }
}
