/*
 * Draws the multi-rope contest screen with Jetpack Compose. jumpScreen connects RenleRiaViewModel
 * to the UI. It collects uiState, keeps the display awake, pops the back stack when the view model
 * emits DismissRequest, and sends the add-rope action through a runtime permission request.
 * contestContent is the stateless root: it picks one body per GamePhase (ruleSettings,
 * showCountdown, statusSection or resultSection) and layers the scan sheet and dialogs on top,
 * each shown by a flag in the state. Other user actions return as UiEvent values through one
 * onUiEvent callback, so the screen keeps no contest state of its own beyond snackbar and sheet
 * state.
 */
package app.renleria

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.ble.ConnectionState
import app.ble.GamePhase
import app.ble.RopeSession
import app.device.RopeDevice
import app.galdelin.WorkoutMode
import app.ui.components.EmptyState
import app.ui.components.PrimaryButton
import app.ui.components.blockingPrompt
import app.ui.components.durationPickerDialog
import app.ui.components.targetCountDialog
import app.ui.icons.addIcon
import app.ui.icons.ropeIcon
import app.theme.AppColors

/**
 * Background and border pairs for the medal circles that rankBadge draws for ranks 1 to 3; each
 * rank's text colour is set inside rankBadge.
 */
val medalGoldBackground = Color(0xFFFFF8E1)
val medalGoldBorder = Color(0xFFFFECB3)
val medalSilverBackground = Color(0xFFF5F7F8)
val medalSilverBorder = Color(0xFFCFD8DC)
val medalBronzeBackground = Color(0xFFFBE9E7)
val medalBronzeBorder = Color(0xFFFFCCBC)

/**
 * Full-area countdown body for GamePhase.Countdown. It shows countdownValue in large type only
 * while it is positive; at 0 or below the number text is an empty string, but the caption above
 * stays.
 */
