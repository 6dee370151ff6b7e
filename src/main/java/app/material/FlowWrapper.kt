package app.material

import app.devices.MyDevicesViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The battery levels of [upstream] that are known while [viewModel] shows a connected rope ([kind] 1). */
class FlowWrapper(
    private val upstream: Flow<Int?>,
    private val viewModel: MyDevicesViewModel,
    private val kind: Int,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect { level -> if (level != null && viewModel.state.value.isConnected) collector.emit(level) }
    }
}
