/*
 * Device snapshot read back from DeviceConnectionStore; only address is required.
 */
package app.prefs

data class SavedDeviceInfo(
    val address: String,
    val name: String,
    val brandId: String?,
    val brandName: String?,
    val iconResId: Int?
)
