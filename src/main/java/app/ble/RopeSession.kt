/*
 * State of one rope device; data class equality compares all ten fields, including lastSeenAt.
 */
package app.ble

data class RopeSession(
    val address: String,
    val displayName: String,
    val brandId: String?,
    val connectionState: ConnectionState,
    val lastCount: Int,
    val baselineCount: Int,
    /** 电池电量百分比，未知时为 null */
    val batteryPercent: Int?,
    val lastSeenAt: Long,
    @JvmField val slotIndex: Int,
    val scoreVoided: Boolean
)
