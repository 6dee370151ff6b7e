/*
 * Runs one Bluetooth LE scan as the body of a channel producer. It stores the scanner, callback
 * and scanning flag on the shared RopeBleService. RopeScanCallback then sends ropes into the
 * producer until the collector stops.
 */
package app.task

import android.annotation.SuppressLint
import android.bluetooth.le.ScanSettings
import app.ble.KindedAction
import app.ble.RopeBleService
import app.ble.RopeScanCallback
import app.device.RopeDevice
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.coroutines.Continuation

/**
 * Producer of the rope scan (R8 lambda group, [kind] 4): an LE scan that sends each rope whose
 * name starts with [namePrefix] (any name when null) once, until the collector stops.
 */
@SuppressLint("MissingPermission")
class MultiStageLambda(
    private val manager: RopeBleService,
    private val namePrefix: String?,
    private val continuation: Continuation<*>?,
    private val kind: Int
) : suspend (ProducerScope<RopeDevice>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<RopeDevice>) {
        // With no adapter, or Bluetooth off, there is no LE scanner, and the channel is closed
        // with an error instead.
        val scanner = manager.adapter?.bluetoothLeScanner
        if (scanner == null) {
            scope.close(Exception("蓝牙未开启"))
            return
        }
        // Stops any earlier scan before the manager's callback is replaced, so only one scan feeds
        // the manager.
        manager.stopScan()
        val callback = RopeScanCallback(LinkedHashSet(), namePrefix, scope, manager)
        manager.scanner = scanner
        manager.scanCallback = callback
        manager.scanning = true
        try {
            scanner.startScan(
                null,
                ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(),
                callback
            )
        } catch (e: SecurityException) {
            // Rolls back the scan state set above, so the manager does not report a scan that
            // never started.
            manager.scanning = false
            manager.scanCallback = null
            scope.close(e)
            return
        }
        // Suspends until the collector cancels or the channel closes, then runs KindedAction kind
        // 1 on the manager.
        scope.awaitClose { KindedAction(manager, 1).invoke() }
    }
}
