package app.galdelin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.core.ApplicationHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 训练成绩上报：每个结束的训练交给 [onResult]，由 [TrainingRecordReporter] 保存到服务器（失败时暂存待补传），
 * [rank] 为保存后的连续打卡天数
 */
class ModeTimer(private val scope: CoroutineScope) {
    val rank: MutableState<Int?> = mutableStateOf(null)

    /** Reports each [UpgradeStatus] record (a rope session without jumps builds none; a course counts none). */
    @JvmField
    val onResult: (UpgradeStatus) -> Unit = { record -> scope.launch { report(record) } }

    fun onActivityRecorded(record: UpgradeStatus) = onResult(record)

    /** This reporter as the stop-and-save ([SaveSessionAction]) takes it: [onResult], true for a session with jumps. */
    @JvmField
    val holder = ReportAndStreakHolder({ record -> onResult(record); record.count > 0 }, mutableStateOf(null))

    private suspend fun report(record: UpgradeStatus) {
        if (TrainingRecordReporter.saveTrainingRecord(ApplicationHolder.getApplication(), record)) {
            rank.value = TrainingRecordReporter.getContinuousDays()
        }
    }
}
