/*
 * Action asking the devices screen to connect to one rope device.
 */
package app.devices

import app.device.RopeDevice

data class ConnectIntent(val device: RopeDevice) : DeviceState {
    override fun toString(): String = "Connect(device=$device)"
}
