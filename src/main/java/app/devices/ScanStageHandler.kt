package app.devices

import app.device.RopeDevice
import app.renleria.StateUpdater
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** Runs when the "ROPE SKIP" scan ends, however it ends: the screen no longer shows a scan. */
internal class ScanStageHandler(
    private val owner: MyDevicesViewModel,
    private val completion: Continuation<*>?,
) : suspend (FlowCollector<RopeDevice>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<RopeDevice>, cause: Throwable?) {
        owner.setState(StateUpdater(15))
    }
}
