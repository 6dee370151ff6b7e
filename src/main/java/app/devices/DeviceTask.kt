package app.devices

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** One of [BluetoothCheckCoroutine]'s bodies ([kind]) as the coroutine block the view model runs. */
internal class DeviceTask<T>(
    private val owner: MyDevicesViewModel,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> T {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): T = BluetoothCheckCoroutine(kind, owner).invoke() as T
}