@Composable
fun showCountdown(
    countdownValue: Int,
    modifier: Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = "即将开始",
                color = AppColors.TextSecondary
            )
            Spacer(modifier = Modifier.height(16.dp))
            // A value of 3 renders "3"; 0 renders "", so the screen does not flash a zero before
            // the phase changes.
            Text(
                text = if (countdownValue > 0) {
                    countdownValue.toString()
                } else {
                    ""
                },
                color = AppColors.Primary,
                fontSize = 96.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * One selectable mode tile. It is a RowScope extension because weight(1f) needs a Row parent, and
 * that weight makes every chip in the row share the width equally.
 */
@Composable
fun RowScope.modeChip(
    label: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .weight(1f)
            .height(40.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(if (selected) AppColors.PrimaryContainer else AppColors.Surface)
            .border(1.dp, if (selected) AppColors.Primary else AppColors.Outline, RoundedCornerShape(8.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = label,
            color = if (selected) AppColors.Primary else AppColors.TextSecondary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Three-way mode switch. It only reports the tapped WorkoutMode; the highlighted chip follows the
 * mode argument, so the selection changes only once the caller feeds back new state.
 */
@Composable
fun modeSelector(
    mode: WorkoutMode,
    onModeSelected: (WorkoutMode) -> Unit
) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        modeChip("自由", mode == WorkoutMode.FREE, { onModeSelected(WorkoutMode.FREE) })
        modeChip("定时", mode == WorkoutMode.TIMED, { onModeSelected(WorkoutMode.TIMED) })
        modeChip("定数", mode == WorkoutMode.COUNTED, { onModeSelected(WorkoutMode.COUNTED) })
    }
}

/**
 * Stateless root of the contest UI. It renders only from uiState and reports every action through
 * onUiEvent. The default onAddRope sends FormSubmitted, but jumpScreen replaces it with a
 * permission request.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun contestContent(
    uiState: RenleRiaUiState,
    onUiEvent: (UiEvent) -> Unit,
    onAddRope: () -> Unit = { onUiEvent(FormSubmitted) }
) {
    // Remembered so the host and any snackbar it is showing survive recompositions caused by state
    // updates.
    val snackbarHostState = remember { SnackbarHostState() }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Keyed on the error text. When it becomes non-null, the snackbar shows and suspends until
    // dismissed, and only then is DismissError sent. If the error changes in the meantime, Compose
    // cancels this run and starts again with the new message.
    LaunchedEffect(uiState.error) {
        val message = uiState.error
        if (message != null) {
            snackbarHostState.showSnackbar(message)
            onUiEvent(RenleRiaUiEvent.DismissError)
        }
    }
    // System back is turned into the Exit event instead of popping directly. Navigation happens
    // only in jumpScreen, when the view model emits DismissRequest.
    BackHandler(onBack = { onUiEvent(RenleRiaUiEvent.Exit) })
    // While the resume prompt is up, the early return leaves out the Scaffold, the sheet and every
    // dialog below. The BackHandler above is already registered, so back still sends Exit.
    if (uiState.showResumeCountdown) {
        blockingPrompt({ onUiEvent(RenleRiaUiEvent.ResumeCountdownFinished) })
        return
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("多绳赛") },
                navigationIcon = {
                    IconButton(onClick = { onUiEvent(RenleRiaUiEvent.Exit) }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { innerPadding ->
        val contentModifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .padding(horizontal = 16.dp)
        // Exactly one body is composed per phase; the when covers every GamePhase case the screen
        // handles.
        when (uiState.phase) {
            GamePhase.Setup -> ruleSettings(uiState, onUiEvent, onAddRope, contentModifier)
            GamePhase.Countdown -> showCountdown(uiState.countdownValue, contentModifier)
            // The running view's end action sends the same Exit event as the top bar's back arrow.
            GamePhase.Running -> statusSection(
                uiState = uiState,
                onPause = { onUiEvent(RenleRiaUiEvent.PauseClicked) },
                onResume = { onUiEvent(RenleRiaUiEvent.ResumeClicked) },
                onEnd = { onUiEvent(RenleRiaUiEvent.Exit) },
                modifier = contentModifier
            )
            // Retry returns to setup via BackToSetupClicked, while back leaves the screen via
            // Exit.
            GamePhase.Result -> resultSection(
                uiState = uiState,
                onRetry = { onUiEvent(RenleRiaUiEvent.BackToSetupClicked) },
                onBack = { onUiEvent(RenleRiaUiEvent.Exit) },
                modifier = contentModifier
            )
        }
    }
    // The phase check hides the scan sheet outside setup even if showScanSheet is still true in
    // the state.
    if (uiState.showScanSheet && uiState.phase == GamePhase.Setup) {
        ModalBottomSheet(
            onDismissRequest = { onUiEvent(RenleRiaUiEvent.DismissSheet) },
            sheetState = sheetState
        ) {
            deviceList(uiState, onUiEvent)
        }
    }
    // Confirmation shown when the user asks to end a round. The text shows elapsed time formatted
    // by formatTime, e.g. 75 seconds gives "1:15".
    if (uiState.showAbortConfirm) {
        AlertDialog(
            onDismissRequest = { onUiEvent(RenleRiaUiEvent.CancelClicked) },
            confirmButton = {
                TextButton(onClick = { onUiEvent(RenleRiaUiEvent.DismissConfirm) }) { Text("结束") }
            },
            dismissButton = {
                TextButton(onClick = { onUiEvent(RenleRiaUiEvent.CancelClicked) }) { Text("取消") }
            },
            title = { Text("结束本局？") },
            text = { Text("已用时 ${formatTime(uiState.elapsedSeconds)}") }
        )
    }
    // Shown when starting with fewer ropes than recommended. Confirming sends StartWithoutDevices,
    // and both cancel paths send DismissFewDevicesDialog.
    if (uiState.showBelowRecommendConfirm) {
        AlertDialog(
            onDismissRequest = { onUiEvent(RenleRiaUiEvent.DismissFewDevicesDialog) },
            confirmButton = {
                TextButton(onClick = { onUiEvent(RenleRiaUiEvent.StartWithoutDevices) }) { Text("仍要开始") }
            },
            dismissButton = {
                TextButton(onClick = { onUiEvent(RenleRiaUiEvent.DismissFewDevicesDialog) }) { Text("取消") }
            },
            text = { RopeSummaryContent(0, uiState).Content() }
        )
    }
    // Tells the user a rope dropped mid-round; both buttons and an outside tap all send
    // DismissDisconnectDialog.
    if (uiState.showDisconnectDialog) {
        AlertDialog(
            onDismissRequest = { onUiEvent(RenleRiaUiEvent.DismissDisconnectDialog) },
            confirmButton = {
                TextButton(onClick = { onUiEvent(RenleRiaUiEvent.DismissDisconnectDialog) }) { Text("确定") }
            },
            dismissButton = {
                TextButton(onClick = { onUiEvent(RenleRiaUiEvent.DismissDisconnectDialog) }) { Text("取消") }
            },
            title = { Text("跳绳已断开") },
            text = { Text("比赛中断线，本局无效") }
        )
    }
    if (uiState.showTimePicker) {
        // Splits the stored total into fields for the picker, e.g. 3725 gives hours 1 (3725 /
        // 3600), minutes 2 (125 / 60) and seconds 5.
        val total = uiState.durationSeconds
        val hours = total / 3600
        val minutes = total % 3600 / 60
        val seconds = total % 60
        // The picker's result is forwarded as ContestEvent, the same event the 30 and 60 second
        // chips in ruleSettings send.
        durationPickerDialog(
            hours,
            minutes,
            seconds,
            { onUiEvent(RenleRiaUiEvent.DismissDurationPicker) },
            { onUiEvent(ContestEvent(it)) }
        )
    }
    // The picked count is forwarded as RopeCountChanged, the same event the preset count chips
    // send.
    if (uiState.showCountPicker) {
        targetCountDialog(
            uiState.targetCount,
            { onUiEvent(RenleRiaUiEvent.DismissTargetPicker) },
            { onUiEvent(RopeCountChanged(it)) }
        )
    }
}

/**
 * Screen entry point bound to navigation. It owns the Android-specific parts (window flag,
 * permission launcher, back stack) and hands plain state and callbacks to contestContent.
 */
@Composable
fun jumpScreen(
    viewModel: RenleRiaViewModel = viewModel(),
    navController: NavController
) {
    LaunchedEffect(Unit) { }
    val view = LocalView.current
    // Keep the display awake while this screen is shown
    DisposableEffect(Unit) {
        view.keepScreenOn = true
        // onDispose clears the flag when the screen leaves composition, so the display can sleep
        // again on other screens.
        onDispose { view.keepScreenOn = false }
    }
    // Each new state value from the view model's flow recomposes the whole content tree below.
    val uiState by viewModel.uiState.collectAsState()
    // Keyed on Unit, so the collector starts once and lives as long as this composable. Only
    // DismissRequest is acted on here, by popping the back stack.
    LaunchedEffect(Unit) {
        viewModel.events.collect { if (it == DismissRequest) navController.popBackStack() }
    }
    // The map of permission to granted flag goes straight to permissionsGranted; any follow-up to
    // granted or denied permissions happens in the view model.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result -> viewModel.permissionsGranted(result) }
    // Created once, so every add-rope tap reuses the same lambda. Each tap asks for the view
    // model's requiredPermissions instead of sending FormSubmitted.
    val onAddRope: () -> Unit = remember {
        { permissionLauncher.launch(viewModel.requiredPermissions) }
    }
    contestContent(
        uiState = uiState,
        onUiEvent = viewModel::onUiEvent,
        onAddRope = onAddRope
    )
}

/**
 * Fixed-size leading badge. Voided sessions get a dash, ranks 1 to 3 get a coloured medal circle,
 * and any other rank gets an empty spacer of the same 36 dp size, so names line up in every row.
 */
@Composable
fun rankBadge(
    rank: Int,
    isInvalid: Boolean
) {
    val badgeSize = 36.dp
    // The voided check comes first, so a voided session never shows a medal even at index 0.
    if (isInvalid) {
        Box(
            modifier = Modifier.size(badgeSize),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "—",
                color = AppColors.Muted,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }
    } else if (rank in 1..3) {
        // Rank 1 is gold and 2 is silver; the else branch only ever sees 3 because of the 1..3
        // range check above.
        val (background, textColor, borderColor) = when (rank) {
            1 -> Triple(medalGoldBackground, Color(0xFF8D6E00), medalGoldBorder)
            2 -> Triple(medalSilverBackground, Color(0xFF546E7A), medalSilverBorder)
            else -> Triple(medalBronzeBackground, Color(0xFF8D6E63), medalBronzeBorder)
        }
        Box(
            modifier = Modifier
                .size(badgeSize)
                .clip(CircleShape)
                .background(background)
                .border(1.dp, borderColor, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = rank.toString(),
                color = textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    } else {
        Spacer(modifier = Modifier.size(badgeSize))
    }
}

/**
 * One ranking line: badge, name taking the remaining width, then the current count. Voided
 * sessions still show their count; only the badge marks them.
 */
@Composable
fun ResultRankRow(
    rank: Int,
    session: RopeSession
) {
    val isInvalid = session.scoreVoided
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.Surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, AppColors.Outline)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            rankBadge(rank, isInvalid)
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = session.displayName,
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.Medium
            )
            Text(
                text = "${session.currentCount}",
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * End-of-round body. It shows the mode subtitle, the final ranking and the retry and back buttons.
 */
@Composable
fun resultSection(
    uiState: RenleRiaUiState,
    onRetry: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        Text(
            text = "本局成绩",
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = when (uiState.selectedMode) {
                WorkoutMode.FREE -> "自由赛"
                WorkoutMode.TIMED -> "${uiState.durationSeconds} 秒定时赛"
                WorkoutMode.COUNTED -> "定数 ${uiState.targetCount} 圈"
            },
            modifier = Modifier.padding(bottom = 16.dp),
            color = AppColors.TextSecondary
        )
        // weight(1f) lets the list take the leftover height, so the two buttons stay at the bottom
        // however many rows there are.
        LazyColumn(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // sortedBy is stable, so valid sessions keep their sortedSessions order and voided
            // ones move to the end. Because rank is index + 1, a voided session still uses up a
            // position, but rankBadge shows it as a dash.
            itemsIndexed(items = uiState.sortedSessions.sortedBy { it.scoreVoided }) { index, session ->
                ResultRankRow(rank = index + 1, session = session)
            }
        }
        PrimaryButton(
            text = "再来一局",
            onClick = onRetry,
            modifier = Modifier.fillMaxWidth()
        )
        OutlinedButton(
            onClick = onBack,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp)
        ) {
            Text("返回")
        }
    }
}

/**
 * Setup card for a joined rope. enabled comes from ruleSettings and is false while any connection
 * attempt is running, which disables both actions.
 */
@Composable
fun sessionCard(
    session: RopeSession,
    enabled: Boolean,
    onReconnect: () -> Unit,
    onRemove: () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.Surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, AppColors.Outline)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = session.displayName,
                    fontWeight = FontWeight.Medium
                )
                Text(
                    text = session.address,
                    color = AppColors.TextSecondary,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // Reconnect is offered only when the session is not CONNECTED; remove is always shown.
            if (session.connectionState != ConnectionState.CONNECTED) {
                TextButton(onClick = onReconnect, enabled = enabled) {
                    Text("重连")
                }
            }
            TextButton(onClick = onRemove, enabled = enabled) {
                Text("移除")
            }
        }
    }
}

