/*
 * Drives a rope device's GATT connection from link-up through service lookup and enabling
 * notifications, writing each step into the shared RopeBleService (gatt, connectionState,
 * errorMessage, timeoutTask, the ready signals) and emitting ConnectionState values on the
 * producer channel. The normal order is CONNECTED, then a discovery result, then a CCCD write, and
 * then onDescriptorWrite marks CONNECTED. The abandoned flag links that CCCD write to its
 * descriptor callback. Most setup failures set ERROR and call gatt.disconnect(); the DISCONNECTED
 * callback that follows emits the final state, runs cleanup and closes the channel. Values from
 * reads and from notifications both go to handleNotification.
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
import kotlinx.coroutines.channels.ProducerScope

@SuppressLint("MissingPermission")
class RopeGattCallback(
    private val service: RopeBleService,
    private val callback: ProducerScope<ConnectionState>
) : BluetoothGattCallback() {

    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        when (newState) {
            BluetoothProfile.STATE_CONNECTED -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    // A repeated CONNECTED for the gatt already stored, once servicesReady is
                    // complete, returns here so setup is not redone and no second timeout task is
                    // posted.
                    if (service.gatt === gatt && service.servicesReady.isCompleted) {
                        Log.d("BluetoothRopeService", "忽略重复的 CONNECTED 回调")
                        return
                    }
                    service.gatt = gatt
                    service.completeServiceDiscovery(true)
                    Log.d("BluetoothRopeService", "GATT 连接成功")
                    // The current timeout task is cancelled before the field is replaced, so only
                    // the task posted next is held in timeoutTask.
                    service.cancelTimeout()
                    service.timeoutTask = TimeoutTask(1, service, gatt)
                    service.handler.post(service.timeoutTask!!)
                } else {
                    Log.e("BluetoothRopeService", "GATT 连接失败，status=$status")
                    // An earlier, more specific errorMessage is kept; the status-derived text only
                    // fills an empty one.
                    if (service.errorMessage.value.isNullOrEmpty()) {
                        service.errorMessage.value = GattConnectionHelper.describeConnectionStatus(status, null)
                    }
                    service.connectionState.value = ConnectionState.ERROR
                    // ERROR is sent before callback.close(), because once the channel is closed
                    // trySend no longer delivers.
                    callback.trySend(ConnectionState.ERROR)
                    gatt.close()
                    service.cleanup()
                    callback.close()
                }
            }
            BluetoothProfile.STATE_DISCONNECTED -> {
                Log.d("BluetoothRopeService", "GATT 连接断开, status=$status")
                // A drop during a reconnect attempt returns early without cleanup or closing the
                // channel, so the collector stays attached while the state remains CONNECTING.
                val wasConnecting = service.reconnecting
                    && service.connectionState.value == ConnectionState.CONNECTING
                if (wasConnecting) {
                    // 重连建连中断开：不进入 ERROR，保持 CONNECTING
                    service.gatt = null
                    service.cancelTimeout()
                    Log.w("BluetoothRopeService", "建连中断开 status=$status")
                    return
                }
                // Only a failing status while still CONNECTING counts as an error; a drop after
                // CONNECTED, or a GATT_SUCCESS disconnect, lands in the DISCONNECTED branch.
                val wasConnected = service.connectionState.value == ConnectionState.CONNECTING
                if (status != BluetoothGatt.GATT_SUCCESS && wasConnected) {
                    // 连接中断开：有错误描述的话显示，没有则用状态码兜底
                    if (service.errorMessage.value.isNullOrEmpty()) {
                        service.errorMessage.value = GattConnectionHelper.describeConnectionStatus(status, null)
                    }
                    service.connectionState.value = ConnectionState.ERROR
                    callback.trySend(ConnectionState.ERROR)
                } else if (service.connectionState.value == ConnectionState.ERROR) {
                    callback.trySend(ConnectionState.ERROR)
                } else {
                    // 正常断开或非建连阶段断开：不视为错误
                    service.connectionState.value = ConnectionState.DISCONNECTED
                    callback.trySend(ConnectionState.DISCONNECTED)
                }
                // Every outcome ends the session: state is released and the channel closed.
                service.cleanup()
                callback.close()
            }
        }
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        // The timeout task is cancelled first, whatever the discovery status.
        service.cancelTimeout()

        if (status == BluetoothGatt.GATT_SUCCESS) {
            Log.d("BluetoothRopeService", "服务发现成功")
            // Failures in this branch set ERROR and disconnect without closing anything; the
            // DISCONNECTED callback that follows emits ERROR, runs cleanup and closes the channel.
            val ctrl = service.controller ?: run {
                service.errorMessage.value = "品牌控制器未就绪"
                service.completeNotifyReady(false)
                service.connectionState.value = ConnectionState.ERROR
                gatt.disconnect()
                return
            }

            val readUuid = ctrl.readCharacteristicUuid
            val writeUuid = ctrl.writeCharacteristicUuid
            // From here `service` is the GATT service and the RopeBleService is this.service. The
            // first service holding the read characteristic is picked; otherwise the first holding
            // the write characteristic, which then fails for want of the read one.
            val service = gatt.services?.firstOrNull { svc ->
                svc.characteristics.any { it.uuid == readUuid }
            } ?: gatt.services?.firstOrNull { svc ->
                svc.characteristics.any { it.uuid == readUuid || it.uuid == writeUuid }
            }

            if (service == null) {
                Log.e("BluetoothRopeService", "未找到包含所需特征值的服务")
                // The message gives the total characteristic count but previews at most the first
                // 10 UUIDs, e.g. 23 found gives a count of 23 with ten shown.
                val discoveredChars = gatt.services?.flatMap { it.characteristics }?.map { it.uuid.toString() }.orEmpty()
                val preview = discoveredChars.take(10).joinToString(", ")
                this.service.errorMessage.value = "未找到包含所需特征值的服务（read(TX)=$readUuid, write(RX)=$writeUuid；已发现特征数=${discoveredChars.size}；示例[$preview]）"
                this.service.completeNotifyReady(false)
                this.service.connectionState.value = ConnectionState.ERROR
                gatt.disconnect()
                return
            }

            // This can be null only when the service came from the write-UUID fallback.
            val readChar = service.characteristics.firstOrNull { it.uuid == readUuid }
            if (readChar == null) {
                this.service.errorMessage.value = "未找到 TX 特征值: $readUuid"
                this.service.completeNotifyReady(false)
                this.service.connectionState.value = ConnectionState.ERROR
                gatt.disconnect()
                return
            }

            val cccd = readChar.getDescriptor(BleUuids.clientConfigUuid)
            if (cccd == null) {
                // 无 CCCD：无法写描述符确认，直接标已连接并就绪
                Log.w("BluetoothRopeService", "无 CCCD，跳过 Notify 确认并直接标已连接")
                gatt.setCharacteristicNotification(readChar, true)
                this.service.connectionState.value = ConnectionState.CONNECTED
                this.service.completeNotifyReady(true)
                callback.trySend(ConnectionState.CONNECTED)
                Log.d("BluetoothRopeService", "设备连接成功: ${this.service.device?.getDisplayName()}")
                return
            }

            gatt.setCharacteristicNotification(readChar, true)
            cccd.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            // The flag is set before writeDescriptor is issued so it is already in place when
            // onDescriptorWrite runs; that callback, not this method, marks CONNECTED.
            this.service.abandoned = true
            if (!gatt.writeDescriptor(cccd)) {
                // The flag is cleared on a rejected write so a later descriptor callback is not
                // taken as the end of the connect.
                this.service.abandoned = false
                this.service.errorMessage.value = "写入 Notify CCCD 被拒绝"
                this.service.completeNotifyReady(false)
                this.service.connectionState.value = ConnectionState.ERROR
                gatt.disconnect()
                return
            }
            Log.d("BluetoothRopeService", "已发起 Notify CCCD 写入，等待回调后再标 CONNECTED")
        } else {
            Log.e("BluetoothRopeService", "服务发现失败，状态: $status")
            this.service.errorMessage.value = "服务发现失败，status=$status"
            this.service.completeNotifyReady(false)
            this.service.connectionState.value = ConnectionState.ERROR
            callback.trySend(ConnectionState.ERROR)
            // Unlike the failures above, this branch closes gatt and the channel itself instead of
            // waiting for a DISCONNECTED callback.
            gatt.close()
            this.service.cleanup()
            callback.close()
        }
    }

    override fun onCharacteristicRead(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    ) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            val data = characteristic.value
            if (data != null && data.isNotEmpty()) {
                Log.d("BluetoothRopeService", "读取数据成功: ${data.contentToString()}")
                // Read results go to the same handler as notifications; null or empty values are
                // dropped.
                service.handleNotification(data)
            }
        } else {
            Log.e("BluetoothRopeService", "读取特征值失败，状态: $status")
        }
    }

    override fun onCharacteristicWrite(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    ) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Log.d("BluetoothRopeService", "写入特征值成功")
        } else {
            Log.e("BluetoothRopeService", "写入特征值失败，状态: $status")
        }
    }

    override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        val data = characteristic.value
        if (data != null && data.isNotEmpty()) {
            // The isLoggable guard keeps contentToString from building a string for every packet
            // unless verbose logging is on.
            if (Log.isLoggable("BluetoothRopeService", Log.VERBOSE)) {
                Log.v("BluetoothRopeService", "RX: ${data.contentToString()}")
            }
            service.handleNotification(data)
        }
    }

    override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
        val charUuid = descriptor.characteristic.uuid
        // The flag is read and cleared in one step, so only the first descriptor callback after
        // the CCCD write completes the connect; any other callback just logs its result.
        val hasPendingConnect = service.abandoned.also { service.abandoned = false }
        if (!hasPendingConnect) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d("BluetoothRopeService", "描述符写入成功: $charUuid")
            } else {
                Log.e("BluetoothRopeService", "描述符写入失败: char=$charUuid, status=$status")
            }
            return
        }
        if (status != BluetoothGatt.GATT_SUCCESS) {
            Log.e("BluetoothRopeService", "Notify CCCD 写入失败: char=$charUuid, status=$status")
            this.service.errorMessage.value = "开启 Notify 失败 (status=$status)"
            this.service.completeNotifyReady(false)
            this.service.connectionState.value = ConnectionState.ERROR
            // ERROR is sent here before disconnecting; the DISCONNECTED callback then finds the
            // state is ERROR, sends it again, cleans up and closes the channel.
            callback.trySend(ConnectionState.ERROR)
            gatt.disconnect()
            return
        }

        Log.d("BluetoothRopeService", "Notify CCCD 写入成功: $charUuid")
        this.service.connectionState.value = ConnectionState.CONNECTED
        this.service.completeNotifyReady(true)
        callback.trySend(ConnectionState.CONNECTED)
        Log.d("BluetoothRopeService", "设备连接成功: ${this.service.device?.getDisplayName()}")
    }
}
