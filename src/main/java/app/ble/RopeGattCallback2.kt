/*
 * Receives GATT events for a RopeDeviceConnection and moves it from a linked device through
 * service discovery and enabling notifications to CONNECTED. On connect it records the gatt,
 * completes the connect wait and posts a TimeoutTask on the owner's main handler, which
 * onServicesDiscovered removes. Discovery finds the read characteristic and writes its
 * notification descriptor; the owner's closing flag marks that write as pending so
 * onDescriptorWrite acts only on it. Every failure sets owner.errorMessage and then calls
 * owner.handleGattFailure, and notification bytes go to owner.handleNotification.
 */
package app.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.util.Log
import app.task.TimeoutTask

internal class RopeGattCallback2(private val owner: RopeDeviceConnection) : BluetoothGattCallback() {
    @SuppressLint("MissingPermission")
    override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) {
        when (newState) {
            BluetoothProfile.STATE_CONNECTED -> {
                // A connected state reported with a non-success status is treated as a failed
                // connection.
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    owner.errorMessage = GattConnectionHelper.describeConnectionStatus(status, owner.nameProvider())
                    owner.handleGattFailure(g)
                    return
                }
                val addr = owner.address
                // A repeated connected event for the same gatt after the connect wait has
                // completed is ignored, so the timeout task is not posted twice.
                if (owner.gatt === g && owner.connectWait.isCompleted) return
                owner.gatt = g
                owner.resetConnectWait(success = true)
                // A rejected or throwing priority request is only logged; the connection
                // continues.
                try {
                    val accepted = g.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
                    Log.d("RenleRiaBle", "requestConnectionPriority HIGH $addr accepted=$accepted")
                } catch (e: Exception) {
                    Log.w("RenleRiaBle", "requestConnectionPriority failed $addr", e)
                }
                // Any earlier timeout is removed before the new one is posted, so at most one
                // stays pending.
                owner.timeoutRunnable?.let(owner.mainHandler::removeCallbacks)
                owner.timeoutRunnable = TimeoutTask(2, owner, g).also(owner.mainHandler::post)
            }

            BluetoothProfile.STATE_DISCONNECTED -> {
                Log.d("RenleRiaBle", "断开 ${owner.address} status=$status")
                // A disconnect during CONNECTING fails both the connect and write waits, so code
                // waiting on them stops.
                if (owner.state == ConnectionState.CONNECTING) {
                    owner.errorMessage = GattConnectionHelper.describeConnectionStatus(status, owner.nameProvider())
                    owner.resetConnectWait(success = false)
                    owner.resetWriteWait(success = false)
                }
                val phase = owner.store()
                // During Countdown or Running the first disconnect sets ready and logs; a later
                // one finds ready already true and does not log again.
                if ((phase == GamePhase.Countdown || phase == GamePhase.Running) && !owner.ready) {
                    owner.ready = true
                    Log.w("RenleRiaBle", "比赛中断线，本局作废 ${owner.address} phase=$phase")
                }
                owner.state = ConnectionState.DISCONNECTED
                owner.stateListener(owner.buildState())
                try {
                    g.close()
                } catch (_: Exception) {}
                // The field is cleared only if it still holds this gatt, so a newer connection's
                // gatt is kept.
                if (owner.gatt === g) owner.gatt = null
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun onServicesDiscovered(g: BluetoothGatt, status: Int) {
        // The pending timeout is removed whether discovery succeeded or failed.
        owner.timeoutRunnable?.let(owner.mainHandler::removeCallbacks)
        owner.timeoutRunnable = null
        if (status != BluetoothGatt.GATT_SUCCESS) {
            owner.errorMessage = GattConnectionHelper.describeConnectionStatus(status, "服务发现失败")
            owner.handleGattFailure(g)
            return
        }
        val targetRead = owner.controller.readCharacteristicUuid
        val targetWrite = owner.controller.writeCharacteristicUuid
        // The first service holding the read characteristic is used; otherwise the first holding
        // the write characteristic.
        val service = g.services?.firstOrNull { s ->
            s.characteristics.any { it.uuid == targetRead }
        } ?: g.services?.firstOrNull { s ->
            s.characteristics.any { it.uuid == targetRead || it.uuid == targetWrite }
        }
        if (service == null) {
            owner.errorMessage = "未找到跳绳服务"
            owner.handleGattFailure(g)
            return
        }
        // When the service was matched only by the write UUID, the read characteristic is missing
        // here and the connection fails.
        val rx = service.characteristics.firstOrNull { it.uuid == targetRead }
        if (rx == null) {
            owner.errorMessage = "未找到 TX 特征"
            owner.handleGattFailure(g)
            return
        }
        val cccd = rx.getDescriptor(RenleRiaBleManager.SERVICE_CCCD_UUID)
        // Notification is enabled locally first; if the characteristic has no descriptor, the
        // connection counts as CONNECTED at once without a descriptor write.
        g.setCharacteristicNotification(rx, true)
        if (cccd == null) {
            owner.state = ConnectionState.CONNECTED
            owner.resetWriteWait(success = true)
            owner.stateListener(owner.buildState())
            return
        }
        cccd.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        // Set before the write so onDescriptorWrite recognises it, and cleared again if the stack
        // refuses to start the write.
        owner.closing = true
        val started = g.writeDescriptor(cccd)
        if (!started) {
            owner.closing = false
            owner.errorMessage = "写入 Notify CCCD 被拒绝"
            owner.handleGattFailure(g)
        }
    }

    override fun onDescriptorWrite(g: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
        // Descriptor write results that this class did not start are ignored.
        if (!owner.closing) return
        owner.closing = false
        if (status != BluetoothGatt.GATT_SUCCESS) {
            owner.errorMessage = GattConnectionHelper.describeConnectionStatus(status, "开启数据通知失败")
            owner.handleGattFailure(g)
            return
        }
        owner.state = ConnectionState.CONNECTED
        owner.resetWriteWait(success = true)
        owner.stateListener(owner.buildState())
        Log.d("RenleRiaBle", "已连接 ${owner.displayName} ${owner.address}")
    }

    @Suppress("OVERRIDE_DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onCharacteristicChanged(g: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        // Android versions before 13 call this overload, which drops a null value; newer versions
        // call the overload that receives the value directly.
        owner.handleNotification(characteristic.value ?: return)
    }

    override fun onCharacteristicChanged(g: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        owner.handleNotification(value)
    }
}
