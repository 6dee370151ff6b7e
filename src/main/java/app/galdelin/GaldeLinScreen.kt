/*
 * Runs single-rope training as three pages held in one remembered state: MAIN (pick a rope, mode
 * and target), COUNTDOWN and ACTIVITY. Targets and dialog flags live in GaldeLinScreen, so they
 * outlast the page switches. The start button moves from MAIN to the countdown, and the countdown
 * ends on ACTIVITY. Free mode hands over to its own screen; timed and counted modes run
 * ModeActivityScreen, which sends commands through RopeBleService, polls records, counts and
 * finally shows a summary. The connect sheet and the dialogs are drawn over whichever page is
 * current, each while its flag is set.
 */
package app.galdelin

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ble.ConnectionState
import app.ble.RopeBleService
import app.coroutines.intrinsics.UiHelpers
import app.device.RopeDevice
import app.renleria.modeChip
import app.sound.DeviceScanner
import app.theme.AppColors
import app.theme.AppPalette
import app.ui.training.TrainingComposables
import bridge.Lambdas
import com.obbedex.jump.R
import freemode.RankStates
import freemode.ShareRecordAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The label each training mode shows. */
internal fun RopeMode.label(): String = when (this) {
    RopeMode.FREE -> "自由模式"
    RopeMode.TIMED -> "限时模式"
    RopeMode.COUNTED -> "限计模式"
}

/** 分:秒 */
internal fun clock(seconds: Int): String = "%02d:%02d".format(seconds / 60, seconds % 60)

/**
 * 单绳跳：连接跳绳、选择模式与目标，倒计时后开始训练；自由模式进入自由跳页面，限时与限计模式进入
 * [ModeActivityScreen]。
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun GaldeLinScreen(onBack: () -> Unit, viewModel: GaldeLinViewModel) {
    val uiState = viewModel.uiState.collectAsState()
    val battery = viewModel.bleManager.batteryLevelView.collectAsState()
    // These are held here and not in MainPage, because MainPage leaves composition during the
    // countdown and the activity, and its remembered state would be lost.
    val page = remember { mutableStateOf(ScreenPage.MAIN) }
    // A target of 0 means "not set": ModeTarget then shows "点击设置" instead of a value.
    val targetSeconds = remember { mutableStateOf(0) }
    val targetCount = remember { mutableStateOf(0) }
    val showDurationDialog = remember { mutableStateOf(false) }
    val showCountDialog = remember { mutableStateOf(false) }
    // Keyed on the view model, so this runs once per view model instance, not on recomposition.
    LaunchedEffect(viewModel) { viewModel.syncUiFromGatt() }
    when (page.value) {
        ScreenPage.MAIN -> MainPage(onBack, viewModel, uiState, battery, page, targetSeconds, targetCount, showDurationDialog, showCountDialog)
        ScreenPage.COUNTDOWN -> CountdownPage(uiState, page)
        // Every exit path from free mode and from the mode screen sets the page back to MAIN.
        ScreenPage.ACTIVITY -> {
            val mode = uiState.value.selectedMode
            if (mode == RopeMode.FREE) {
                UiHelpers.FreeModeScreen({ page.value = ScreenPage.MAIN }, currentComposer, 0)
            } else {
                // One int carries both kinds of target: seconds for TIMED and a jump count for
                // COUNTED. For example, TIMED with targetSeconds 90 passes 90.
                ModeActivityScreen(mode, if (mode == RopeMode.TIMED) targetSeconds.value else targetCount.value, viewModel.bleManager) {
                    page.value = ScreenPage.MAIN
                }
            }
        }
    }
    // The dialogs sit outside the page switch, so each one follows only its own flag.
    if (showDurationDialog.value) DurationDialog(showDurationDialog, targetSeconds)
    if (showCountDialog.value) CountDialog(showCountDialog, targetCount)
    if (uiState.value.showConnectionSheet) ConnectSheet(viewModel, uiState.value)
}

/**
 * The main page: the rope bar, the mode chips, the target card, any error and the start button.
 */
