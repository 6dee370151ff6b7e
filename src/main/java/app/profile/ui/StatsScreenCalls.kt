package app.profile.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import bridge.call
import data.remote.dto.TrainingRecordDto
import data.remote.dto.TrainingStatBarDto
import java.time.LocalDate

/** The statistics screen's composables as the decompiled callers call them, with the Composer. */
@Suppress("UNCHECKED_CAST")
object StatsScreenKt {
    @JvmStatic
    fun historyItem(record: TrainingRecordDto, composer: Composer, changed: Int) = composer.call { historyItem(record) }

    @JvmStatic
    fun listCard(records: List<*>, composer: Composer, changed: Int) =
        composer.call { listCard(records as List<TrainingRecordDto>) }

    @JvmStatic
    fun clickableItem(modifier: Modifier, state: TrainingStatisticsUiState, composer: Composer, changed: Int) =
        composer.call { clickableItem(modifier, state) }

    /** [statsContent]. */
    @JvmStatic
    fun e(period: String, date: LocalDate, mode: String, onBack: () -> Unit, onFilter: () -> Unit,
          onPeriodChange: (String) -> Unit, onModeChange: (String) -> Unit, onPrev: () -> Unit, onNext: () -> Unit,
          composer: Composer, changed: Int) =
        composer.call { statsContent(period, date, mode, onBack, onFilter, onPeriodChange, onModeChange, onPrev, onNext) }

    /** [statsContent], under the name its restart lambda (ShareScreenContent) calls it by. */
    @JvmStatic
    fun statisticsScreen(period: String, date: LocalDate, mode: String, onBack: () -> Unit, onFilter: () -> Unit,
                         onPeriodChange: (String) -> Unit, onModeChange: (String) -> Unit, onPrev: () -> Unit,
                         onNext: () -> Unit, composer: Composer, changed: Int) =
        e(period, date, mode, onBack, onFilter, onPeriodChange, onModeChange, onPrev, onNext, composer, changed)

    /** [BarChart], under the name its restart lambda (ShareTextContent) calls it by. */
    @JvmStatic
    fun barChart(period: String, bars: List<*>, composer: Composer, changed: Int) =
        composer.call { BarChart(period, bars as List<TrainingStatBarDto>) }

    /** [titledSection], under the name its restart lambda (ShareDialogContent) calls it by. */
    @JvmStatic
    fun periodNavigator(title: String, leftEnabled: Boolean, rightEnabled: Boolean, onLeft: () -> Unit, onRight: () -> Unit,
                        composer: Composer, changed: Int) =
        composer.call { titledSection(title, leftEnabled, rightEnabled, onLeft, onRight) }
}
