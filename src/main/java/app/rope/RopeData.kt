package app.rope

/**
 * 跳绳数据
 */
data class RopeData(
    val count: Int, val duration: Int, val batteryLevel: Int?, val extraData: Map<String, Any>?
)
