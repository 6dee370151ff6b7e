package scan

import app.device.RopeDevice
import app.devices.MyDevicesViewModel
import app.galdelin.StateReducer
import kotlinx.coroutines.flow.FlowCollector

/** Collects the ropes the device screen's scan finds ([kind] 2): each new one joins the list. */
class ScanResultCollector(private val owner: MyDevicesViewModel, private val kind: Int) : FlowCollector<RopeDevice> {
    override suspend fun emit(value: RopeDevice) {
        owner.setState(StateReducer(value, 6))
    }
}
