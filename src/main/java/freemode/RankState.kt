package freemode

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.prefs.PendingTrainingStore
import app.prefs.RecordSyncer
import app.remote.TokenRefresher
import app.remote.TrainingRecordFetch
import app.ui.training.TrainingComposables
import com.obbedex.jump.MumuApplication
import data.remote.dto.CreateTrainingRecordRequest
import data.remote.dto.TrainingStatisticsDto
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer

/**
 * 自由跳成绩上报：记录入待上传队列后立即补传，[rank] 为上报后的连续打卡天数
 */
class RankState(private val scope: CoroutineScope) {
    val rank: MutableState<Int?> = mutableStateOf(null)

    /** Queues [record] and uploads the queue; a record the server refuses (40010) is dropped, other failures stay queued. */
    val onResult: (JumpRecord) -> Unit = { record -> if (record.count > 0) scope.launch { report(record) } }

    private suspend fun report(record: JumpRecord) {
        if (TrainingComposables.userNickname == null) return
        enqueue(requestOf(record))
        try {
            RecordSyncer.syncPending()
            val response = TokenRefresher.retryWithTokenRefresh {
                TrainingRecordFetch().statistics("day", LocalDate.now().toString(), "")
            }
            if (response.code == 0) rank.value = (response.data as TrainingStatisticsDto?)?.consecutiveDays
        } catch (e: Exception) {
            Log.e("FreeMode", "训练记录上报失败", e)
        }
    }

    private fun enqueue(request: CreateTrainingRecordRequest) {
        synchronized(PendingTrainingStore.lock) {
            val pending = PendingTrainingStore.loadPending()
            if (pending.any { it == request }) return
            MumuApplication.instance.getSharedPreferences("pending_training_records", Context.MODE_PRIVATE).edit()
                .putString("items", PendingTrainingStore.json.encodeToString(
                    ListSerializer(CreateTrainingRecordRequest.serializer()), pending + request))
                .apply()
        }
    }

    private fun requestOf(record: JumpRecord): CreateTrainingRecordRequest {
        val format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val zone = ZoneId.systemDefault()
        return CreateTrainingRecordRequest(
            jumpCount = record.count,
            duration = record.durationSeconds,
            calories = record.calories.roundToInt().coerceAtLeast(0),
            averageSpeed = record.averageBpm.toDouble(),
            maxSpeed = record.maxBpm,
            mode = record.mode,
            startTime = Instant.ofEpochMilli(record.startTime).atZone(zone).format(format),
            endTime = Instant.ofEpochMilli(record.endTime).atZone(zone).format(format),
        )
    }
}
