/*
 * Carries one finished training session's jump count, duration, calories, speeds, mode, targets,
 * start and end times and device details as a request body.
 */
package data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Multi-word fields map to snake_case keys, and targets default to 0 and device fields to empty,
 * so callers may leave them out.
 */
@Serializable
data class CreateTrainingRecordRequest(
    @SerialName("jump_count")
    val jumpCount: Int,
    val duration: Int,
    val calories: Int,
    @SerialName("average_speed")
    val averageSpeed: Double,
    @SerialName("max_speed")
    val maxSpeed: Int,
    val mode: String,
    @SerialName("target_count")
    val targetCount: Int = 0,
    @SerialName("target_duration")
    val targetDuration: Int = 0,
    @SerialName("start_time")
    val startTime: String,
    @SerialName("end_time")
    val endTime: String,
    @SerialName("device_sn")
    val deviceSn: String = "",
    @SerialName("device_name")
    val deviceName: String = "",
)
