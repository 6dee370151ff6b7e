/*
 * Feeds rope samples from the BLE service into a SessionSampleCollector. The collector is built
 * from the mode config, jump counter, timer, scanner, payload and nine screen states, and variant
 * selects its behaviour.
 */
package app.galdelin

import androidx.compose.runtime.MutableState
import app.ble.RopeBleService
import app.rope.RopeData
import app.scanner.DeviceScanner
import kotlinx.coroutines.flow.collectLatest

@Suppress("UNCHECKED_CAST")
internal suspend fun launchModeJob(
    variant: Int,
    repository: RopeBleService,
    connection: ModeConfig,
    session: JumpCounter,
    deviceFlag: MutableState<Boolean>,
    pollIntervalMs: Int,
    scanner: DeviceScanner,
    payload: ByteArray?,
    timer: ModeTimer,
    state1: MutableState<*>,
    state2: MutableState<*>,
    state3: MutableState<*>,
    state4: MutableState<*>,
    state5: MutableState<*>,
    state6: MutableState<*>,
    state7: MutableState<*>,
    state8: MutableState<*>,
    state9: MutableState<*>
) {
    // collectLatest cancels a handler that is still running when a newer sample arrives. The
    // unchecked cast passes the collector, built with a null slot before variant, as the handler.
    repository.lastSampleView.collectLatest(SessionSampleCollector(connection, session, deviceFlag, pollIntervalMs, scanner, payload, timer, state1, state2, state3, state4, state5, state6, state7, state8, state9, null, variant) as suspend (RopeData?) -> Unit)
}
