// Stand-in for Nordic's McuMgr library (io.runtime.mcumgr, not served by Maven Central here): the
// MCUboot firmware upgrade. In TEST_AND_CONFIRM mode it checks the image header, connects, uploads
// the image, marks it for test, resets the device, reconnects once the device is back and confirms
// the image. Callbacks run on the main thread. Plain stand-in, written from the app's callers; the
// stand-in rope (stubs/rope/StandInRope.kt) plays the device side.
package io.runtime.mcumgr.dfu.mcuboot

import android.os.Handler
import android.os.Looper
import io.runtime.mcumgr.ble.McuMgrBleTransport
import io.runtime.mcumgr.dfu.FirmwareUpgradeCallback
import io.runtime.mcumgr.dfu.FirmwareUpgradeController
import io.runtime.mcumgr.exception.McuMgrException
import io.runtime.mcumgr.transfer.UploadCallback
import io.runtime.mcumgr.transfer.Uploader
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest

class FirmwareUpgradeManager(
    private val transport: McuMgrBleTransport,
    private val callback: FirmwareUpgradeCallback<State>,
) : FirmwareUpgradeController {

    enum class State { NONE, VALIDATE, UPLOAD, TEST, RESET, CONFIRM, SUCCESS }

    enum class Mode { TEST_AND_CONFIRM }

    class Settings private constructor(val windowCapacity: Int, val eraseAppSettings: Boolean) {
        class Builder {
            private var windowCapacity = 1
            private var eraseAppSettings = true

            fun setWindowCapacity(windowCapacity: Int) = apply { this.windowCapacity = windowCapacity }

            fun setEraseAppSettings(eraseAppSettings: Boolean) = apply { this.eraseAppSettings = eraseAppSettings }

            fun build() = Settings(windowCapacity, eraseAppSettings)
        }
    }

    private val handler = Handler(Looper.getMainLooper())
    private var mode = Mode.TEST_AND_CONFIRM
    private var state = State.NONE
    private var uploader: Uploader? = null
    private var hash = ByteArray(0)
    private var image = ByteArray(0)
    private var settings = Settings.Builder().build()

    fun setMode(mode: Mode) {
        this.mode = mode
    }

    fun start(imageData: ByteArray, settings: Settings) {
        callback.onUpgradeStarted(this)
        moveTo(State.VALIDATE)
        val buffer = ByteBuffer.wrap(imageData).order(ByteOrder.LITTLE_ENDIAN)
        if (imageData.size <= IMAGE_HEADER_SIZE || buffer.getInt(0) != IMAGE_MAGIC) {
            fail(McuMgrException("Invalid image: no MCUboot header"))
            return
        }
        hash = MessageDigest.getInstance("SHA-256").digest(imageData)
        image = imageData
        this.settings = settings
        connect()
    }

    private fun connect() = transport.connect(onReady = ::onReady, onFailure = ::fail, onDisconnected = ::onDisconnected)

    private fun onReady() {
        when (state) {
            State.VALIDATE -> upload(image, settings)
            State.RESET -> confirm()
            else -> {}
        }
    }

    /** The device drops the link while it swaps the images; it is reached again after that. */
    private fun onDisconnected() {
        if (state == State.RESET) handler.postDelayed({ connect() }, SWAP_TIME_MS)
    }

    override fun cancel() {
        if (state == State.NONE || state == State.SUCCESS) return
        val at = state
        state = State.NONE
        uploader?.cancel()
        handler.removeCallbacksAndMessages(null)
        callback.onUpgradeCanceled(at)
    }

    private fun upload(imageData: ByteArray, settings: Settings) {
        moveTo(State.UPLOAD)
        uploader = Uploader(transport, imageData, settings.windowCapacity, object : UploadCallback {
            override fun onUploadProgressChanged(current: Int, total: Int, timestamp: Long) =
                callback.onUploadProgressChanged(current, total, timestamp)

            override fun onUploadFailed(error: McuMgrException) = fail(error)

            override fun onUploadCanceled() {}

            override fun onUploadCompleted() = test()
        }).also { it.start() }
    }

    private fun test() {
        moveTo(State.TEST)
        transport.send(McuMgrBleTransport.GROUP_IMAGE, McuMgrBleTransport.ID_IMAGE_STATE, byteArrayOf(0) + hash) { error, payload ->
            whenAccepted(State.TEST, error, payload) { reset() }
        }
    }

    private fun reset() {
        moveTo(State.RESET)
        transport.send(McuMgrBleTransport.GROUP_OS, McuMgrBleTransport.ID_OS_RESET, ByteArray(0)) { error, payload ->
            // The reset may cut the link before its response arrives; the reconnect follows either way.
            if (error == null) whenAccepted(State.RESET, null, payload) {}
        }
    }

    private fun confirm() {
        moveTo(State.CONFIRM)
        transport.send(McuMgrBleTransport.GROUP_IMAGE, McuMgrBleTransport.ID_IMAGE_STATE, byteArrayOf(1) + hash) { error, payload ->
            whenAccepted(State.CONFIRM, error, payload) {
                moveTo(State.SUCCESS)
                callback.onUpgradeCompleted()
            }
        }
    }

    /** Runs [next] when the response of the step [step] carries return code 0. */
    private fun whenAccepted(step: State, error: McuMgrException?, payload: ByteArray, next: () -> Unit) {
        if (state != step) return
        val rc = payload.firstOrNull()?.toInt() ?: -1
        when {
            error != null -> fail(error)
            rc != 0 -> fail(McuMgrException("$step refused by the device (rc=$rc)"))
            else -> next()
        }
    }

    private fun moveTo(newState: State) {
        val previous = state
        state = newState
        callback.onStateChanged(previous, newState)
    }

    private fun fail(error: McuMgrException) {
        if (state == State.NONE || state == State.SUCCESS) return
        val at = state
        state = State.NONE
        callback.onUpgradeFailed(at, error)
    }

    private companion object {
        const val IMAGE_MAGIC = 0x96f3b83d.toInt()
        const val IMAGE_HEADER_SIZE = 32
        const val SWAP_TIME_MS = 1000L
    }
}