@Composable
private fun MainPage(
    onBack: () -> Unit,
    viewModel: GaldeLinViewModel,
    uiState: State<GaldeLinUiState>,
    battery: State<Int?>,
    page: MutableState<ScreenPage>,
    targetSeconds: MutableState<Int>,
    targetCount: MutableState<Int>,
    showDurationDialog: MutableState<Boolean>,
    showCountDialog: MutableState<Boolean>,
) {
    val state = uiState.value
    // Kept local, because the settings dialog is opened only from this page.
    val showSettings = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        ScreenContent(onBack, viewModel, uiState, battery).invoke(currentComposer, 0)
        Column(Modifier.weight(1f).padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text("训练模式", Modifier.weight(1f), color = AppPalette.titleText, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                IconButton({ showSettings.value = true }, content = Lambdas.`as`(FreeModeComposables.freeModeLambda2))
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                RopeMode.values().forEach { mode ->
                    Box(Modifier.weight(1f)) {
                        // The chip shows as selected from uiState, so a tap only changes the look
                        // once the view model has updated selectedMode.
                        TextActionCallback(mode.label(), state.selectedMode == mode, { viewModel.handleEvent(ConnectedDeviceHint(mode)) }, 0, 0)
                            .invoke(currentComposer, 0)
                    }
                }
            }
            // The card's click works only outside free mode (see ModeTarget). Its handler is given
            // the state and both dialog flags.
            ModeTarget(state.selectedMode, targetCount.value, targetSeconds.value, StateSyncAction(uiState, showDurationDialog, showCountDialog) as () -> Unit)
            state.error?.let { Text(it, color = AppPalette.danger, fontSize = 13.sp) }
        }
        // The start handler is the only thing on this page that is given page, together with both
        // targets and both dialog flags.
        Button(
            ModeStateUpdater(viewModel, uiState, targetSeconds, showDurationDialog, page, targetCount, showCountDialog) as () -> Unit,
            Modifier.fillMaxWidth().padding(16.dp).height(52.dp),
        ) { Text("开始跳绳", fontSize = 18.sp) }
    }
    if (showSettings.value) SettingsDialog(showSettings)
}

