/*
 * Render key that pairs a device with its optional address and connection state.
 */
package app.render

import app.session.ConnectionState
import app.session.Device

data class ConnectionKey(
    val device: Device,
    val address: String?,
    val state: ConnectionState
) : RenderKey()
