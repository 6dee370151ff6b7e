package app.galdelin

import kotlin.math.roundToInt

/**
 * 一次跳绳的成绩：次数、用时、消耗、平均与最快速度、速度曲线、模式与目标、起止时间
 *
 * Every mode's session ends with one; [TrainingRecordReporter] uploads it. [tripCount] is how often
 * the jumping stopped (绊绳), [maxCombo] the most jumps in a row, [samples] the speeds (jumps per
 * minute) measured during the session, oldest first.
 */
data class UpgradeStatus(
    val count: Int,
    val duration: Int,
    val calories: Double,
    val averageSpeed: Double,
    val maxSpeed: Int,
    val tripCount: Int,
    val maxCombo: Int,
    val samples: List<Int>,
    val mode: String,
    val targetCount: Int?,
    val targetDuration: Int?,
    val startTime: Long,
    val endTime: Long,
) {
    /** [duration] under the name the free-mode summary reads. */
    val durationSeconds: Int get() = duration

    /** [averageSpeed] as the whole jumps per minute the summary shows. */
    val averageBpm: Int get() = averageSpeed.roundToInt()

    val maxBpm: Int get() = maxSpeed

    companion object {
        /** Calories of [count] jumps in [seconds]: (jumps × 0.1 + minutes × 12.5) / 2. */
        @JvmStatic
        fun caloriesOf(count: Int, seconds: Int): Double = (count * 0.1 + seconds / 60.0 * 12.5) / 2
    }
}

/** The session record under the name the result handlers use. */
typealias SkippingResult = UpgradeStatus

/** The session record under the name the workout complete screen records a course by. */
typealias ActivityRecorderState = UpgradeStatus
