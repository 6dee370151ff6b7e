package app.galdelin

/**
 * 一次训练的起点：开始时绳子上已有的次数与用时。之后每个读数减去它们，就是本次训练的次数与秒数，
 * 记在 [count] 与 [duration]。
 */
class ModeConfig {
    @JvmField var count = 0
    @JvmField var duration = 0
    @JvmField var completed = false

    private var baseCount = 0
    private var baseDuration = 0

    /** The rope's reading when the session starts. */
    fun setBaseline(count: Int, duration: Int) {
        baseCount = count
        baseDuration = duration
    }

    /**
     * The session's jumps and seconds for the rope's reading [count]/[duration], or null for a
     * reading behind the baseline (the rope was reset): that reading becomes the new baseline.
     */
    fun resolve(count: Int, duration: Int): Pair<Int, Int>? {
        if (count < baseCount || duration < baseDuration) {
            setBaseline(count, duration)
            return null
        }
        this.count = count - baseCount
        this.duration = duration - baseDuration
        return this.count to this.duration
    }

    /** [resolve] under the name the free mode's sample collector calls it by. */
    fun computeSample(count: Int, duration: Int): Pair<Int, Int>? = resolve(count, duration)
}
