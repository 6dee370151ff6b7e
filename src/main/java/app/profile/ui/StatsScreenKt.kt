/*
 * Draws a training statistics screen with Compose. statsScreen collects the view model's uiState
 * and passes its period, anchorDate and mode to statsContent, which serves as the Scaffold top
 * bar. The body is handed to clickableItem's LazyColumn. Each chip, arrow and menu press goes back
 * to the view model as an action, and the new state then recomposes the screen. Apart from
 * remembered scroll positions, the composables here keep no state of their own. BarChart,
 * historyItem and listCard turn the DTOs into visuals: bars are scaled against the largest count,
 * and record fields become short labels.
 */
package app.profile.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import bridge.call
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.components.AppTopBar
import app.galdelin.UiActionHandler
import app.icons.jumpRopeIcon
import app.period.PeriodUtils
import app.theme.AppPalette
import app.vectors.caloriesIcon
import data.remote.dto.TrainingRecordDto
import data.remote.dto.TrainingStatBarDto
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import app.ui.formatElapsed

/**
 * Each pair holds a period code and its chip label. The codes must match the literals that
 * statsContent and BarChart compare against, such as "all" and "week".
 */
val periodOptions = listOf("day" to "日", "week" to "周", "month" to "月", "all" to "总")

/**
 * The empty code pairs with 全部 and acts as the "no mode filter" choice. The other codes are the
 * mode strings that historyItem also maps to labels.
 */
val modeOptions = listOf("" to "全部", "free" to "自由", "timed" to "定时", "counted" to "定数")

@Composable
fun BarChart(period: String, bars: List<TrainingStatBarDto>) {
    // Bars are scaled against the largest jumpCount. An empty list falls back to 1, and so does a
    // list whose counts are all zero, so the division below never divides by zero.
    val maxCount = bars.maxOfOrNull { it.jumpCount }?.coerceAtLeast(1) ?: 1
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(AppPalette.primarySurface)
            .border(1.dp, AppPalette.border, RoundedCornerShape(12.dp))
            .padding(vertical = 16.dp),
        contentAlignment = Alignment.TopCenter,
    ) {
        // An empty list shows a placeholder text in place of the chart row.
        if (bars.isEmpty()) {
            Text(
                "暂无数据",
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                color = AppPalette.textSecondary,
            )
        } else {
            // The row is 140dp tall and aligns bars to the bottom. It scrolls sideways once there
            // are more bars than the 36dp columns plus 8dp gaps can fit.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .height(140.dp)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // A zero count gets a fixed 4dp stub in a faded colour. Any other count gets 8 +
                // count/max × 88 dp. With a maximum of 100, a bar of 50 is 8 + 44 = 52dp tall and
                // the tallest bar is 96dp, which leaves room for the label under it.
                bars.forEach { bar ->
                    val h = if (bar.jumpCount == 0) 4.dp else (8 + (bar.jumpCount.toFloat() / maxCount * 88)).dp
                    Column(
                        modifier = Modifier.width(36.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Box(
                            modifier = Modifier
                                .width(20.dp)
                                .height(h)
                                .background(
                                    if (bar.jumpCount == 0) AppPalette.primary.copy(alpha = 0.25f) else AppPalette.primary,
                                    RoundedCornerShape(4.dp),
                                ),
                        )
                        Spacer(Modifier.height(6.dp))
                        // Bars for the "all" period skip date parsing and take the last two
                        // characters of their date as their label.
                        val label = if (period == "all") {
                            bar.date.takeLast(2)
                        } else {
                            // Any date that is not in ISO local date form makes the parse throw,
                            // and getOrDefault then shows the raw date string.
                            runCatching {
                                val d = java.time.LocalDate.parse(bar.date, java.time.format.DateTimeFormatter.ISO_LOCAL_DATE)
                                when (d) {
                                    // The parsed date is compared with the device's current date
                                    // on each composition. A match shows 今天; any other date shows
                                    // a zero-padded two-digit month and day joined by a slash.
                                    java.time.LocalDate.now() -> "今天"
                                    else -> String.format("%02d/%02d", d.monthValue, d.dayOfMonth)
                                }
                            }.getOrDefault(bar.date)
                        }
                        Text(label, color = AppPalette.textSecondary, fontSize = 10.sp, maxLines = 1)
                    }
                }
            }
        }
    }
}

