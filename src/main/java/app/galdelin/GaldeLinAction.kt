package app.galdelin

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import app.profile.ui.TrainingStatisticsUiState

/**
 * The statistics screen's top-bar action ([kind] 3, as ScreenContent builds it): shares the totals
 * of the period [state] shows through the system share sheet; nothing while none are loaded.
 */
class GaldeLinAction(private val kind: Int, private val context: Context, private val state: State<*>) : () -> Unit {
    override fun invoke() {
        val stats = (state.value as TrainingStatisticsUiState).stats ?: return
        val text = "训练统计 ${stats.date}：跳绳 ${stats.totalJumpCount} 个，用时 ${stats.totalDuration / 60} 分钟，" +
            "消耗 ${stats.totalCalories} 千卡，训练 ${stats.trainingCount} 次"
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, "分享到").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
