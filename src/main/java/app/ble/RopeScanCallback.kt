/*
 * Turns BLE scan results into RopeDevice values on a producer channel, using the caller's
 * seenAddresses set so each address is emitted at most once per set. Each result must pass a
 * case-insensitive name-prefix filter; it then gets a brand from its name and first advertised
 * service UUID, and is sent. Batch results take the same path. A scan failure clears the service's
 * scanning state and closes the channel with an error.
 */
package app.ble

import android.annotation.SuppressLint
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.util.Log
import app.device.RopeDevice
import com.obbedex.jump.data.bluetooth.brand.RopeBrandRegistry
import kotlinx.coroutines.channels.ProducerScope

@SuppressLint("MissingPermission")
class RopeScanCallback(
    private val seenAddresses: LinkedHashSet<String>,
    private val nameFilter: String?,
    private val callback: ProducerScope<RopeDevice>,
    private val service: RopeBleService
) : ScanCallback() {
    override fun onScanResult(callbackType: Int, result: ScanResult) {
        val bleDevice = result.device
        val addr = bleDevice.address

        if (addr in seenAddresses) {
            return
        }

        // The platform device name wins; the scan record name is used only when that is null.
        val name = bleDevice.name ?: result.scanRecord?.deviceName.orEmpty()
        if (nameFilter != null && !name.startsWith(nameFilter, ignoreCase = true)) {
            return
        }

        // The address is recorded only after the filter passes, so a rejected device is checked
        // again on later results.
        seenAddresses.add(addr)

        val serviceUuidStrings = result.scanRecord?.serviceUuids?.map { it.uuid.toString() } ?: emptyList()
        val serviceUuid = result.scanRecord?.serviceUuids?.firstOrNull()?.uuid

        val identifiedBrand = RopeBrandRegistry.identifyBrand(name, serviceUuid)

        val device = RopeDevice(
            device = bleDevice,
            name = name,
            address = addr,
            rssi = result.rssi,
            brand = identifiedBrand,
            serviceUuids = serviceUuidStrings
        )

        val brandInfo = identifiedBrand?.let { " [${it.displayName}]" }.orEmpty()
        Log.d("BluetoothRopeService", "扫描到设备: ${device.getDisplayName()}, RSSI: ${result.rssi}$brandInfo")
        callback.trySend(device)
    }

    override fun onBatchScanResults(results: List<ScanResult>) {
        results.forEach { onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, it) }
    }

    override fun onScanFailed(errorCode: Int) {
        val failureMessage = when (errorCode) {
            1 -> "扫描失败：扫描功能内部错误"
            2 -> "扫描失败：应用注册失败，请稍后重试或重启蓝牙"
            3 -> "扫描失败：扫描功能不支持"
            4 -> "扫描失败：应用无法启动扫描，请检查权限"
            else -> "扫描失败，错误代码: $errorCode"
        }

        Log.e("BluetoothRopeService", "$failureMessage (错误代码: $errorCode)")
        service.scanning = false
        service.scanCallback = null
        // Closing with an exception makes the collector fail with failureMessage instead of ending
        // normally.
        callback.close(Exception(failureMessage))
    }
}
