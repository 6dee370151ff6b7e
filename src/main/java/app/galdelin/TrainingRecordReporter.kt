/*
 * Reports a finished jump-rope session to the server and, after a successful save, shows how many
 * consecutive days the user has trained. rememberTrainingRecordReporter gives a callback that uses
 * a remembered flag to block duplicate reports, runs saveTrainingRecord in the composition's
 * coroutine scope, and on success calls getContinuousDays to fill the streak message state.
 * saveTrainingRecord takes the device identity from the BLE repository or from saved preferences,
 * builds the request and sends it with token refresh. Exceptions and error codes other than 40010
 * pass the request to cacheRecordLocally, which appends it to a pending list in shared preferences
 * while holding PendingTrainingStore.lock.
 */
package app.galdelin

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import app.ble.RopeBleService
import app.core.ApplicationHolder
import data.remote.dto.CreateTrainingRecordRequest
import data.remote.dto.TrainingStatisticsDto
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import app.prefs.PendingTrainingStore
import app.prefs.SavedDeviceInfo
import app.remote.TokenRefresher
import app.remote.TrainingRecordFetch
import repository.ropeRepository

/**
 * 训练记录上报工具
 *
 * 统一处理训练结束后的抢跳绳记录上报逻辑，包括：
 * - 保存训练记录到服务器
 * - 显示连续打卡提示
 * - 释止重复上报
 */
object TrainingRecordReporter {

    /**
     * Formats startTime and endTime as local wall-clock time in the system zone, with no offset in
     * the text.
     */
    val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    /**
     * 创建训练记录上报处理器
     *
     * @return 包含上报回调（承接 [UpgradeStatus]，返回是否应该标记为已上报）和连续打卡提示状态的 [ReportAndStreakHolder]
     */
    @Composable
    fun rememberTrainingRecordReporter(): ReportAndStreakHolder {
        // Set before the coroutine starts, so a second call while the save is still running
        // returns true and starts nothing. It is cleared only when the save fails, so a later call
        // can try again.
        var hasReported by remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        val streakMessage = remember { mutableStateOf<String?>(null) }

        // Keyed on scope and context, so the same lambda survives recomposition. Its result is
        // true when the caller should treat the session as handled, and false only for a session
        // that has not been reported and has no jumps.
        val onTrainingFinished = remember(scope, context) {
            { status: UpgradeStatus ->
                when {
                    hasReported -> true
                    // A count of zero or less sends nothing and leaves the flag unchanged.
                    status.count <= 0 -> false
                    else -> {
                        hasReported = true
                        scope.launch {

                            val success = saveTrainingRecord(context, status)
                            if (success) {
                                // The streak is fetched after the save, so it counts this session's
                                // day. The message is shown only if the streak is above one day.
                                val streakDays = getContinuousDays()

                                if (streakDays != null && streakDays > 1) {
                                    streakMessage.value = "串联成线，勇往直前！已连续打卡 $streakDays 天啦！"
                                }
                            } else {
                                hasReported = false
                            }
                        }
                        // Returns true at once, before the network save has finished.
                        true
                    }
                }
            }
        }

        // The holder wraps the same streakMessage state object on every rebuild, so a message set
        // by the coroutine reaches whoever reads the holder.
        return remember(onTrainingFinished) {
            ReportAndStreakHolder(onTrainingFinished, streakMessage)
        }
    }

    /**
     * 获取连续打卡天数
     */
    suspend fun getContinuousDays(): Int? {
        return try {
            // Today's date in the system zone, in ISO yyyy-MM-dd form.
            val today = LocalDate.now().toString()
            val response = TokenRefresher.retryWithTokenRefresh {
                TrainingRecordFetch().statistics(period = "day", date = today, mode = "")
            }
            // A null data payload yields null. So do any non-zero code and any exception, and in
            // those cases the caller shows no streak message.
            if (response.code == 0) {
                (response.data as TrainingStatisticsDto?)?.consecutiveDays
            } else {
                null
            }
        } catch (e: Exception) {
            Log.e("TrainingRecordReporter", "获取连续打卡失败", e)
            null
        }
    }

