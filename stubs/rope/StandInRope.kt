// Stand-in rope (test and start support, not app code): a plain smart jump rope on Robolectric's
// Bluetooth shadows. It advertises a brand's name and service to the phone's LE scanner, accepts
// the app's GATT connection, takes the commands written to the brand's write characteristic and
// answers on the read characteristic (notifications through the CCCD) with the frames that
// brand's rope sends. It counts jumps while started. Several ropes can stand at once, each under
// its own address. The phone's Bluetooth must be on (ShadowBluetoothAdapter.setEnabled(true));
// like a real device it refuses a GATT connection without the BLUETOOTH_CONNECT permission.
// A Longhua rope also serves the SMP service of MCUboot firmware upgrades (the McuMgr stand-in in
// stubs/io/runtime/mcumgr talks to it): it stores an uploaded image, marks it for test, swaps it in
// on reset (its version becomes the one in the image header) and confirms it.
package rope

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.shadows.ShadowBluetoothLeScanner

class StandInRope(
    val protocol: Protocol,
    val address: String,
    val name: String = protocol.advertisedName,
) {
    /**
     * The two rope firmwares. Mumu: one command byte (01 start, 02 stop, 03 reset, 04 the timed or
     * counted start, whose target the app's side keeps) and a 4-byte frame (count, seconds; 16-bit
     * little-endian). Longhua: `01 0m` + 4-byte parameter
     * starts mode m (1 free, 2 timed in ms, 3 counted; `01 01` ends a running session), `FF 01`
     * pauses, `FF 02` continues, `01 05` asks the firmware version; 18-byte status frames.
     */
    enum class Protocol(val advertisedName: String, val serviceUuid: UUID, val readUuid: UUID, val writeUuid: UUID) {
        MUMU(
            "Mumu",
            UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
            UUID.fromString("0000fff3-0000-1000-8000-00805f9b34fb"),
            UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb"),
        ),
        LONGHUA(
            "ROPE SKIP",
            UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"),
            UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e"),
            UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"),
        ),
    }

    /** Battery percent the Longhua frames report. */
    var battery = 86

    /** Firmware version number the `01 05` reply carries: 160 reads as "1.6.0". */
    var firmwareVersion = 160

    /** True once the running firmware image is confirmed (false between an upgrade's reset and confirm). */
    var imageConfirmed = true
        private set

    private var upload = ByteArray(0)
    private var uploaded = 0
    private var testImage: ByteArray? = null
    private var runningImage: ByteArray? = null

    /** Every command written to the rope, in order. */
    val received = mutableListOf<ByteArray>()

    var count = 0
        private set
    var running = false
        private set
    var paused = false
        private set
    private var mode = 1
    private var param = 0L
    private var elapsedBeforeMs = 0L
    private var resumedAtMs = 0L
    private var switchedOn = true

    private val handler = Handler(Looper.getMainLooper())
    private val links = mutableListOf<Link>()
    private val tick = object : Runnable {
        override fun run() {
            if (!running || paused) return
            if (mode == 2 && elapsedMs() >= param) finish()
            report()
            if (running) handler.postDelayed(this, 1000)
        }
    }

    /** True while the app has a link with notifications on. */
    val isConnected: Boolean get() = links.any { it.connected && it.notifying }

    /** Puts the rope in range of the phone: its advertisement reaches every later LE scan. */
    fun placeNearby(context: Context): StandInRope {
        val adapter: BluetoothAdapter = context.getSystemService(BluetoothManager::class.java).adapter
        val device = adapter.getRemoteDevice(address)
        val shadowDevice = Shadow.extract<ShadowBluetoothDevice>(device)
        shadowDevice.setName(name)
        shadowDevice.setShouldThrowSecurityExceptions(true)
        shadowDevice.setGattConnectionInterceptor { gatt -> onNewGattConnection(gatt) }
        val scanner = checkNotNull(adapter.bluetoothLeScanner) { "Bluetooth is off" }
        val record = ScanRecord.parseFromBytes(advertisement())
        Shadow.extract<ShadowBluetoothLeScanner>(scanner)
            .addScanResult(ScanResult(device, record, -55, SystemClock.elapsedRealtimeNanos()))
        return this
    }

    /** The user jumps: counted only while a session runs and is not paused. */
    fun jump(times: Int = 1) {
        repeat(times) {
            if (running && !paused) {
                count++
                if (mode == 3 && count >= param) finish()
            }
        }
        report()
    }

    /** Powers the rope off: open links drop and new connections are not answered. */
    fun switchOff() {
        switchedOn = false
        links.filter { it.connected }.forEach {
            Shadow.extract<ShadowBluetoothGatt>(it.gatt).notifyDisconnection(address)
        }
    }

    /** Powers the rope on again: it answers new connections. */
    fun switchOn() {
        switchedOn = true
    }

    private fun onNewGattConnection(gatt: BluetoothGatt) {
        val shadowGatt = Shadow.extract<ShadowBluetoothGatt>(gatt)
        val service = BluetoothGattService(protocol.serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val read = BluetoothGattCharacteristic(
            protocol.readUuid,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY or BluetoothGattCharacteristic.PROPERTY_READ,
            BluetoothGattCharacteristic.PERMISSION_READ,
        )
        read.addDescriptor(
            BluetoothGattDescriptor(
                CLIENT_CONFIG_UUID,
                BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE,
            )
        )
        val write = BluetoothGattCharacteristic(
            protocol.writeUuid,
            BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
            BluetoothGattCharacteristic.PERMISSION_WRITE,
        )
        service.addCharacteristic(read)
        service.addCharacteristic(write)
        shadowGatt.addDiscoverableService(service)
        shadowGatt.allowCharacteristicNotification(read)
        val link = Link(gatt, shadowGatt.gattCallback, read)
        if (protocol == Protocol.LONGHUA) {
            val smpService = BluetoothGattService(SMP_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY)
            val smp = BluetoothGattCharacteristic(
                SMP_CHARACTERISTIC_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE,
            )
            smp.addDescriptor(
                BluetoothGattDescriptor(
                    CLIENT_CONFIG_UUID,
                    BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE,
                )
            )
            smpService.addCharacteristic(smp)
            shadowGatt.addDiscoverableService(smpService)
            shadowGatt.allowCharacteristicNotification(smp)
            link.smp = smp
        }
        shadowGatt.setGattCallback(link)
        links += link
        // The link comes up a moment after connectGatt returns, as on a phone.
        handler.post { if (switchedOn) shadowGatt.notifyConnection(address) }
    }

    private fun receive(command: ByteArray) {
        received += command
        if (command.isEmpty()) return
        when (protocol) {
            Protocol.MUMU -> when (command[0].toInt()) {
                1, 4 -> if (!running) begin(1, 0L, keepCount = true)
                2 -> finish()
                3 -> {
                    finish()
                    count = 0
                    elapsedBeforeMs = 0L
                }
            }
            Protocol.LONGHUA -> {
                if (command.size < 2) return
                val value = if (command.size >= 6) u32(command, 2) else 0L
                when ((command[0].toInt() and 0xFF) shl 8 or (command[1].toInt() and 0xFF)) {
                    0x0101 -> if (running && !paused) finish() else begin(1, 0L, keepCount = false)
                    0x0102 -> begin(2, value, keepCount = false)
                    0x0103 -> begin(3, value, keepCount = false)
                    0x0105 -> {
                        send(byteArrayOf(0x01, 0x05) + le32(firmwareVersion.toLong()))
                        return
                    }
                    0xFF01 -> if (running && !paused) {
                        elapsedBeforeMs = elapsedMs()
                        paused = true
                    }
                    0xFF02 -> if (running && paused) {
                        paused = false
                        resumedAtMs = SystemClock.uptimeMillis()
                        handler.postDelayed(tick, 1000)
                    }
                }
            }
        }
        report()
    }

    /** One SMP request (8-byte header, then the payload); the response goes back on the same link. */
    private fun receiveSmp(link: Link, frame: ByteArray) {
        if (frame.size < 8) return
        val group = (frame[4].toInt() and 0xFF) shl 8 or (frame[5].toInt() and 0xFF)
        val id = frame[7].toInt() and 0xFF
        val payload = ByteBuffer.wrap(frame, 8, frame.size - 8).slice()
        val response = when {
            group == 1 && id == 1 -> {
                val offset = payload.int
                val total = payload.int
                if (offset == 0) {
                    upload = ByteArray(total)
                    uploaded = 0
                }
                if (offset == uploaded && offset + payload.remaining() <= upload.size) {
                    payload.get(upload, offset, payload.remaining())
                    uploaded = offset + (frame.size - 16)
                }
                byteArrayOf(0) + ByteBuffer.allocate(4).putInt(uploaded).array()
            }
            group == 1 && id == 0 -> {
                val confirm = payload.get().toInt() == 1
                val hash = ByteArray(payload.remaining()).also { payload.get(it) }
                when {
                    !confirm && uploaded == upload.size && hash.contentEquals(sha256(upload)) -> {
                        testImage = upload
                        byteArrayOf(0)
                    }
                    confirm && runningImage?.let { hash.contentEquals(sha256(it)) } == true -> {
                        imageConfirmed = true
                        byteArrayOf(0)
                    }
                    else -> byteArrayOf(3)
                }
            }
            group == 0 && id == 5 -> {
                handler.postDelayed({ reboot() }, 100)
                byteArrayOf(0)
            }
            else -> byteArrayOf(8)
        }
        val header = byteArrayOf(3, 0, (response.size shr 8).toByte(), response.size.toByte(), frame[4], frame[5], frame[6], frame[7])
        handler.post { link.notifySmp(header + response) }
    }

    /** Restarts: every link drops, and an image marked for test becomes the running firmware. */
    private fun reboot() {
        links.filter { it.connected }.forEach {
            Shadow.extract<ShadowBluetoothGatt>(it.gatt).notifyDisconnection(address)
        }
        val image = testImage ?: return
        testImage = null
        runningImage = image
        imageConfirmed = false
        // MCUboot image header: the version (major, minor, revision) starts at byte 20.
        val header = ByteBuffer.wrap(image).order(ByteOrder.LITTLE_ENDIAN)
        firmwareVersion = (image[20].toInt() and 0xFF) * 100 + (image[21].toInt() and 0xFF) * 10 + (header.getShort(22).toInt() and 0xFFFF)
    }

    private fun begin(mode: Int, param: Long, keepCount: Boolean) {
        this.mode = mode
        this.param = param
        if (!keepCount) {
            count = 0
            elapsedBeforeMs = 0L
        }
        running = true
        paused = false
        resumedAtMs = SystemClock.uptimeMillis()
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, 1000)
    }

    private fun finish() {
        if (!running) return
        elapsedBeforeMs = if (mode == 2) minOf(elapsedMs(), param) else elapsedMs()
        running = false
        paused = false
        handler.removeCallbacks(tick)
    }

    private fun elapsedMs(): Long =
        elapsedBeforeMs + if (running && !paused) SystemClock.uptimeMillis() - resumedAtMs else 0L

    /** The rope's current frame on every link with notifications on. */
    private fun report() {
        val elapsed = elapsedMs()
        send(
            when (protocol) {
                Protocol.MUMU -> ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
                    .putShort(count.toShort()).putShort((elapsed / 1000).toShort()).array()
                Protocol.LONGHUA -> {
                    val status = if (!running) 0 else if (paused) 2 else 1
                    byteArrayOf(mode.toByte()) + le32(param) + le32(elapsed) + le32(count.toLong()) +
                        ByteArray(3) + byteArrayOf(battery.toByte(), status.toByte())
                }
            }
        )
    }

    private fun send(frame: ByteArray) {
        links.filter { it.connected && it.notifying }.forEach { link -> handler.post { link.notifyApp(frame) } }
    }

    private fun advertisement(): ByteArray {
        val uuid = protocol.serviceUuid
        val serviceField = if (uuid.toString().endsWith("-0000-1000-8000-00805f9b34fb")) {
            val short = (uuid.mostSignificantBits ushr 32).toInt()
            byteArrayOf(3, ScanRecord.DATA_TYPE_SERVICE_UUIDS_16_BIT_COMPLETE.toByte(), short.toByte(), (short shr 8).toByte())
        } else {
            val bigEndian = ByteBuffer.allocate(16).putLong(uuid.mostSignificantBits).putLong(uuid.leastSignificantBits).array()
            byteArrayOf(17, ScanRecord.DATA_TYPE_SERVICE_UUIDS_128_BIT_COMPLETE.toByte()) + bigEndian.reversedArray()
        }
        val nameBytes = name.toByteArray(Charsets.UTF_8)
        return byteArrayOf(2, ScanRecord.DATA_TYPE_FLAGS.toByte(), 6) + serviceField +
            byteArrayOf((nameBytes.size + 1).toByte(), ScanRecord.DATA_TYPE_LOCAL_NAME_COMPLETE.toByte()) + nameBytes
    }

    /** The rope's end of one GATT link: hands every event on to the app's callback. */
    private inner class Link(
        val gatt: BluetoothGatt,
        private val app: BluetoothGattCallback,
        private val read: BluetoothGattCharacteristic,
    ) : BluetoothGattCallback() {
        var connected = false
        var notifying = false
        var smp: BluetoothGattCharacteristic? = null
        private var smpNotifying = false

        fun notifySmp(frame: ByteArray) {
            val characteristic = smp ?: return
            if (!connected || !smpNotifying) return
            @Suppress("DEPRECATION")
            characteristic.value = frame
            app.onCharacteristicChanged(gatt, characteristic, frame)
        }

        fun notifyApp(frame: ByteArray) {
            if (!connected || !notifying) return
            @Suppress("DEPRECATION")
            read.value = frame
            app.onCharacteristicChanged(gatt, read, frame)
        }

        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            connected = newState == BluetoothProfile.STATE_CONNECTED
            if (!connected) {
                notifying = false
                smpNotifying = false
            }
            app.onConnectionStateChange(gatt, status, newState)
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)

        @Suppress("DEPRECATION")
        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            if (descriptor.uuid == CLIENT_CONFIG_UUID && descriptor.characteristic.uuid == protocol.readUuid) {
                notifying = descriptor.value.contentEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
            }
            if (descriptor.uuid == CLIENT_CONFIG_UUID && descriptor.characteristic.uuid == SMP_CHARACTERISTIC_UUID) {
                smpNotifying = descriptor.value.contentEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
            }
            app.onDescriptorWrite(gatt, descriptor, status)
        }

        @Suppress("DEPRECATION")
        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            if (characteristic.uuid == protocol.writeUuid) receive(characteristic.value.copyOf())
            if (characteristic.uuid == SMP_CHARACTERISTIC_UUID) receiveSmp(this, characteristic.value.copyOf())
            app.onCharacteristicWrite(gatt, characteristic, status)
        }

        @Suppress("DEPRECATION")
        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) =
            app.onCharacteristicRead(gatt, characteristic, status)

        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(gatt, mtu, status)
    }

    companion object {
        private val CLIENT_CONFIG_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        private val SMP_SERVICE_UUID: UUID = UUID.fromString("8d53dc1d-1db7-4cd3-868b-8a527460aa84")
        private val SMP_CHARACTERISTIC_UUID: UUID = UUID.fromString("da2e7828-fbce-4e01-ae9e-261174997c48")

        private fun sha256(bytes: ByteArray): ByteArray = java.security.MessageDigest.getInstance("SHA-256").digest(bytes)

        private fun le32(value: Long): ByteArray =
            ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value.toInt()).array()

        private fun u32(bytes: ByteArray, offset: Int): Long =
            ByteBuffer.wrap(bytes, offset, 4).order(ByteOrder.LITTLE_ENDIAN).int.toLong() and 0xFFFFFFFFL
    }
}
