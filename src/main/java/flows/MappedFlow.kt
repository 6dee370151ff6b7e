package flows

import app.ble.ConnectionState
import app.rope.RopeData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The values of [upstream] the device screen waits for ([kind] 2: rope samples that carry the
 * firmware version; 3: the connection state once connected).
 */
class MappedFlow<T>(private val upstream: Flow<T>, private val kind: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect { value -> if (wanted(value)) collector.emit(value) }
    }

    private fun wanted(value: T): Boolean = when (kind) {
        2 -> (value as RopeData?)?.extraData?.containsKey("firmwareVersion") == true
        else -> value == ConnectionState.CONNECTED
    }
}
