/*
 * Loads training statistics into Compose state for two screens selected by variant. It checks for
 * signed-in user data, sets the loading flag, fetches through a token-refreshing retry and turns
 * failures into messages. Existing statistics survive a failed refresh, and loading is cleared in
 * finally on every path, including the early return and cancellation.
 */
package app.stats

import android.util.Log
import app.prefs.RecordSyncer
import app.remote.TokenRefresher
import app.remote.TrainingRecordFetch
import app.ui.training.TrainingComposables
import data.remote.dto.TrainingStatisticsDto
import androidx.compose.runtime.MutableState
import java.time.LocalDate
import kotlin.coroutines.cancellation.CancellationException

class StatsLoader(
    private val variant: Int,
    private val statsState: MutableState<TrainingStatisticsDto?>,
    private val messageState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
) {
    suspend fun load() {
        try {
            // Without nickname and profile, both states are cleared with no error and no request,
            // and finally still sets loading to false.
            if (TrainingComposables.userNickname == null || TrainingComposables.userProfile == null) {
                statsState.value = null
                messageState.value = null
                return
            }

            loadingState.value = true
            messageState.value = null

            try {
                if (variant == 0) {
                    RecordSyncer.syncPending()
                }

                // LocalDate.toString gives the yyyy-MM-dd form.
                val today = LocalDate.now().toString()
                val result = TokenRefresher.retryWithTokenRefresh(
                    TrainingRecordFetch(
                        scope = "all",
                        reference = today,
                        filter = "",
                    )
                )
                val stats = result.data as TrainingStatisticsDto?
                val errorMsg = result.msg
                // variant 0 还要求返回的数据非空才算成功
                if (result.code == 0 && (variant == 1 || stats != null)) {
                    statsState.value = stats
                    messageState.value = null
                } else {
                    // Failure keeps any earlier statistics and picks load or refresh wording by
                    // whether some exist, unless the server msg is non-blank. For example, variant
                    // 0 with code 0 but null data shows the refresh text when stats were loaded
                    // before.
                    if (statsState.value == null) {
                        messageState.value = if (errorMsg.isBlank()) "统计加载失败" else errorMsg
                    } else {
                        messageState.value = if (errorMsg.isBlank()) "统计刷新失败" else errorMsg
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (variant == 0) {
                    Log.w("TrainingScreen", "累计统计加载失败", e)
                } else {
                    Log.w("ProfileScreen", "我的数据加载失败", e)
                }
                if (statsState.value == null) {
                    messageState.value = "统计加载失败，请重试"
                } else {
                    messageState.value = "统计刷新失败，请重试"
                }
            }
        } finally {
            loadingState.value = false
        }
    }
}
