package data.remote.dto

import kotlinx.serialization.Serializable

/**
 * 训练统计数据
 */
@Serializable
data class TrainingStatisticsDto(
    val period: String,
    val date: String,
    val totalJumpCount: Int,
    val totalDuration: Int,
    val totalCalories: Int,
    val trainingCount: Int,
    val trainingDays: Int = 0,
    val consecutiveDays: Int = 0,
    val maxConsecutiveDays: Int = 0,
    val bars: List<TrainingStatBarDto> = emptyList()
)
