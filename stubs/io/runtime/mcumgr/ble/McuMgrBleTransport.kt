// Stand-in for Nordic's McuMgr library (io.runtime.mcumgr, not served by Maven Central here): the
// Bluetooth LE transport of the SMP protocol. It opens its own GATT link to the device, enables
// notifications on the SMP characteristic, asks for the MTU it was given and exchanges SMP frames
// (8-byte header: op, flags, length, group, sequence, command id; then the payload) matched by
// sequence number. Plain stand-in, written from the app's callers; the stand-in rope
// (stubs/rope/StandInRope.kt) answers it.
package io.runtime.mcumgr.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import io.runtime.mcumgr.exception.McuMgrException
import java.util.UUID

@SuppressLint("MissingPermission")
class McuMgrBleTransport(private val context: Context, private val device: BluetoothDevice) {

    private var initialMtu = DEFAULT_MTU

    /** The MTU agreed with the device; chunk sizes follow it. */
    var mtu = DEFAULT_MTU
        private set

    private var gatt: BluetoothGatt? = null
    private var smp: BluetoothGattCharacteristic? = null
    private var onReady: (() -> Unit)? = null
    private var onFailure: ((McuMgrException) -> Unit)? = null
    private var onDisconnected: (() -> Unit)? = null
    private var sequence = 0
    private val pending = HashMap<Int, (McuMgrException?, ByteArray) -> Unit>()

    fun setInitialMtu(mtu: Int) {
        initialMtu = mtu
    }

    fun requestConnPriority(priority: Int) {
        gatt?.requestConnectionPriority(priority)
    }

    /** Connects (again) to the device; [onReady] runs once SMP frames can be sent. */
    fun connect(onReady: () -> Unit, onFailure: (McuMgrException) -> Unit, onDisconnected: () -> Unit) {
        this.onReady = onReady
        this.onFailure = onFailure
        this.onDisconnected = onDisconnected
        gatt?.close()
        gatt = device.connectGatt(context, false, callback)
    }

    /** Sends one request; [onResponse] gets the response payload or the error that ended it. */
    fun send(group: Int, commandId: Int, payload: ByteArray, onResponse: (McuMgrException?, ByteArray) -> Unit) {
        val characteristic = smp
        val link = gatt
        if (characteristic == null || link == null) {
            onResponse(McuMgrException("Transport not connected"), ByteArray(0))
            return
        }
        val seq = sequence++ and 0xFF
        // Every request goes out with op 2 (write) and flags 0, so this stub sends no read
        // requests. The length and group fields are packed big-endian, high byte first.
        val frame = byteArrayOf(
            OP_WRITE.toByte(), 0,
            (payload.size shr 8).toByte(), payload.size.toByte(),
            (group shr 8).toByte(), group.toByte(),
            seq.toByte(), commandId.toByte(),
        ) + payload
        pending[seq] = onResponse
        @Suppress("DEPRECATION")
        characteristic.value = frame
        characteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
        @Suppress("DEPRECATION")
        if (!link.writeCharacteristic(characteristic)) {
            pending.remove(seq)
            onResponse(McuMgrException("SMP write failed"), ByteArray(0))
        }
    }

    /** Largest payload one frame can carry at the current MTU. */
    fun maxPayload(): Int = mtu - ATT_HEADER - SMP_HEADER

    fun release() {
        onReady = null
        onFailure = null
        onDisconnected = null
        failPending(McuMgrException("Transport released"))
        gatt?.disconnect()
        gatt?.close()
        gatt = null
        smp = null
    }

    private fun failPending(error: McuMgrException) {
        val handlers = pending.values.toList()
        pending.clear()
        handlers.forEach { it(error, ByteArray(0)) }
    }

    private val callback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (gatt !== this@McuMgrBleTransport.gatt) return
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices()
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                smp = null
                this@McuMgrBleTransport.gatt = null
                gatt.close()
                failPending(McuMgrException("Device disconnected"))
                onDisconnected?.invoke()
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            val characteristic = gatt.getService(SMP_SERVICE_UUID)?.getCharacteristic(SMP_CHARACTERISTIC_UUID)
            if (characteristic == null) {
                onFailure?.invoke(McuMgrException("Device does not support SMP"))
                return
            }
            smp = characteristic
            gatt.setCharacteristicNotification(characteristic, true)
            val cccd = characteristic.getDescriptor(CLIENT_CONFIG_UUID)
            @Suppress("DEPRECATION")
            cccd.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            @Suppress("DEPRECATION")
            gatt.writeDescriptor(cccd)
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            if (descriptor.uuid == CLIENT_CONFIG_UUID && descriptor.characteristic.uuid == SMP_CHARACTERISTIC_UUID) {
                gatt.requestMtu(initialMtu)
            }
        }

        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
            if (status == BluetoothGatt.GATT_SUCCESS) this@McuMgrBleTransport.mtu = mtu
            // onReady runs even when the MTU request fails. In that case mtu keeps its previous
            // value, which is 23 on a fresh instance.
            onReady?.invoke()
        }

        @Deprecated("Deprecated in Java")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            @Suppress("DEPRECATION")
            onCharacteristicChanged(gatt, characteristic, characteristic.value)
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
            if (characteristic.uuid != SMP_CHARACTERISTIC_UUID || value.size < SMP_HEADER) return
            // A reply is matched to its handler by the sequence byte alone, so its op, group and
            // command id are never checked. The payload after the 8-byte header is handed back as
            // raw bytes rather than decoded from CBOR, which SMP payloads use.
            val handler = pending.remove(value[6].toInt() and 0xFF) ?: return
            handler(null, value.copyOfRange(SMP_HEADER, value.size))
        }
    }

    companion object {
        val SMP_SERVICE_UUID: UUID = UUID.fromString("8d53dc1d-1db7-4cd3-868b-8a527460aa84")
        val SMP_CHARACTERISTIC_UUID: UUID = UUID.fromString("da2e7828-fbce-4e01-ae9e-261174997c48")
        private val CLIENT_CONFIG_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        const val OP_WRITE = 2
        const val OP_WRITE_RSP = 3
        const val GROUP_OS = 0
        const val GROUP_IMAGE = 1
        const val ID_OS_RESET = 5
        const val ID_IMAGE_STATE = 0
        const val ID_IMAGE_UPLOAD = 1
        const val SMP_HEADER = 8
        private const val ATT_HEADER = 3
        private const val DEFAULT_MTU = 23
    }
}
