/*
 * Connects to one rope over BLE as the body of a channel producer. It resolves the brand's parser
 * and controller, resets the connection fields kept on service, and starts GATT through
 * GattConnectionHelper. Each ConnectionState goes both to service.connectionState and to the
 * channel. RopeGattCallback gets the same service and scope, so it shares those fields and can
 * send or close. A rope that connects is saved, and the producer stays suspended until the channel
 * closes, which then runs KindedAction(service, 0).
 */
package app.register

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.util.Log
import app.ble.ConnectionState
import app.ble.GattConnectionHelper
import app.ble.KindedAction
import app.ble.RopeBleService
import app.ble.RopeGattCallback
import app.device.RopeDevice
import app.prefs.DeviceConnectionStore
import com.obbedex.jump.data.bluetooth.brand.RopeBrandRegistry
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.coroutines.Continuation

/**
 * Producer of [RopeBleService.connect] (R8 lambda group, [kind] 4): opens the GATT link to
 * [device] and publishes each ConnectionState until the link ends. A rope that reaches CONNECTED
 * is saved as the last connected device.
 */
@SuppressLint("MissingPermission")
class BackgroundTask(
    private val service: RopeBleService,
    private val device: RopeDevice,
    private val continuation: Continuation<*>?,
    private val kind: Int
) : suspend (ProducerScope<ConnectionState>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<ConnectionState>) {
        // A brand already set on the device is used first; only without one is it identified
        // through the registry.
        val brand = device.brand ?: RopeBrandRegistry.identifyBrand(device)
        val parser = brand?.let { RopeBrandRegistry.getParser(it.id) }
        val controller = brand?.let { RopeBrandRegistry.getController(it.id) }
        // If either parser or controller is missing, the function reports ERROR and returns before
        // stopping the scan or dropping any open link.
        if (parser == null || controller == null) {
            service.errorMessage.value = "无法识别的设备品牌: ${device.getDisplayName()}"
            service.connectionState.value = ConnectionState.ERROR
            scope.trySend(ConnectionState.ERROR)
            scope.close()
            return
        }
        service.stopScan()
        // One rope at a time: a link still open is dropped before the new one starts.
        if (service.gatt != null) service.disconnect()

        service.device = device
        service.parser = parser
        service.controller = controller
        // Each attempt gets new, uncompleted deferreds, so the awaits in discoverServices and
        // enableNotifications wait on this link's callbacks.
        service.servicesReady = CompletableDeferred()
        service.notifyReady = CompletableDeferred()
        // The earlier error is cleared before CONNECTING is published.
        service.errorMessage.value = null
        service.connectionState.value = ConnectionState.CONNECTING
        scope.trySend(ConnectionState.CONNECTING)
        Log.d("BluetoothRopeService", "开始连接设备: ${device.getDisplayName()}")

        // A SecurityException becomes false with a permission message; any other exception
        // propagates out of the producer.
        val connected = try {
            GattConnectionHelper.connectGatt(
                onStart = {
                    service.gatt = device.device.connectGatt(
                        service.context, false, RopeGattCallback(service, scope), BluetoothDevice.TRANSPORT_LE
                    )
                },
                getGatt = { service.gatt },
                discoverServices = { service.awaitServicesDiscovered() },
                enableNotifications = { service.awaitNotifyReady() }
            )
        } catch (e: SecurityException) {
            service.errorMessage.value = GattConnectionHelper.describeConnectError("需要蓝牙权限才能连接")
            false
        }

        if (connected) {
            DeviceConnectionStore(service.context).saveConnectedDevice(device)
        } else {
            // If a GATT object exists, the failure is handed to the service's timeout handling,
            // which may send and close through the given lambdas. Otherwise ERROR is sent only if
            // the channel is still open.
            val gatt = service.gatt
            if (gatt != null) {
                service.onConnectionTimeout(gatt, { scope.trySend(it) }, { scope.close() })
            } else if (!scope.isClosedForSend) {
                service.connectionState.value = ConnectionState.ERROR
                scope.trySend(ConnectionState.ERROR)
                scope.close()
            }
        }
        // This suspends until either side closes the channel, then runs the cleanup action.
        scope.awaitClose { KindedAction(service, 0).invoke() }
    }
}
