package w6

import android.util.Log
import app.device.RopeDevice
import app.devices.MyDevicesViewModel
import kotlin.coroutines.Continuation

/** The device screen's step for each rope its scan finds ([kind] 1): it is logged. */
class g_2(
    private val owner: MyDevicesViewModel,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (RopeDevice) -> Unit {
    override suspend fun invoke(device: RopeDevice) {
        Log.d("MyDevicesViewModel", "扫描到 ${device.getDisplayLabel()} (${device.address})")
    }
}
