package data.remote.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * 训练统计数据
 */
@Serializable(with = TrainingStatisticsDtoSerializer::class)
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
) {
    /** The total jumps, under the name the profile card reads them by. */
    val totalJumps: Int get() = totalJumpCount

    /** The total training seconds, under the name the profile card reads them by. */
    val totalSeconds: Int get() = totalDuration

    /** The period's bars and total jumps, under the names the achievements' loader reads them by. */
    val dailyRecords: List<TrainingStatBarDto> get() = bars
    val totalCount: Int get() = totalJumpCount

    companion object {
        /** Element serializers by index, as TrainingStatisticsDtoSerializer reads them. */
        val serializers: Array<KSerializer<out Any>> = arrayOf(
            String.serializer(), String.serializer(), Int.serializer(), Int.serializer(), Int.serializer(),
            Int.serializer(), Int.serializer(), Int.serializer(), Int.serializer(),
            ListSerializer(TrainingStatBarDto.serializer())
        )
    }
}
