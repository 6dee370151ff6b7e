/*
 * Saves the last connected rope device as flat keys in a private SharedPreferences file and
 * rebuilds it as a SavedDeviceInfo. saveConnectedDevice writes every key in one editor and applies
 * it asynchronously. getConnectedDevice treats a missing address as no saved device.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.device.RopeDevice

/**
 * 负责读写“已连接设备”的最小必要信息
 */
class DeviceConnectionStore(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("device_connection_prefs", Context.MODE_PRIVATE)

    fun getConnectedDevice(): SavedDeviceInfo? {
        // The address is the only required key, so nothing is returned even when the other keys
        // remain.
        val address = prefs.getString(KEY_ADDRESS, null) ?: return null
        val name = prefs.getString(KEY_NAME, "未知设备") ?: "未知设备"
        val brandId = prefs.getString(KEY_BRAND_ID, null)
        val brandName = prefs.getString(KEY_BRAND_NAME, null)
        val iconResId = if (prefs.contains(KEY_ICON_RES_ID)) {
            // A stored id of zero or below reads as no icon; for example, 0 becomes null.
            prefs.getInt(KEY_ICON_RES_ID, 0).takeIf { it > 0 }
        } else {
            null
        }
        return SavedDeviceInfo(address = address, name = name, brandId = brandId, brandName = brandName, iconResId = iconResId)
    }

    /** Keeps [device] as the last connected rope, for reconnecting and for training records. */
    fun saveConnectedDevice(device: RopeDevice) {
        val brand = device.brand
        val editor = prefs.edit()
            .putString(KEY_ADDRESS, device.address)
            .putString(KEY_NAME, device.getDisplayName())
            .putString(KEY_BRAND_ID, brand?.id)
            .putString(KEY_BRAND_NAME, brand?.displayName)
        // A brand without an icon removes any earlier icon id, so an icon from a previous device
        // cannot carry over.
        brand?.iconResId?.let { editor.putInt(KEY_ICON_RES_ID, it) } ?: editor.remove(KEY_ICON_RES_ID)
        editor.apply()
    }

    companion object {
        private const val KEY_ADDRESS = "connected_device_address"
        private const val KEY_NAME = "connected_device_name"
        private const val KEY_BRAND_ID = "connected_device_brand_id"
        private const val KEY_BRAND_NAME = "connected_device_brand_name"
        private const val KEY_ICON_RES_ID = "connected_device_icon_res_id"
    }
}