    /**
     * 保存训练记录到服务器
     *
     * @return true 表示上报成功，否则返回 false
     */
    suspend fun saveTrainingRecord(
        context: Context,
        status: UpgradeStatus
    ): Boolean {

        val zoneId = ZoneId.systemDefault()
        // Creates the global repository with the application context when none exists yet. The !!
        // holds because it was assigned on the line before.
        val repository = ropeRepository ?: run {
            ropeRepository = RopeBleService(
                ApplicationHolder.getApplication().applicationContext
            )
            ropeRepository!!
        }
        val device = repository.device
        // 优先使用当前连接的设备，否则回退到本地保存的上次连接设备
        val resolvedDevice = if (device != null && !device.address.isBlank()) {
            Pair(device.address, device.getDisplayName())
        } else {
            val sharedPreferences = ApplicationHolder.getApplication()
                .getSharedPreferences("device_connection_prefs", Context.MODE_PRIVATE)
            val address = sharedPreferences.getString("connected_device_address", null)
            val storedDevice = if (address == null) {
                null
            } else {
                val name = sharedPreferences.getString("connected_device_name", "未知设备") ?: "未知设备"
                val brandId = sharedPreferences.getString("connected_device_brand_id", null)
                val brandName = sharedPreferences.getString("connected_device_brand_name", null)
                val iconResId = if (sharedPreferences.contains("connected_device_icon_res_id")) {
                    // A stored icon id of zero or less becomes null.
                    sharedPreferences.getInt("connected_device_icon_res_id", 0).takeIf { it > 0 }
                } else {
                    null
                }
                SavedDeviceInfo(address, name, brandId, brandName, iconResId)
            }
            // With no saved address, empty strings are sent as the device serial and name.
            storedDevice?.let { Pair(it.address, it.name) } ?: Pair("", "")
        }

        // Calories are rounded and clamped at zero: 12.5 becomes 13, and -0.4 becomes 0. Null
        // targets are sent as 0.
        val request = CreateTrainingRecordRequest(
            jumpCount = status.count,
            duration = status.duration,
            calories = status.calories.roundToInt().coerceAtLeast(0),
            averageSpeed = status.averageSpeed,
            maxSpeed = status.maxSpeed,
            mode = status.mode,
            targetCount = status.targetCount ?: 0,
            targetDuration = status.targetDuration ?: 0,
            startTime = Instant.ofEpochMilli(status.startTime).atZone(zoneId).format(dateTimeFormatter),
            endTime = Instant.ofEpochMilli(status.endTime).atZone(zoneId).format(dateTimeFormatter),
            deviceSn = resolvedDevice.first,
            deviceName = resolvedDevice.second
        )

        return try {
            val response = TokenRefresher.retryWithTokenRefresh {
                TrainingRecordFetch().createTrainingRecord(request)
            }
            if (response.code == 0) {
                true
            } else if (response.code == 40010) {
                Log.w("TrainingRecordReporter", "保存训练记录失败: ${response.msg}")
                Toast.makeText(context, "训练记录保存失败", Toast.LENGTH_SHORT).show()
                false
            } else {
                // Any other non-zero code is kept for a later upload, together with the server
                // message.
                cacheRecordLocally(context, request, response.msg)
                false
            }
        } catch (e: Exception) {
            Log.e("TrainingRecordReporter", "保存训练记录异常", e)
            cacheRecordLocally(context, request, e.message)
            false
        }
    }

    /**
     * 保存训练记录请求到本地待上传队列
     */
    fun cacheRecordLocally(
        context: Context,
        request: CreateTrainingRecordRequest,
        errorMessage: String?
    ) {
        // The lock makes load, check and write one step, so two concurrent callers cannot
        // overwrite each other's appended entry.
        synchronized(PendingTrainingStore.lock) {
            val pending = PendingTrainingStore.loadPending()
            // Uses equality on the request, so identical records are stored once. The log line and
            // toast below still run for a duplicate.
            val exists = pending.any { it == request }
            if (!exists) {
                val updated = pending + request
                val jsonPayload = PendingTrainingStore.json.encodeToString(
                    ListSerializer(CreateTrainingRecordRequest.serializer()),
                    updated
                )
                ApplicationHolder.getApplication()
                    .getSharedPreferences("pending_training_records", Context.MODE_PRIVATE)
                    .edit()
                    .putString("items", jsonPayload)
                    .apply()
            }
        }
        Log.w("TrainingRecordReporter", "训练记录已暂存: $errorMessage")
        Toast.makeText(context, "网络异常，记录已暂存，联网后上传", Toast.LENGTH_SHORT).show()
    }
}
