/*
 * Serializable course record; durationSec drives both text and clock formatting, and type selects
 * a display label, with unknown types shown as follow-along.
 */
package app.course

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 课程
 */
@Serializable
data class Course(
    val id: String,
    val title: String,
    val type: String,  // "warm_up"、"stretch",其他为跟练
    val subtitle: String = "",
    val description: String = "",
    @SerialName("duration_sec") val durationSec: Int = 0,
    @SerialName("calorie_estimate") val calorieEstimate: Int = 0,
    val actions: List<CourseAction> = emptyList()
) {
    /** 格式化时长,如 "3分钟"、"3分20秒"、"45秒" */
    fun formatDuration(): String {
        // Example: 200 s gives minutes 3 and seconds 20, so "3分20秒"; 180 s gives "3分钟".
        val minutes = durationSec / 60
        val seconds = durationSec % 60
        // Under 60 s, minutes is 0 and the raw seconds print, e.g. "45秒".
        return when {
            minutes > 0 && seconds == 0 -> "${minutes}分钟"
            minutes > 0 -> "${minutes}分${seconds}秒"
            else -> "${durationSec}秒"
        }
    }
    
    /** 时长的计时形式,如 "03:20" */
    fun formatDurationTimestamp(): String = app.profile.formatClock(durationSec)

    /** 获取课程类型显示名 */
    fun typeLabel(): String = when (type) {
        "warm_up" -> "热身"
        "stretch" -> "拉伸"
        else -> "跟练"
    }
}
