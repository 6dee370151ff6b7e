/*
 * Collects the BLE service's connection-state stream and drops consecutive repeats. Each new state
 * goes to a DisconnectSaveCollector, which is built from the session, timer, scanner and the
 * screen's mutable states.
 */
package app.galdelin

import androidx.compose.runtime.MutableState
import app.ble.RopeBleService
import app.scanner.DeviceScanner
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal suspend fun collectStatesJob(
    repository: RopeBleService,
    isActive: MutableState<Boolean>,
    count: MutableState<Int>,
    duration: MutableState<Int>,
    scanner: DeviceScanner,
    session: JumpCounter,
    mode: String,
    targetCount: MutableState<Int?>,
    targetDuration: MutableState<Int?>,
    startTime: MutableState<Long?>,
    timer: ModeTimer,
    onStatus: (Any?) -> Any?,
    onDone: () -> Unit,
    handled: MutableState<Boolean>
) {
    // The identity map changes nothing. With distinctUntilChanged, DISCONNECTED, DISCONNECTED,
    // CONNECTING reaches the collector twice. The call suspends until the stream ends or the
    // coroutine is cancelled.
    repository.connectionStateView
        .map { it }
        .distinctUntilChanged()
        .collect(CollectStatesSnapshot(isActive, count, duration, scanner, repository, session, mode, targetCount, targetDuration, startTime, timer, onStatus, onDone, handled))
}

/** The save-on-drop collector under the name the connection-state job gives it. */
typealias CollectStatesSnapshot = DisconnectSaveCollector
