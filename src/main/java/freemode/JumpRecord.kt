package freemode

/**
 * 自由跳成绩：次数、用时、消耗与速度曲线
 *
 * [samples] are the speeds (jumps per minute) measured during the session, oldest first; the summary
 * draws them as its curve.
 */
data class JumpRecord(
    val count: Int,
    val durationSeconds: Int,
    val calories: Double,
    val averageBpm: Int,
    val maxBpm: Int,
    val samples: List<Int>,
    val startTime: Long,
    val endTime: Long,
    val mode: String = "free",
) {
    companion object {
        /** Calories of [count] jumps in [seconds]: (jumps × 0.1 + minutes × 12.5) / 2. */
        @JvmStatic
        fun caloriesOf(count: Int, seconds: Int): Double = (count * 0.1 + seconds / 60.0 * 12.5) / 2
    }
}
