/*
 * Runs a multi-rope jump session screen through setup, connection, a 3..1 countdown, the match and
 * the result, on top of one shared RenleRiaBleManager. In init, the manager's scan-state and
 * session flows are collected and folded into the UI state. onUiEvent then checks the current
 * phase and flags before it reduces state, calls the manager or launches a coroutine. scanJob
 * holds the countdown and match coroutine, so that exit, abort, back-to-setup and onCleared can
 * cancel it. The suspend loops poll isPaused and count only unpaused time, and enterResult stops
 * sound, pauses the ropes and moves both the manager and the UI into the Result phase.
 */
package app.renleria

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.ble.ConnectionState
import app.ble.GamePhase
import app.ble.GattConnectionHelper
import app.ble.RenleRiaBleManager
import app.ble.RopeScanCallback2
import app.ble.RopeBleService
import app.galdelin.WorkoutMode
import app.sound.DeviceScanner
import com.obbedex.jump.MumuApplication
import com.obbedex.jump.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class RenleRiaViewModel : BaseViewModel<RenleRiaUiState, RenleRiaEvent, RenleRiaEffect>() {
    /**
     * Holds the coroutine launched by startSession, not a scan. restartSession, Exit,
     * BackToSetupClicked and onCleared cancel it, while enterResult only drops the reference.
     */
    var scanJob: Job? = null

    val context: Context = MumuApplication.instance.applicationContext

    /**
     * Reads the shared instance, then rechecks it under a lock on the companion, so that view
     * models created at the same moment get one manager.
     */
    val bleManager: RenleRiaBleManager =
        RenleRiaBleManager.instance ?: synchronized(RenleRiaBleManager) {
            RenleRiaBleManager.instance
                ?: RenleRiaBleManager(context.applicationContext).also { RenleRiaBleManager.instance = it }
        }

    init {
        // Only one of single-rope and multi-rope mode may hold a GATT connection
        Log.d("RenleRiaBle", "prepareExclusiveSession: disconnect single-rope GATT if any")
        // The single-rope service is created if absent, so the disconnect below always has an
        // instance to act on, even when single-rope mode was never used.
        val appContext = bleManager.context
        if (RopeBleService.instance == null) {
            RopeBleService.instance = RopeBleService(appContext)
        }
        RopeBleService.instance!!.disconnect()
        // Each non-blank scan error becomes a one-shot Error effect, while null or blank messages
        // are dropped.
        bleManager.scanStateView
            .onEach { scan ->
                scan.errorMessage
                    ?.takeIf { it.isNotBlank() }
                    ?.let { sendEffect(RenleRiaEffect.Error(it)) }
            }.launchIn(viewModelScope)
        bleManager.scanStateView.map { it.sessions }
            .onEach { sessions ->
                reduce {
                    // A rope newly voided (dropped during the round) is told once, until dismissed.
                    val newlyVoided = sessions.count { it.scoreVoided } > this.sessions.count { it.scoreVoided }
                    copy(sessions = sessions, showDisconnectDialog = showDisconnectDialog || newlyVoided)
                }
            }.launchIn(viewModelScope)
        // The scan sheet lists the ropes the scan finds and shows while the scan runs.
        bleManager.sessionsView.onEach { reduce { copy(availableDevices = it) } }.launchIn(viewModelScope)
        // The sheet's spinner mirrors the manager's scanning flag, which the 12 s auto-stop or
        // stopScan also turn off.
        bleManager.scanStateView.onEach { reduce { copy(isScanning = it.isScanning) } }.launchIn(viewModelScope)
        Log.d(TAG, "init; systemGatt=${bleManager.getConnectedCount()}")
    }

    /**
     * Zero duration and zero target mean nothing has been chosen yet; StartSessionClicked rejects
     * TIMED or COUNTED while they are still 0.
     */
    override fun createInitialState(): RenleRiaUiState = RenleRiaUiState(
        error = null, phase = GamePhase.Setup, sessions = emptyList(), isScanning = false, showScanSheet = false,
        availableDevices = emptyList(), connectingAddress = null, showBelowRecommendConfirm = false,
        showAbortConfirm = false, selectedMode = WorkoutMode.FREE, durationSeconds = 0, targetCount = 0,
        showTimePicker = false, showCountPicker = false, countdownValue = 0, remainingSeconds = 0,
        elapsedSeconds = 0, isPaused = false, showResumeCountdown = false, systemGattCount = 0,
        resultAborted = false, showDisconnectDialog = false,
    )

    /**
     * Only the match coroutine needs explicit cancelling here, since the flow collectors run in
     * viewModelScope, which the framework cancels.
     */
    override fun onCleared() {
        scanJob?.cancel()
    }

    /**
     * Acts only during Countdown or Running and is a no-op otherwise. The match job is cancelled
     * first, so its own loop cannot also call enterResult, and then the result is entered as
     * aborted.
     */
    fun restartSession() {
        val phase = uiState.value.phase
        if (phase != GamePhase.Countdown && phase != GamePhase.Running) {
            return
        }
        scanJob?.cancel()
        scanJob = null
        reduce { copy(showAbortConfirm = false) }
        viewModelScope.launch {
            enterResult(aborted = true)
        }
    }

    /**
     * Ticks every 200 ms and counts time only while unpaused. Every fifth counted tick adds a
     * second: 5 × 200 = 1000, so after 5 ticks elapsedSeconds becomes 1 and the remainder goes
     * back to 0. It ends when any connected, non-voided rope reaches the target. With targetCount
     * 0 or less, it ends on the first tick that has such a rope.
     */
    suspend fun waitForDevices(targetCount: Int) {
        var elapsedMillis = 0L
        var elapsedSeconds = 0
        while (currentCoroutineContext().isActive) {
            if (uiState.value.isPaused) {
                delay(200)
                continue
            }
            delay(200)
            // A pause that began during the delay throws that 200 ms away instead of counting it.
            if (uiState.value.isPaused) {
                continue
            }
            elapsedMillis += 200
            if (elapsedMillis >= 1000) {
                elapsedMillis -= 1000
                elapsedSeconds += 1
                reduce { copy(elapsedSeconds = elapsedSeconds) }
            }
            // The progress is the count since the baseline, clamped so it is never negative:
            // baseline 40 and last 140 give 100, which meets a target of 100; last 30 gives 0.
            if (uiState.value.sessions.any { session ->
                    !session.scoreVoided &&
                        session.connectionState == ConnectionState.CONNECTED &&
                        (session.lastCount - session.baselineCount).coerceAtLeast(0) >= targetCount
                }
            ) {
                enterResult(aborted = false)
                return
            }
        }
    }

    /**
     * Counts up once per unpaused second, a second cut by a pause is not counted, and it never
     * calls enterResult, so it ends only when its coroutine is cancelled.
     */
    suspend fun runTimer() {
        var elapsedSeconds = 0
        while (currentCoroutineContext().isActive) {
            if (uiState.value.isPaused) {
                delay(200)
                continue
            }
            delay(1000)
            if (uiState.value.isPaused) {
                continue
            }
            elapsedSeconds += 1
            reduce { copy(elapsedSeconds = elapsedSeconds) }
        }
    }

    /**
     * The loop is skipped when totalSeconds is 0 or less, so the result is entered at once. Only
     * elapsedSeconds is published: total 60 with 57 remaining shows 3.
     */
    suspend fun runCountdown(totalSeconds: Int) {
        var remainingSeconds = totalSeconds
        while (remainingSeconds > 0 && currentCoroutineContext().isActive) {
            if (uiState.value.isPaused) {
                delay(200)
                continue
            }
            delay(1000)
            if (uiState.value.isPaused) {
                continue
            }
            remainingSeconds -= 1
            reduce { copy(elapsedSeconds = totalSeconds - remainingSeconds) }
        }
        // When the loop stopped because of cancellation, the result is left to the path that
        // cancelled it, so enterResult does not run twice.
        if (currentCoroutineContext().isActive) {
            enterResult(aborted = false)
        }
    }

    /**
     * Only starts from Setup. The scan is stopped and countdownValue is set to 3 before the
     * coroutine starts, so the UI switches at once. Each of 3, 2, 1 is shown for one second.
     */
    fun startSession() {
        if (uiState.value.phase != GamePhase.Setup) {
            return
        }
        bleManager.stopScan()
        reduce { copy(phase = GamePhase.Countdown, countdownValue = 3) }
        scanJob?.cancel()
        // Because startRopeCountdown runs inside this job, cancelling scanJob also reaches
        // whatever it runs.
        scanJob = viewModelScope.launch {
            for (seconds in 3 downTo 1) {
                reduce { copy(countdownValue = seconds) }
                delay(1000)
            }
            // Then the match start proper: reset the handles, the 5..1 countdown, start written to
            // every rope, and the mode's runner.
            startRopeCountdown()
        }
    }

    /**
     * Dispatches every UI event, and most setup edits are ignored or rejected unless the phase is
     * Setup.
     */
    fun onUiEvent(uiEvent: RenleRiaUiEvent) {
        when (uiEvent) {
            RenleRiaUiEvent.Exit -> {
                val phase = uiState.value.phase
                // Outside a match the screen closes at once after stopping the scan. During
                // Countdown or Running it only asks for confirmation, and DismissConfirm then
                // aborts the match.
                if (phase != GamePhase.Running && phase != GamePhase.Countdown) {
                    scanJob?.cancel()
                    bleManager.stopScan()
                    sendEffect(DismissRequest)
                    return
                }
                reduce { copy(showAbortConfirm = true) }
                return
            }

            RenleRiaUiEvent.DismissConfirm -> {
                reduce { copy(showAbortConfirm = false) }
                restartSession()
            }

            RenleRiaUiEvent.CancelClicked -> {
                reduce { copy(showAbortConfirm = false) }
            }

            // The limit is checked before scanning. A system GATT count is recorded only when it
            // is 2 or more, and the sheet flag is set before showScanSheet, which may still set an
            // error afterwards.
            FormSubmitted -> {
                if (!uiState.value.canAddSession) {
                    reduce { copy(error = "连接设备已达上限") }
                    return
                }
                val connectedCount = bleManager.getConnectedCount()
                if (connectedCount >= 2) {
                    reduce { copy(systemGattCount = connectedCount) }
                }
                reduce { copy(showScanSheet = true) }
                showScanSheet()
            }

            RenleRiaUiEvent.StartScan -> showScanSheet()

            RenleRiaUiEvent.ScanStopClicked -> bleManager.stopScan()

            RenleRiaUiEvent.DismissSheet -> {
                bleManager.stopScan()
                reduce { copy(showScanSheet = false) }
            }

            is DeviceSelected -> {
                val device = uiEvent.device
                // connectingAddress works as a single in-flight lock, so a second tap during a
                // connect is ignored.
                if (uiState.value.connectingAddress != null) return
                if (!uiState.value.canAddSession) {
                    reduce { copy(error = "连接设备已达上限") }
                    return
                }
                viewModelScope.launch {
                    reduce { copy(connectingAddress = device.address) }
                    runCatching {
                        // A non-null return from connect is an error text, and error() turns it
                        // into a thrown exception so that onFailure handles it. Both paths clear
                        // connectingAddress.
                        bleManager.connect(device)?.let { error(it) }
                    }.onSuccess {
                        reduce { copy(connectingAddress = null) }
                    }.onFailure { err ->
                        val message = err.toUserMessage()
                        reduce { copy(connectingAddress = null, error = message) }
                    }
                }
            }

            RenleRiaUiEvent.StartSessionClicked -> {
                val state = uiState.value
                val connectedCount = state.sessions.count {
                    it.connectionState == ConnectionState.CONNECTED
                }
                // At least one connected rope is required, and then each mode is checked for its
                // own setting.
                if (connectedCount < 1) {
                    reduce { copy(error = "请至少连接 1 个设备") }
                    return
                }
                when (state.selectedMode) {
                    WorkoutMode.FREE -> Unit

                    WorkoutMode.TIMED -> {
                        if (state.durationSeconds <= 0) {
                            reduce { copy(error = "请选择倒计时长") }
                            return
                        }
                    }

                    WorkoutMode.COUNTED -> {
                        if (state.targetCount <= 0) {
                            reduce { copy(error = "请输入目标个数") }
                            return
                        }
                    }
                }
                // With fewer than 4 connected ropes (for example 2 ropes, TIMED with 60 s), a
                // confirmation dialog opens, and StartWithoutDevices then starts anyway.
                if (connectedCount < 4) {
                    reduce { copy(showBelowRecommendConfirm = true) }
                    return
                }
                startSession()
            }

            RenleRiaUiEvent.StartWithoutDevices -> {
                reduce { copy(showBelowRecommendConfirm = false) }
                startSession()
            }

            RenleRiaUiEvent.DismissFewDevicesDialog -> {
                reduce { copy(showBelowRecommendConfirm = false) }
            }

            is RemoveRopeClicked -> {
                if (uiState.value.phase != GamePhase.Setup) return
                // Removal is allowed only in Setup. The rope leaves the manager's map, its GATT is
                // closed and it is marked disconnected, and refreshSessions republishes the list.
                val connection = bleManager.sessions.remove(uiEvent.address)
                if (connection != null) {
                    connection.closeGatt()
                    connection.state = ConnectionState.DISCONNECTED
                }
                bleManager.refreshSessions()
            }

            is ReconnectRopeClicked -> {
                if (uiState.value.phase != GamePhase.Setup) {
                    reduce { copy(error = "请在准备阶段重连设备") }
                    return
                }
                val address = uiEvent.address
                // This uses the same one-at-a-time lock and error path as DeviceSelected, but
                // through the manager's reconnect by address.
                if (uiState.value.connectingAddress != null) return
                viewModelScope.launch {
                    reduce { copy(connectingAddress = address) }
                    runCatching {
                        bleManager.reconnect(address)?.let { error(it) }
                    }.onSuccess {
                        reduce { copy(connectingAddress = null) }
                    }.onFailure { err ->
                        val message = err.toUserMessage()
                        reduce { copy(connectingAddress = null, error = message) }
                    }
                }
            }

            is ModeSelected -> {
                if (uiState.value.phase != GamePhase.Setup) return
                reduce { copy(selectedMode = uiEvent.mode) }
            }

            is ContestEvent -> {
                if (uiState.value.phase != GamePhase.Setup) return
                // Durations of 0 or less are rejected before the selection reaches updateState.
                if (uiEvent.durationSeconds <= 0) {
                    reduce { copy(error = "请选择倒计时长") }
                    return
                }
                updateState(SelectionStateUpdate(uiEvent, 1))
            }

            is RopeCountChanged -> {
                if (uiState.value.phase != GamePhase.Setup) return
                if (uiEvent.targetCount <= 0) {
                    reduce { copy(error = "请输入目标个数") }
                    return
                }
                updateState(SelectionStateUpdate(uiEvent, 2))
            }

            RenleRiaUiEvent.ShowDurationPicker -> {
                if (uiState.value.phase == GamePhase.Setup) {
                    reduce { copy(showTimePicker = true) }
                }
            }

            RenleRiaUiEvent.DismissDurationPicker -> {
                reduce { copy(showTimePicker = false) }
            }

            RenleRiaUiEvent.ShowTargetPicker -> {
                if (uiState.value.phase == GamePhase.Setup) {
                    reduce { copy(showCountPicker = true) }
                }
            }

            RenleRiaUiEvent.DismissTargetPicker -> {
                reduce { copy(showCountPicker = false) }
            }

            RenleRiaUiEvent.PauseClicked -> {
                val state = uiState.value
                // A pause is accepted only while running, not paused and not in the resume
                // countdown. isPaused is set before the BLE pause coroutine runs, so the loops
                // stop counting on their next check.
                if (state.phase == GamePhase.Running && !state.isPaused && !state.showResumeCountdown) {
                    reduce { copy(isPaused = true) }
                    DeviceScanner.instance.playSound(R.raw.pause)
                    viewModelScope.launch {
                        bleManager.pauseAll()
                    }
                }
            }

            RenleRiaUiEvent.ResumeClicked -> {
                val state = uiState.value
                // This only shows the resume countdown, and isPaused stays true until
                // ResumeCountdownFinished, so no seconds are counted meanwhile.
                if (state.phase == GamePhase.Running && state.isPaused && !state.showResumeCountdown) {
                    reduce { copy(showResumeCountdown = true) }
                }
            }

            RenleRiaUiEvent.ResumeCountdownFinished -> {
                val state = uiState.value
                if (state.phase == GamePhase.Running && state.isPaused) {
                    viewModelScope.launch {
                        // The flags are cleared only after continue has been sent to every rope,
                        // so time starts counting once the ropes have been told to continue.
                        bleManager.sendContinueToAll()
                        reduce { copy(isPaused = false, showResumeCountdown = false) }
                    }
                    return
                }
                reduce { copy(showResumeCountdown = false) }
            }

            RenleRiaUiEvent.ReplayClicked -> restartSession()

            RenleRiaUiEvent.BackToSetupClicked -> {
                scanJob?.cancel()
                scanJob = null
                // Only ropes marked ready get their ready flag and score reset, and the manager's
                // phase is set back before the UI's.
                for (connection in bleManager.sessions.values) {
                    if (connection.ready) {
                        connection.ready = false
                        connection.score = 0
                    }
                }
                bleManager.refreshSessions()
                bleManager.setPhase(GamePhase.Setup)
                reduce {
                    copy(
                        phase = GamePhase.Setup,
                        isPaused = false,
                        showResumeCountdown = false,
                        countdownValue = 3,
                        elapsedSeconds = 0,
                    )
                }
            }

            is PermissionDenied -> {
                reduce { copy(error = uiEvent.message) }
            }

            RenleRiaUiEvent.DismissDisconnectDialog -> reduce { copy(showDisconnectDialog = false) }

            RenleRiaUiEvent.DismissError -> {
                // Both the manager's scan error and the local error are cleared.
                bleManager.scanStateFlow.update { it.copy(errorMessage = null) }
                reduce { copy(error = null) }
            }
        }
    }

    /**
     * The order is: stop the sound, pause every rope, then move the manager and the UI into
     * Result. The job reference is cleared but not cancelled.
     */
    suspend fun enterResult(aborted: Boolean) {
        DeviceScanner.instance.stopSound()
        bleManager.pauseAll()
        bleManager.setPhase(GamePhase.Result)
        reduce { copy(phase = GamePhase.Result, resultAborted = aborted) }
        scanJob = null
        Log.d(TAG, "enterResult aborted=$aborted mode=${uiState.value.selectedMode}")
    }

    fun showScanSheet() {
        // With both permissions missing on API 31+, the error is set and no scan starts.
        val sdk = Build.VERSION.SDK_INT
        // && binds tighter than ||, so on API 31+ both BLUETOOTH_SCAN and BLUETOOTH_CONNECT are
        // required, on API 29–30 both location permissions, and below 29 nothing is checked
        // here.
        if (sdk >= 31 &&
            ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_SCAN") !=
            PackageManager.PERMISSION_GRANTED ||
            sdk >= 31 &&
            ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") !=
            PackageManager.PERMISSION_GRANTED ||
            sdk in 29..30 &&
            (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") !=
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") !=
            PackageManager.PERMISSION_GRANTED)
        ) {
            reduce { copy(error = "需要蓝牙和位置权限") }
            return
        }
        val adapter = bleManager.bluetoothAdapter
        if (adapter == null || !adapter.isEnabled) {
            reduce { copy(error = "请先开启蓝牙") }
            return
        }
        if (!uiState.value.canAddSession) {
            reduce { copy(error = "连接设备已达上限") }
            return
        }
        // Start the multi-rope BLE scan; results and errors are reported through the manager's flows
        val currentAdapter = bleManager.bluetoothAdapter
        // Unlike the check above, this failure is reported through the manager's scan state, which
        // init turns into an Error effect.
        if (currentAdapter == null || !currentAdapter.isEnabled) {
            bleManager.scanStateFlow.update { it.copy(errorMessage = "请先开启蓝牙") }
            return
        }
        // A scan that is already running is left alone, and no second callback is registered.
        if (bleManager.scanning) {
            Log.w("RenleRiaBle", "扫描已在进行中")
            return
        }
        val scanner = currentAdapter.bluetoothLeScanner
        bleManager.scanner = scanner
        if (scanner == null) {
            bleManager.scanStateFlow.update { it.copy(errorMessage = "无法获取蓝牙扫描器") }
            return
        }
        // The set starts empty for each scan and is handed to the scan callback together with the
        // manager.
        val foundAddresses = LinkedHashSet<String>()
        bleManager.sessionsFlow.value = emptyList()
        bleManager.scanning = true
        bleManager.scanStateFlow.update { it.copy(isScanning = true, errorMessage = null) }
        val callback = RopeScanCallback2(foundAddresses, bleManager)
        bleManager.scanCallback = callback
        try {
            bleManager.scanner?.startScan(callback)
            Log.d("RenleRiaBle", "开始多绳扫描")
            // The scan is stopped after 12 s on the manager's main handler, whether or not any
            // ropes were found.
            bleManager.mainHandler.postDelayed({ bleManager.stopScan() }, 12000L)
        } catch (err: SecurityException) {
            // The scanning flag and callback are rolled back, so the guard above does not block
            // the next attempt.
            bleManager.scanning = false
            bleManager.scanCallback = null
            bleManager.scanStateFlow.update {
                it.copy(isScanning = false, errorMessage = "扫描权限被拒绝")
            }
            Log.e("RenleRiaBle", "扫描权限被拒绝", err)
        }
    }

    /** What the add-rope button asks for before scanning; the same checks as [showScanSheet]. */
    val requiredPermissions: Array<String>
        get() = when {
            Build.VERSION.SDK_INT >= 31 ->
                arrayOf("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")
            // API 29–30 lands here because 31+ matched first, and below 29 nothing is requested,
            // matching showScanSheet.
            Build.VERSION.SDK_INT >= 29 ->
                arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
            else -> emptyArray()
        }

    /**
     * The throwable's message, which may be null, is turned into user text by
     * GattConnectionHelper.
     */
    private fun Throwable.toUserMessage(): String = GattConnectionHelper.describeConnectError(message)

    companion object {
        private const val TAG = "RenleRiaViewModel"
    }
}
