package app.data

/** The signed-in user's totals: jumps, training seconds and kilocalories. */
data class JumpStats(val totalJumps: Int, val totalSeconds: Int, val totalCalories: Int)
