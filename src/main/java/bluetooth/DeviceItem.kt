package bluetooth

import app.device.RopeDevice

/** A rope in the scan grid; [selected] marks the one the app is connected to. */
data class DeviceItem(val device: RopeDevice, val selected: Boolean) {
    val name: String get() = device.name
}