/** The rope bar: back, the connected rope with its battery (or a prompt to connect one); tapping it opens the connect sheet. */
@Composable
internal fun DeviceStatusBar(onBack: () -> Unit, onDeviceClick: () -> Unit, device: RopeDevice?, battery: Int?) {
    Row(Modifier.fillMaxWidth().background(AppColors.surface).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        @Suppress("UNCHECKED_CAST")
        IconButton(onBack, content = Lambdas.`as`(FreeModeComposables.freeModeLambda1))
        Column(Modifier.weight(1f).clickable(onClick = onDeviceClick).padding(8.dp)) {
            // Falls back to a prompt when no rope is connected.
            Text(device?.getDisplayName() ?: "未连接跳绳", color = AppPalette.titleText, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            // The elvis applies only to the else branch. With no device the text is the connect
            // prompt; a device at battery 80 shows "电量 80%"; a device with no battery reading
            // shows "已连接".
            Text(
                if (device == null) "点击连接跳绳" else battery?.let { "电量 $it%" } ?: "已连接",
                color = AppPalette.textSecondary,
                fontSize = 12.sp,
            )
        }
    }
}

/** The selected mode's target, tapped to change it (the free mode has none). */
@Composable
internal fun ModeTarget(mode: RopeMode, targetCount: Int, targetSeconds: Int, onClick: () -> Unit) {
    // The click is disabled in FREE mode, because that mode has no target to set.
    Card(Modifier.fillMaxWidth().clickable(enabled = mode != RopeMode.FREE, onClick = onClick)) {
        Column(Modifier.padding(16.dp)) {
            when (mode) {
                RopeMode.FREE -> Text("不限时长与次数，随时结束", color = AppPalette.textSecondary)
                RopeMode.TIMED -> {
                    Text("目标时长", color = AppPalette.textSecondary, fontSize = 12.sp)
                    // For example, 95 seconds shows as clock(95) = "01:35".
                    Text(if (targetSeconds > 0) clock(targetSeconds) else "点击设置", fontSize = 24.sp, fontWeight = FontWeight.Bold)
                }
                RopeMode.COUNTED -> {
                    Text("目标次数", color = AppPalette.textSecondary, fontSize = 12.sp)
                    Text(if (targetCount > 0) "$targetCount 个" else "点击设置", fontSize = 24.sp, fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}

/**
 * Edits a duration as hours, minutes and seconds, which are combined into targetSeconds on
 * confirm.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun DurationDialog(show: MutableState<Boolean>, targetSeconds: MutableState<Int>) {
    // Split from the current target when the dialog opens. For example, 3725 s gives 1 h, 2 min
    // and 5 s. The dialog leaves composition when it closes, so each opening starts from the saved
    // target again.
    val hours = remember { mutableStateOf(targetSeconds.value / 3600) }
    val minutes = remember { mutableStateOf(targetSeconds.value % 3600 / 60) }
    val seconds = remember { mutableStateOf(targetSeconds.value % 60) }
    // The confirm action is built from the three fields with kind 1 and a setter that writes
    // targetSeconds, together with the show flag.
    val confirm = ClearFlagThenInvoke(TargetCalculator({ total: Int -> targetSeconds.value = total }, hours, minutes, seconds, 1), show, 0)
    AlertDialog(
        onDismissRequest = { show.value = false },
        confirmButton = { TextButton(confirm as () -> Unit, content = Lambdas.`as`(CountdownComposables.countdownLambda2)) },
        dismissButton = { TextButton({ show.value = false }, content = Lambdas.`as`(CountdownComposables.countdownLambda1)) },
        title = { Text("设置时长") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // With these caps the longest duration that can be entered is 23:59:59, which is
                // 86399 s.
                Stepper("时", hours, 23)
                Stepper("分", minutes, 59)
                Stepper("秒", seconds, 59)
            }
        },
    )
}

@Composable
private fun Stepper(unit: String, value: MutableState<Int>, max: Int) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Minus stops at 0 and plus stops at max, so the value always stays within 0..max.
        TextButton({ if (value.value > 0) value.value-- }) { Text("－") }
        Text("${value.value} $unit", Modifier.weight(1f), fontSize = 18.sp)
        TextButton({ if (value.value < max) value.value++ }) { Text("＋") }
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun CountDialog(show: MutableState<Boolean>, targetCount: MutableState<Int>) {
    // The free-text entry starts empty each time the dialog opens.
    val text = remember { mutableStateOf("") }
    val custom = remember { mutableStateOf(false) }
    // The preset starts at the current target, or at 100 when none is set (0).
    val preset = remember { mutableStateOf(if (targetCount.value > 0) targetCount.value else 100) }
    // Same shape as the duration dialog, but built with kind 0 from the custom flag, the text and
    // the preset, with a setter for targetCount.
    val confirm = ClearFlagThenInvoke(TargetCalculator({ count: Int -> targetCount.value = count }, custom, text, preset, 0), show, 1)
    AlertDialog(
        onDismissRequest = { show.value = false },
        confirmButton = { TextButton(confirm as () -> Unit, content = Lambdas.`as`(MainComposables.confirmButtonLambda)) },
        dismissButton = { TextButton({ show.value = false }, content = Lambdas.`as`(MainComposables.cancelButtonLambda)) },
        title = { Text("设置次数") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // A chip shows as selected only when no custom entry is active and its value
                    // matches. Tapping it leaves custom mode.
                    listOf(50, 100, 200, 500).forEach { count ->
                        modeChip("$count", !custom.value && preset.value == count) {
                            custom.value = false
                            preset.value = count
                        }
                    }
                }
                // Text changes go to InputValueUpdater along with the custom flag and the preset.
                OutlinedTextField(
                    text.value,
                    InputValueUpdater(text, custom, preset, 0) as (String) -> Unit,
                    label = Lambdas.`as`(MainComposables.countInputLabelLambda),
                    singleLine = true,
                )
            }
        },
    )
}

/** 会话设置：语音提示开关 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun SettingsDialog(show: MutableState<Boolean>) {
    val context = LocalContext.current
    // Remembered for as long as the dialog is in composition, so each opening creates a new
    // announcer.
    val announcer = remember { app.voice.VoiceAnnouncer(context) }
    // Seeded from the saved setting. It is held as Any? and cast back to Boolean where the switch
    // column reads it.
    val voiceOn = remember { mutableStateOf<Any?>(announcer.settings.enabled) }
    AlertDialog(
        onDismissRequest = { show.value = false },
        confirmButton = { TextButton({ show.value = false }, content = Lambdas.`as`(FreeModeComposables.freeModeLambda4)) },
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.weight(1f)) { Lambdas.`as`<@Composable () -> Unit>(FreeModeComposables.freeModeLambda5)() }
                IconButton({ show.value = false }, content = Lambdas.`as`(FreeModeComposables.freeModeLambda6))
            }
        },
        text = {
            TspSectionColumnContent(UiActionHandler(0, announcer, voiceOn) as (Boolean) -> Unit, voiceOn.value as Boolean)
                .InvokeComposable(currentComposer, 0)
        },
    )
}

/** 连接跳绳: scanning, the rope found, and a rescan or stop. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ConnectSheet(viewModel: GaldeLinViewModel, state: GaldeLinUiState) {
    // Dismissing the sheet, its dismiss callback and its close button all send the same closed
    // event.
    ModalBottomSheet(onDismissRequest = { viewModel.handleEvent(ComposeContentLambda) }) {
        // Connect uses the last scanned rope, if there is one. The scan button stops a running
        // scan with the closed event; otherwise it asks for a rescan.
        bottomSheetContent(
            onDismiss = { viewModel.handleEvent(ComposeContentLambda) },
            uiState = state,
            onConnect = { state.lastScannedDevice?.let { viewModel.connect(it) } },
            onDeviceClick = { viewModel.connect(it) },
            onScan = { viewModel.handleEvent(if (state.isScanning) ComposeContentLambda else RetryRequested) },
            onClose = { viewModel.handleEvent(ComposeContentLambda) },
            sheetHeightDp = null,
            sheetHeightFraction = 0.6f,
        ).invoke(this)
    }
}

/** The connect sheet's body: the ropes found (the one connecting shows its progress), errors, scan control. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun SheetContent(
    onDismiss: () -> Unit,
    uiState: GaldeLinUiState,
    onConnect: () -> Unit,
    onDeviceClick: (RopeDevice) -> Unit,
    onScan: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier,
) {
    Column(modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("连接跳绳", Modifier.weight(1f), fontSize = 18.sp, fontWeight = FontWeight.Bold)
            if (uiState.isScanning) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
        }
        // Merges the available ropes, the last one scanned and the connected ones, keeping the
        // first entry per address. A rope that is both available and connected therefore shows
        // once, from the available list.
        val devices = (uiState.availableDevices + listOfNotNull(uiState.lastScannedDevice) + uiState.connectedDevices)
            .distinctBy { it.address }
        if (devices.isEmpty()) {
            Text(if (uiState.isScanning) "正在搜索附近的跳绳…" else "未发现跳绳", color = AppPalette.textSecondary)
        }
        // Only the rope whose address is being connected shows progress, and every row is disabled
        // while any connection is in progress.
        devices.forEach { device ->
            ActionCallback(device, { onDeviceClick(device) }, uiState.isConnecting && uiState.connectingDeviceAddress == device.address,
                !uiState.isConnecting, 0).invoke(currentComposer, 0)
        }
        uiState.error?.let { Text(it, color = AppPalette.danger, fontSize = 13.sp) }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onScan, content = Lambdas.`as`(if (uiState.isScanning) FreeModeComposables.freeModeLambda7 else FreeModeComposables.freeModeLambda8))
            // Connect is offered only when there is a scanned rope, no connection is in progress
            // and none is already connected.
            if (uiState.lastScannedDevice != null && !uiState.isConnecting && uiState.connectionState != ConnectionState.CONNECTED) {
                Button(onConnect) { Text("连接") }
            }
        }
    }
}

/** A rope in the connect sheet; tapping it connects it. */
@Composable
internal fun DeviceItem(device: RopeDevice, isConnecting: Boolean, enabled: Boolean, onClick: () -> Unit) {
    Card(Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick)) {
        DeviceCardContent(isConnecting, enabled, device).invoke(this, currentComposer, 0)
    }
}

/** 倒计时：先让手柄归零，再倒数 3、2、1 后开始训练；跳绳断开则回到首页。 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun CountdownPage(uiState: State<GaldeLinUiState>, page: MutableState<ScreenPage>) {
    // Counts down from 3.
    val count = remember { mutableStateOf(3) }
    // The effect enters composition only while the rope is not connected. A disconnect during the
    // countdown therefore starts it at that moment.
    if (uiState.value.connectionState != ConnectionState.CONNECTED) {
        LaunchedEffect(Unit, SetMainStateCoroutine(0, null, page) as suspend CoroutineScope.() -> Unit)
    }
    // Keyed on Unit, so this runs once per countdown. The reset runs first, then ticks 3, 2 and 1
    // play one second apart, then the page changes. The whole countdown takes about three seconds
    // plus the reset time.
    LaunchedEffect(Unit) {
        (RopeResetCoroutine(2, null, 0) as suspend CoroutineScope.() -> Unit)(this)
        while (count.value > 0) {
            DeviceScanner.instance.playCountdownTick(count.value)
            delay(1000)
            count.value--
        }
        page.value = ScreenPage.ACTIVITY
    }
    ScreenEventInvoker(Modifier.fillMaxSize().background(AppColors.background), count.value, 0, 2).invoke(currentComposer, 0)
}

/**
 * 限时 / 限计训练：按目标开始，次数、时间、剩余与消耗随跳绳的读数更新，可暂停（手柄支持时）、继续与结束；
 * 达到目标、结束或跳绳断开时得到成绩，上传并显示总结。
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun ModeActivityScreen(mode: RopeMode, target: Int, manager: RopeBleService, onExit: () -> Unit) {
    // variant is 0 for counted and 1 for timed. It goes to the mode job, the log poller, the share
    // action, and, plus one, to the result updater.
    val variant = if (mode == RopeMode.COUNTED) 0 else 1
    val modeName = if (mode == RopeMode.COUNTED) "counted" else "timed"
    val context = LocalContext.current
    val scanner = remember { DeviceScanner.instance }
    val counter = remember { JumpCounter() }
    val config = remember { ModeConfig() }
    val reporter = RankStates.rememberRankState(currentComposer)
    val controller = remember(manager) { manager.controller }
    // The target command, when the rope has a target mode (the rope then stops by itself).
    val payload = remember(controller) {
        // A command equal to the query-info command counts as no target command. payload is then
        // null, and the stop effect below ends the session itself.
        val command = if (mode == RopeMode.COUNTED) controller?.buildStartCountTargetCommand(target) else controller?.buildStartDurationTargetCommand(target)
        command?.takeUnless { it.contentEquals(controller?.buildQueryInfoCommand()) }
    }
    val recordCommand = remember(controller) { controller?.buildGetRecordCommand() }
    val isStarted = remember { mutableStateOf(false) }
    val isPaused = remember { mutableStateOf(false) }
    val completed = remember { mutableStateOf(false) }
    val count = remember { mutableStateOf(0) }
    val seconds = remember { mutableStateOf(0) }
    // The remaining value starts at the full target: seconds when timed, jumps when counted.
    val remaining = remember { mutableStateOf(target) }
    val calories = remember { mutableStateOf(0.0) }
    val showResult = remember { mutableStateOf(false) }
    val startTime = remember { mutableStateOf<Long?>(null) }
    val result = remember { mutableStateOf<Any?>(null) }
    val hasRecord = remember { mutableStateOf(false) }
    val stopSignal = remember { mutableStateOf(false) }
    // Fed from count by the ScreenEventInvoker below, and shown in place of count.
    val shownCount = remember { mutableStateOf<Any?>(0) }

    // Plays the start sound, resets the baseline and stamps the start time, then writes the target
    // command or the plain start command. isStarted is set only after that write, so the mode job
    // never runs before the rope has been told to start.
    LaunchedEffect(Unit) {
        DeviceScanner.playSound(scanner, R.raw.start)
        config.setBaseline(0, 0)
        startTime.value = System.currentTimeMillis()
        val start = payload ?: controller?.buildStartCommand()
        if (start != null) manager.writeCommand(start)
        isStarted.value = true
    }
    // Enters composition only once the start has been written. Keyed on Unit, so the job is
    // launched once.
    if (isStarted.value) {
        LaunchedEffect(Unit) {
            launchModeJob(variant, manager, config, counter, isPaused, target, scanner, payload, reporter,
                completed, count, seconds, remaining, calories, showResult, startTime, result, hasRecord)
        }
    }
    // The poller is restarted whenever the session starts, pauses, resumes or completes, and it is
    // given recordCommand.
    LaunchedEffect(isStarted.value, isPaused.value, completed.value) {
        modeLogPoller(variant, recordCommand, manager, isStarted, isPaused, completed)
    }
    // A rope that does not stop at the target is stopped by the app.
    LaunchedEffect(completed.value) {
        // Only when completed and no target command was sent, because a rope running a target
        // stops by itself.
        if (completed.value && payload == null) controller?.buildStopCommand()?.let { manager.writeCommand(it) }
    }
    q8.v_2.e(manager, isStarted.value && !completed.value, count.value, seconds.value, counter, modeName,
        if (mode == RopeMode.COUNTED) target else null, if (mode == RopeMode.TIMED) target else null, startTime.value, reporter, scanner,
        InputValueUpdater(showResult, result, hasRecord, variant + 1) as (Any?) -> Any?, onExit, currentComposer, 0, 0, 0)
    ScreenEventInvoker(shownCount, count.value, 0, 0).invoke(currentComposer, 0)

    val record = result.value as UpgradeStatus?
    if (showResult.value && record != null) {
        // Falls back to "用户" when there is no profile or its nickname is blank.
        val nickname = TrainingComposables.userProfile?.nickname?.takeIf { it.isNotBlank() } ?: "用户"
        // The summary replaces the whole page. The return skips the live view below.
        UiHelpers.JumpSummaryScreen(record, nickname, TrainingComposables.userProfile?.avatar, reporter.rank.value, onExit,
            ShareRecordAction(context, nickname, result, variant), currentComposer, 0)
        return
    }
    Column(Modifier.fillMaxSize().background(AppColors.background).padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(mode.label(), fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(32.dp))
        Text("${shownCount.value}", fontSize = 72.sp, fontWeight = FontWeight.Bold, color = AppPalette.primary)
        Text("个", color = AppPalette.textSecondary)
        Spacer(Modifier.height(24.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            Stat(clock(seconds.value), "用时")
            // TIMED shows the remaining time as a clock and COUNTED as a number. For example, 75
            // remaining shows as "01:15" or "75".
            Stat(if (mode == RopeMode.TIMED) clock(remaining.value) else "${remaining.value}", if (mode == RopeMode.TIMED) "剩余时间" else "剩余次数")
            Stat("%.1f".format(calories.value), "千卡")
        }
        Spacer(Modifier.weight(1f))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // Pause is offered only when the controller can build a pause command. While paused,
            // the continue button shows in either case.
            val canPause = controller?.buildPauseCommand() != null
            if (isPaused.value) {
                Button(ContinueRopeAction(scanner, manager, isPaused, stopSignal, variant) as () -> Unit, Modifier.weight(1f),
                    content = Lambdas.`as`(RopeComposables.pauseLambda))
            } else if (canPause) {
                // Setting isPaused restarts the log poller effect above. The button is enabled
                // only while started and not yet completed.
                Button({
                    manager.pausePlayback()
                    isPaused.value = true
                    DeviceScanner.playSound(scanner, R.raw.pause)
                }, Modifier.weight(1f), enabled = isStarted.value && !completed.value, content = Lambdas.`as`(RopeComposables.stopLambda))
            }
            // Sends stop when a command exists, stops the sound and marks the session completed.
            OutlinedButton({
                controller?.buildStopCommand()?.let { manager.writeCommand(it) }
                scanner.stop()
                completed.value = true
                val finished = q8.v_2.l(null, count.value, seconds.value, counter, modeName, target, target, startTime.value,
                    if (mode == RopeMode.COUNTED) 64 else 32)
                // With no result the screen exits. Otherwise the result goes to the reporter and
                // then to the same updater the mode screen uses, which can open the summary.
                if (finished == null) {
                    onExit()
                } else {
                    reporter.onResult(finished)
                    (InputValueUpdater(showResult, result, hasRecord, variant + 1) as (Any?) -> Any?)(finished)
                }
            }, Modifier.weight(1f), content = Lambdas.`as`(RopeComposables.startLambda))
        }
    }
}

/**
 * A value over its label, used for the time, the remainder and the calories.
 */
@Composable
private fun Stat(value: String, label: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        Text(label, color = AppPalette.textSecondary, fontSize = 12.sp)
    }
}