/**
 * Running-phase body: a large clock, a per-mode hint, the live ranking and pause or end controls.
 * Tapping a control only calls a callback; the paused look changes only when uiState.isPaused
 * changes.
 */
@Composable
fun statusSection(
    uiState: RenleRiaUiState,
    onPause: () -> Unit,
    onResume: () -> Unit,
    onEnd: () -> Unit,
    modifier: Modifier
) {
    val mode = uiState.selectedMode
    val isPaused = uiState.isPaused
    // TIMED counts down and the other modes count up, e.g. durationSeconds 60 with elapsedSeconds
    // 15 shows "0:45", while FREE at 15 seconds shows "0:15".
    val timeText = when (mode) {
        WorkoutMode.FREE -> formatTime(uiState.elapsedSeconds)
        WorkoutMode.TIMED -> formatTime(uiState.durationSeconds - uiState.elapsedSeconds)
        WorkoutMode.COUNTED -> formatTime(uiState.elapsedSeconds)
    }
    // Paused takes priority over the mode text; otherwise each mode gets its own rule hint.
    val hint = if (isPaused) {
        "已暂停 · 可继续或结束本局"
    } else if (mode == WorkoutMode.TIMED) {
        "剩余时间 · 比赛中断线本局无效（不可重连）"
    } else if (mode == WorkoutMode.FREE) {
        "已用时 · 暂停后可结束"
    } else {
        "目标 ${uiState.targetCount} 圈 · 先到者结束 · 断线本局无效"
    }
    Column(modifier = modifier) {
        Text(
            text = timeText,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 12.dp),
            color = if (isPaused) AppColors.TextSecondary else AppColors.Primary,
            fontSize = 48.sp,
            fontWeight = FontWeight.Bold
        )
        if (isPaused) {
            Text(
                text = "暂停中",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = AppColors.TextSecondary,
                fontWeight = FontWeight.Bold
            )
        } else if (mode == WorkoutMode.COUNTED) {
            Text(
                text = "定数赛",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = AppColors.TextSecondary,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Text(
            text = hint,
            modifier = Modifier.padding(bottom = 8.dp),
            color = AppColors.TextSecondary,
            style = MaterialTheme.typography.bodySmall
        )
        // Same stable sort and ResultRankRow as resultSection, so the live ranking looks the same
        // as the final one.
        LazyColumn(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            itemsIndexed(items = uiState.sortedSessions.sortedBy { it.scoreVoided }) { index, session ->
                ResultRankRow(rank = index + 1, session = session)
            }
        }
        // Paused shows end and continue side by side. Running shows a single pause button, so a
        // round can be ended from here only after pausing.
        if (isPaused) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                OutlinedButton(
                    onClick = onEnd,
                    modifier = Modifier
                        .weight(1f)
                        .height(48.dp)
                ) {
                    Text("结束本局")
                }
                PrimaryButton(
                    text = "继续",
                    onClick = onResume,
                    modifier = Modifier.weight(1f)
                )
            }
        } else {
            Button(
                onClick = onPause,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp)
                    .height(48.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppColors.PrimaryContainer,
                    contentColor = AppColors.Primary
                ),
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp)
            ) {
                Text("暂停")
            }
        }
    }
}

