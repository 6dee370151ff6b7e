package app.achievement

import data.remote.dto.TrainingStatBarDto

/**
 * The achievements grid from the period "all" statistics: jump-count milestones unlock by
 * [totalCount], the best-day and training-days ones by the jump counts of [dailyRecords].
 */
fun toSummary(dailyRecords: List<TrainingStatBarDto>, totalCount: Int): List<Achievement> {
    val bestDay = dailyRecords.maxOfOrNull { it.jumpCount } ?: 0
    val trainingDays = dailyRecords.count { it.jumpCount > 0 }
    return listOf(
        Achievement("first_jump", "初次跳绳", totalCount > 0),
        Achievement("total_1000", "累计千次", totalCount >= 1_000),
        Achievement("total_10000", "累计万次", totalCount >= 10_000),
        Achievement("total_100000", "累计十万次", totalCount >= 100_000),
        Achievement("day_1000", "单日千次", bestDay >= 1_000),
        Achievement("days_7", "坚持七天", trainingDays >= 7),
    )
}
