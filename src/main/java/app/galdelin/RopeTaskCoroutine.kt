package app.galdelin

import app.ble.ConnectionState
import app.devices.ConnectionUpdate
import app.devices.MyDevicesViewModel
import app.devices.RefreshConnection
import kotlin.coroutines.Continuation

/**
 * The device screen's step for each connection state of the rope service ([kind] 4): a rope that
 * has just connected is shown connected, then the screen refreshes what it shows.
 */
class RopeTaskCoroutine(
    private val viewModel: MyDevicesViewModel,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (ConnectionState) -> Unit {
    override suspend fun invoke(state: ConnectionState) {
        if (state == ConnectionState.CONNECTED) {
            viewModel.setState(ConnectionUpdate(false, viewModel.manager.device))
        }
        viewModel.onAction(RefreshConnection.INSTANCE)
    }
}