/**
 * Scan result row. The device name, brand (or "未知" when brand is null) and RSSI sit on the left,
 * with a spinner or a connect label on the right.
 */
@Composable
fun deviceRow(
    device: RopeDevice,
    isConnecting: Boolean,
    enabled: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled && !isConnecting, onClick = onClick)
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = device.getDisplayName(),
                fontWeight = FontWeight.Medium
            )
            val brandName = device.brand?.displayName ?: "未知"
            Text(
                text = "$brandName · RSSI ${device.rssi}",
                color = AppColors.TextSecondary,
                style = MaterialTheme.typography.bodySmall
            )
        }
        if (isConnecting) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(24.dp)
                    .padding(end = 4.dp)
            )
        } else {
            Text(
                text = "连接",
                color = AppColors.Primary,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Bottom-sheet body for picking ropes: a scan toggle, a joined-count line, a scanning spinner, the
 * candidate rows and an empty-result note.
 */
@Composable
fun deviceList(
    uiState: RenleRiaUiState,
    onUiEvent: (UiEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 32.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "选择跳绳",
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            // One button flips between stop and rescan depending on isScanning.
            if (uiState.isScanning) {
                OutlinedButton(onClick = { onUiEvent(RenleRiaUiEvent.ScanStopClicked) }) {
                    Text("停止扫描")
                }
            } else {
                OutlinedButton(onClick = { onUiEvent(RenleRiaUiEvent.StartScan) }) {
                    Text("重新扫描")
                }
            }
        }
        // The /6 and 4 are only label text; this function does not block adding beyond either
        // number.
        Text(
            text = "已连接 ${uiState.sessions.size}/6 · 建议 4",
            modifier = Modifier.padding(bottom = 12.dp),
            color = AppColors.TextSecondary,
            style = MaterialTheme.typography.bodySmall
        )
        // The spinner shows only while scanning with nothing found yet; once devices arrive, the
        // rows replace it.
        if (uiState.isScanning && uiState.availableDevices.isEmpty()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 24.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CircularProgressIndicator(modifier = Modifier.padding(end = 12.dp))
                Text(
                    text = "正在扫描…",
                    color = AppColors.TextSecondary
                )
            }
        }
        // Devices already joined to the contest are not offered again
        val connectedAddresses = uiState.sessions.map { it.address }.toSet()
        // Filtering by address means a joined rope drops out of the list as soon as its session
        // appears in uiState.sessions.
        val candidates = uiState.availableDevices.filter { it.address !in connectedAddresses }
        for (device in candidates) {
            // connectingAddress marks the one device whose connection is in progress.
            val isConnecting = uiState.connectingAddress == device.address
            deviceRow(
                device = device,
                isConnecting = isConnecting,
                enabled = uiState.connectingAddress == null || isConnecting,
                onClick = { onUiEvent(DeviceSelected(device)) }
            )
        }
        // Shown only after scanning stops with no candidates, which also covers the case where
        // every found device is already joined.
        if (!uiState.isScanning && candidates.isEmpty()) {
            Text(
                text = "未找到支持的跳绳手柄，请确认已开机并可被发现",
                modifier = Modifier.padding(vertical = 16.dp),
                color = AppColors.TextSecondary,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Setup body: mode choice, the limit for that mode, the joined ropes and the add and start
 * buttons.
 */
@Composable
fun ruleSettings(
    uiState: RenleRiaUiState,
    onUiEvent: (UiEvent) -> Unit,
    onAddRope: () -> Unit,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        Text(
            text = "请尽量关闭手表、耳机，连接更稳。",
            modifier = Modifier.padding(bottom = 12.dp),
            color = AppColors.TextSecondary,
            style = MaterialTheme.typography.bodySmall
        )
        Text(
            text = "比赛模式",
            modifier = Modifier.padding(bottom = 8.dp),
            fontWeight = FontWeight.Bold
        )
        modeSelector(uiState.selectedMode, { onUiEvent(ModeSelected(it)) })
        Spacer(modifier = Modifier.height(12.dp))
        when (uiState.selectedMode) {
            WorkoutMode.FREE -> {
                Text(
                    text = "自由模式不限时长与次数，手动结束本局。",
                    color = AppColors.TextSecondary,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            WorkoutMode.TIMED -> {
                Text(
                    text = "比赛时长",
                    modifier = Modifier.padding(bottom = 8.dp),
                    fontWeight = FontWeight.Bold
                )
                // The timed preset chips are 30 and 60 seconds; each is selected when
                // durationSeconds equals it exactly.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    listOf(30, 60).forEach { seconds ->
                        FilterChip(
                            selected = uiState.durationSeconds == seconds,
                            onClick = { onUiEvent(ContestEvent(seconds)) },
                            label = { Text("$seconds 秒") },
                            colors = FilterChipDefaults.filterChipColors(
                                selectedContainerColor = AppColors.PrimaryContainer,
                                selectedLabelColor = AppColors.Primary
                            ),
                            border = FilterChipDefaults.filterChipBorder(
                                enabled = true,
                                selected = uiState.durationSeconds == seconds,
                                borderColor = AppColors.Outline,
                                selectedBorderColor = AppColors.Primary
                            )
                        )
                    }
                    // The custom chip is selected for any positive value other than the presets
                    // and then shows that value, e.g. 90 reads "90 秒". At 0 no chip is selected
                    // and it reads "自定义". Tapping it always opens the picker instead of setting a
                    // value.
                    FilterChip(
                        selected = uiState.durationSeconds !in listOf(30, 60) && uiState.durationSeconds > 0,
                        onClick = { onUiEvent(RenleRiaUiEvent.ShowDurationPicker) },
                        label = {
                            Text(
                                if (uiState.durationSeconds !in listOf(30, 60) && uiState.durationSeconds > 0) {
                                    "${uiState.durationSeconds} 秒"
                                } else {
                                    "自定义"
                                }
                            )
                        },
                        colors = FilterChipDefaults.filterChipColors(
                            selectedContainerColor = AppColors.PrimaryContainer,
                            selectedLabelColor = AppColors.Primary
                        ),
                        border = FilterChipDefaults.filterChipBorder(
                            enabled = true,
                            selected = uiState.durationSeconds !in listOf(30, 60) && uiState.durationSeconds > 0,
                            borderColor = AppColors.Outline,
                            selectedBorderColor = AppColors.Primary
                        )
                    )
                }
            }
            WorkoutMode.COUNTED -> {
                Text(
                    text = "目标次数",
                    modifier = Modifier.padding(bottom = 8.dp),
                    fontWeight = FontWeight.Bold
                )
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Counted presets are 100, 200 and 300; the custom chip after them uses the
                    // same rule as the timed one, so 150 selects it and shows "150 圈".
                    listOf(100, 200, 300).forEach { count ->
                        FilterChip(
                            selected = uiState.targetCount == count,
                            onClick = { onUiEvent(RopeCountChanged(count)) },
                            label = { Text("$count 圈") },
                            colors = FilterChipDefaults.filterChipColors(
                                selectedContainerColor = AppColors.PrimaryContainer,
                                selectedLabelColor = AppColors.Primary
                            ),
                            border = FilterChipDefaults.filterChipBorder(
                                enabled = true,
                                selected = uiState.targetCount == count,
                                borderColor = AppColors.Outline,
                                selectedBorderColor = AppColors.Primary
                            )
                        )
                    }
                    FilterChip(
                        selected = uiState.targetCount !in listOf(100, 200, 300) && uiState.targetCount > 0,
                        onClick = { onUiEvent(RenleRiaUiEvent.ShowTargetPicker) },
                        label = {
                            Text(
                                if (uiState.targetCount !in listOf(100, 200, 300) && uiState.targetCount > 0) {
                                    "${uiState.targetCount} 圈"
                                } else {
                                    "自定义"
                                }
                            )
                        },
                        colors = FilterChipDefaults.filterChipColors(
                            selectedContainerColor = AppColors.PrimaryContainer,
                            selectedLabelColor = AppColors.Primary
                        ),
                        border = FilterChipDefaults.filterChipBorder(
                            enabled = true,
                            selected = uiState.targetCount !in listOf(100, 200, 300) && uiState.targetCount > 0,
                            borderColor = AppColors.Outline,
                            selectedBorderColor = AppColors.Primary
                        )
                    )
                }
                Text(
                    text = "任一路先达到目标次数即结束本局",
                    modifier = Modifier.padding(top = 6.dp),
                    color = AppColors.TextSecondary,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        // With no sessions, the empty-state placeholder takes the list's weighted space. Its add
        // button is disabled when canAddSession is false.
        if (uiState.sessions.isEmpty()) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                EmptyState(
                    title = "还没有跳绳",
                    icon = ropeIcon(),
                    description = "添加手柄后即可开始小队比赛",
                    action = {
                        PrimaryButton(
                            text = "添加跳绳",
                            onClick = onAddRope,
                            enabled = uiState.canAddSession
                        )
                    }
                )
            }
        } else {
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Remove and reconnect are both locked while connectingAddress is set, so the
                // session list cannot change during a connection attempt.
                items(uiState.sessions) { session ->
                    sessionCard(
                        session = session,
                        enabled = uiState.connectingAddress == null,
                        onReconnect = { onUiEvent(ReconnectRopeClicked(session.address)) },
                        onRemove = { onUiEvent(RemoveRopeClicked(session.address)) }
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        // The add and start buttons appear only once at least one session exists; otherwise a
        // spacer keeps the bottom margin.
        if (uiState.sessions.isNotEmpty()) {
            // Add is hidden, not disabled, once canAddSession turns false.
            if (uiState.canAddSession) {
                PrimaryButton(
                    text = "添加跳绳",
                    onClick = onAddRope,
                    modifier = Modifier.fillMaxWidth(),
                    icon = addIcon()
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            // The start label follows the limit, e.g. TIMED with 45 seconds reads "开始 45 秒赛".
            val startText = when (uiState.selectedMode) {
                WorkoutMode.FREE -> "开始自由赛"
                WorkoutMode.TIMED -> "开始 ${uiState.durationSeconds} 秒赛"
                WorkoutMode.COUNTED -> "开始定数 ${uiState.targetCount} 圈"
            }
            // Start needs at least one connected rope, a positive limit for the mode and no connection in progress
            val canStart = uiState.phase == GamePhase.Setup &&
                uiState.sessions.any { it.connectionState == ConnectionState.CONNECTED } &&
                when (uiState.selectedMode) {
                    WorkoutMode.FREE -> true
                    WorkoutMode.TIMED -> uiState.durationSeconds > 0
                    WorkoutMode.COUNTED -> uiState.targetCount > 0
                } &&
                uiState.connectingAddress == null
            // E.g. a TIMED round with durationSeconds 0, or any round while a rope is still
            // connecting, leaves this button disabled.
            PrimaryButton(
                text = startText,
                onClick = { onUiEvent(RenleRiaUiEvent.StartSessionClicked) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                enabled = canStart
            )
        } else {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Minutes and seconds with the seconds zero-padded and minutes not capped at an hour: 65 gives
 * "1:05" and 3725 gives "62:05".
 */
fun formatTime(seconds: Int): String =
    String.format("%d:%02d", seconds / 60, seconds % 60)