@Composable
fun summaryCard(period: String, date: LocalDate, jumpCount: Int, duration: Int, calories: Int, trainingSessions: Int) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = AppPalette.cardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, AppPalette.border),
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(period, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            Row(horizontalArrangement = Arrangement.SpaceBetween) {
                Text(jumpCount.toString())
                Text(duration.toString())
                Text(calories.toString())
                Text(trainingSessions.toString())
            }
        }
    }
}

@Composable
fun titledSection(
    title: String,
    leftEnabled: Boolean,
    rightEnabled: Boolean,
    onLeft: () -> Unit,
    onRight: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When leftEnabled or rightEnabled is false, that IconButton ignores clicks and onLeft or
        // onRight is never called.
        IconButton(onClick = onLeft, enabled = leftEnabled) { Text("←") }
        Text(
            title,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppPalette.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        IconButton(onClick = onRight, enabled = rightEnabled) { Text("→") }
    }
}

@Composable
fun statRow(icon: ImageVector, label: String, value: String, modifier: Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = label, modifier = Modifier.size(20.dp), tint = AppPalette.primary)
        Spacer(Modifier.width(8.dp))
        Column {
            Text(label, color = AppPalette.textSecondary, fontSize = 12.sp)
            Text(value, color = AppPalette.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        }
    }
}

