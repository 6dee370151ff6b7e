package app.device

import android.bluetooth.BluetoothDevice

import com.obbedex.jump.data.bluetooth.brand.RopeBrand

import java.util.UUID

data class RopeDevice(
    val device: BluetoothDevice,
    val name: String,
    val address: String,
    val rssi: Int = 0,
    val isConnected: Boolean = false,
    val brand: RopeBrand?,
    val serviceUuids: List<String> = emptyList()
) {
    fun getDisplayName(): String {
        return name.ifEmpty { address }
    }

    fun getDisplayLabel(): String {
        return if (brand?.id == "longhua") {
            val mac = address.replace(":", "").uppercase()
            // For the longhua brand, the last six MAC hex digits are appended: AA:BB:CC:DD:EE:FF
            // gives "Rope DDEEFF". Shorter addresses get no suffix.
            val macSuffix = mac.substring(maxOf(0, mac.length - 6))
            if (macSuffix.length == 6) "${getDisplayName()} ${macSuffix}" else getDisplayName()
        } else {
            getDisplayName()
        }
    }
}
