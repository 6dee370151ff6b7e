/*
 * Holds the standard Bluetooth client characteristic configuration descriptor UUID.
 */
package app.ble

import java.util.UUID

object BleUuids {
    val clientConfigUuid: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
}
