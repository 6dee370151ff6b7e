/*
 * Pairs the connected device list with the current connection state.
 */
package app.galdelin

data class GattUiSnapshot(
    val connectedDevices: List<*>,
    val connectionState: app.ble.ConnectionState
)
