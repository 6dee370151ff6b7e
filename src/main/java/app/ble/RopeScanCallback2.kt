/*
 * Scan callback that turns BLE advertisements into jump-rope handle entries for
 * RenleRiaBleManager. Each address is handled at most once, addresses with existing sessions are
 * skipped, and only brands the registry accepts as handles are added to sessionsFlow; a scan
 * failure clears the owner's scanning state and publishes the error code.
 */
package app.ble

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.util.Log

import app.device.RopeDevice
import com.obbedex.jump.data.bluetooth.brand.RopeBrandRegistry

import kotlinx.coroutines.flow.update

/**
 * RenleRiaBleManager 的扫描回调：按品牌过滤手柄并记录扫描结果。
 */
internal class RopeScanCallback2(
    private val seenAddresses: LinkedHashSet<String>,
    private val owner: RenleRiaBleManager
) : ScanCallback() {

    override fun onScanResult(callbackType: Int, result: ScanResult) {
        val device = result.device
        val address = device.address!!
        // Marks the address as seen before any filtering, so a device that is rejected here is not
        // re-examined on later advertisements while the set is kept.
        if (!seenAddresses.add(address)) return
        if (owner.sessions.containsKey(address)) return

        val name = device.name ?: result.scanRecord?.deviceName ?: ""
        // Only the first advertised service UUID is passed to brand identification.
        val serviceUuid = result.scanRecord?.serviceUuids?.firstOrNull()?.uuid
        val brand = RopeBrandRegistry.identifyBrand(name, serviceUuid)
        if (brand == null || !RopeBrandRegistry.isJumpRopeHandle(brand)) return

        val ropeDevice = RopeDevice(
            device = device,
            name = name,
            address = address,
            rssi = result.rssi,
            brand = brand,
            serviceUuids = result.scanRecord?.serviceUuids?.map { it.uuid.toString() } ?: emptyList()
        )
        // Appends only if the list has no entry with this address yet.
        owner.sessionsFlow.update { list ->
            if (list.any { it.address == address }) list else list + ropeDevice
        }
        Log.d("RenleRiaBle", "扫到手柄: ${ropeDevice.getDisplayName()} [${brand.id}]")
    }

    override fun onScanFailed(errorCode: Int) {
        Log.e("RenleRiaBle", "扫描失败 errorCode=$errorCode")
        owner.scanning = false
        owner.scanCallback = null
        owner.scanStateFlow.update {
            it.copy(isScanning = false, errorMessage = "扫描失败 ($errorCode)")
        }
    }
}
