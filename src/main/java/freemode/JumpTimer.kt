package freemode

/**
 * 自由跳计时：开始与结束时间，以及每次读数的速度
 */
class JumpTimer {
    var startTime: Long = 0L
        private set
    var endTime: Long = 0L
        private set

    /** Speeds in jumps per minute, one per rope reading that moved the count on. */
    val samples = ArrayList<Int>()

    fun start() {
        startTime = System.currentTimeMillis()
        endTime = 0L
        samples.clear()
    }

    fun stop() {
        endTime = System.currentTimeMillis()
    }

    fun addSample(bpm: Int) {
        samples.add(bpm)
    }
}
