package app.rope

/**
 * 跳绳数据
 */
data class RopeData(
    @JvmField val count: Int, @JvmField val duration: Int, val batteryLevel: Int?, val extraData: Map<String, Any>?
)
