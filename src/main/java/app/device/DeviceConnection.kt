package app.device

/** A GATT link the app waits on: connected, then its session ready. */
interface GattConnection {
    suspend fun waitForGattConnected(): Any?

    suspend fun waitSessionReady(): Any?
}

/** An input of the device screen. */
interface DeviceEvent

/** A screen's ViewModel that takes [DeviceEvent]s. */
interface DeviceViewModel {
    fun onEvent(event: DeviceEvent)
}
