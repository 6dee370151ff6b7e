/*
 * Training session record; id, counts, duration, calories, mode and start and end times are
 * required, the other fields default to zero.
 */
package data.remote.dto

import kotlinx.serialization.Serializable

@Serializable(with = TrainingRecordDtoSerializer::class)
data class TrainingRecordDto(
    val id: Int,
    val jumpCount: Int,
    val duration: Int,
    val calories: Int,
    val averageSpeed: Double = 0.0, // 平均速度
    val maxSpeed: Int = 0,          // 最大速度
    val mode: String,
    val targetCount: Int = 0,
    val targetDuration: Int = 0,
    val startTime: String,
    val endTime: String
)