@Composable
fun statsContent(
    period: String,
    date: LocalDate,
    mode: String,
    onBack: () -> Unit,
    onFilter: () -> Unit,
    onPeriodChange: (String) -> Unit,
    onModeChange: (String) -> Unit,
    onPrev: () -> Unit,
    onNext: () -> Unit,
) {
    // The header stacks the app bar, the period chips, the date navigator and the mode chips in
    // that order.
    Column(modifier = Modifier.background(MaterialTheme.colorScheme.background)) {
        AppTopBar(onBack, "训练统计") {
            // The trailing menu button only calls onFilter; what that does is decided by the
            // caller.
            IconButton(onClick = onFilter) {
                Icon(Icons.Default.MoreVert, contentDescription = null)
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each chip uses weight(1f), so the chips share the row width equally. A chip is drawn
            // as selected when its code equals the current period.
            periodOptions.forEach { (code, label) ->
                val selected = period == code
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(8.dp))
                        .background(if (selected) AppPalette.primarySurface else AppPalette.cardBackground)
                        .border(1.dp, if (selected) AppPalette.primary else AppPalette.border, RoundedCornerShape(8.dp))
                        .clickable { onPeriodChange(code) }
                        .padding(vertical = 8.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        label,
                        color = if (selected) AppPalette.primary else AppPalette.textSecondary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
        // The "day" period, and any code not listed, falls through to the else branch and shows a
        // single month and day.
        val dateText = when (period) {
            "month" -> "${date.year}年${date.monthValue}月"
            "week" -> {
                // previousOrSame(MONDAY) keeps a Monday as it is and moves any other day back to
                // that week's Monday. A Sunday anchor therefore maps six days back, and sun is
                // always mon + 6, giving a Monday-to-Sunday range.
                val mon = date.with(TemporalAdjusters.previousOrSame(java.time.DayOfWeek.MONDAY))
                val sun = mon.plusDays(6)
                "${mon.monthValue}月${mon.dayOfMonth}日 - ${sun.monthValue}月${sun.dayOfMonth}日"
            }
            "all" -> "全部"
            else -> "${date.monthValue}月${date.dayOfMonth}日"
        }
        // Stepping is turned off for "all", which has no neighbouring period. Whether the right
        // arrow is enabled comes from PeriodUtils.isBeforePeriod for the current period
        // and date.
        titledSection(
            title = dateText,
            leftEnabled = period != "all",
            rightEnabled = PeriodUtils.isBeforePeriod(period, date),
            onLeft = onPrev,
            onRight = onNext,
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The chips scroll sideways instead of sharing the width, and clicking a chip passes
            // its code, including the empty one, to onModeChange.
            modeOptions.forEach { (code, label) ->
                val selected = mode == code
                Text(
                    label,
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(if (selected) AppPalette.primarySurface else AppPalette.cardBackground)
                        .border(1.dp, if (selected) AppPalette.primary else AppPalette.border, RoundedCornerShape(8.dp))
                        .clickable { onModeChange(code) }
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    color = if (selected) AppPalette.primary else AppPalette.textSecondary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}

@Composable
fun historyItem(r: TrainingRecordDto) {
    // startTime is only shortened when it has at least 10 characters. Characters 5 through 9 are
    // then taken and dashes become slashes, so a "yyyy-MM-dd…" timestamp is shown as month/day.
    // Shorter strings are shown unchanged.
    val dateShort = r.startTime.takeIf { it.length >= 10 }?.substring(5, 10)?.replace("-", "/") ?: r.startTime
    Column {
        Text(
            dateShort,
            modifier = Modifier.padding(bottom = 8.dp),
            color = AppPalette.textSecondary,
            fontSize = 12.sp,
        )
        Row(
            modifier = Modifier.padding(bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(jumpRopeIcon, contentDescription = null, modifier = Modifier.size(16.dp), tint = AppPalette.primary)
            Spacer(Modifier.width(8.dp))
            // A mode that is unknown or empty falls back to the generic 跳绳 label.
            val modeLabel = when (r.mode) {
                "free" -> "自由模式"
                "timed" -> "定时模式"
                "counted" -> "定数模式"
                else -> "跳绳"
            }
            Text("$modeLabel ${r.jumpCount}次", color = AppPalette.textPrimary, fontSize = 14.sp)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The duration goes through formatElapsed, and calories are printed as a raw number
            // after the calories icon.
            Text(formatElapsed(r.duration), color = AppPalette.textSecondary, fontSize = 14.sp)
            Spacer(Modifier.width(8.dp))
            Icon(caloriesIcon, contentDescription = null, modifier = Modifier.size(16.dp), tint = AppPalette.primary)
            Spacer(Modifier.width(4.dp))
            Text(r.calories.toString(), color = AppPalette.textSecondary, fontSize = 14.sp)
        }
    }
}

@Composable
fun listCard(records: List<TrainingRecordDto>) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(16.dp, 8.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = AppPalette.cardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, AppPalette.border),
    ) {
        // Every record is composed at once inside the card's column rather than lazily, so the
        // cost grows with the length of the list.
        records.forEach { r ->
            historyItem(r)
        }
    }
}

@Composable
fun clickableItem(
    modifier: Modifier,
    state: TrainingStatisticsUiState,
) {
    val stats = state.stats
    // The caller's modifier, which carries the Scaffold padding, comes before fillMaxSize, so the
    // list fills only the area inside that padding.
    LazyColumn(
        modifier = modifier.fillMaxSize().background(AppPalette.screenBackground),
    ) {
        // Chart, summary, loading and error items, then the history (UiActionHandler variant 4).
        UiActionHandler(4, state, stats).invoke(this)
    }
}

@Composable
fun statsScreen(
    onBack: () -> Unit,
    viewModel: ShareViewModel = viewModel(),
) {
    LaunchedEffect(Unit) {}
    // collectAsState recomposes the screen whenever the view model emits a new uiState. Period,
    // date and mode are read from that single snapshot.
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // statsContent is placed in the topBar slot, so the whole header stays fixed while the body
    // list scrolls beneath it.
    Scaffold(
        topBar = {
            statsContent(
                period = uiState.period,
                date = uiState.anchorDate,
                mode = uiState.mode,
                onBack = onBack,
                onFilter = { viewModel.handleAction(CoverImageSelected) },
                onPeriodChange = NavigationHandler(viewModel, 0),
                onModeChange = NavigationHandler(viewModel, 1),
                onPrev = { viewModel.handleAction(CategoryChanged) },
                onNext = { viewModel.handleAction(SaveClicked) },
            )
        },
        containerColor = AppPalette.screenBackground,
    ) { padding ->
        clickableItem(Modifier.padding(padding), uiState)
    }
}

/** [statsScreen] called with the Composer, as the navigation host's route content calls it. */
fun statsScreen(onBack: () -> Unit, viewModel: ShareViewModel?, composer: Composer, changed: Int) =
    composer.call { if (viewModel == null) statsScreen(onBack) else statsScreen(onBack, viewModel) }
