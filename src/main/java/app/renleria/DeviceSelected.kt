/*
 * Wraps the chosen RopeDevice as a RopeItem so it travels with the other item types.
 */
package app.renleria

import app.device.RopeDevice

data class DeviceSelected(val device: RopeDevice) : RopeItem
