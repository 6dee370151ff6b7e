// Stand-in for Nordic's McuMgr library (io.runtime.mcumgr, not served by Maven Central here): the
// image uploader. It sends the image in chunks that fit the transport's MTU, keeping up to
// windowCapacity chunks in flight, and reports progress as the device acknowledges them. Plain
// stand-in, written from the app's callers.
package io.runtime.mcumgr.transfer

import android.os.SystemClock
import io.runtime.mcumgr.ble.McuMgrBleTransport
import io.runtime.mcumgr.exception.McuMgrException
import java.nio.ByteBuffer

class Uploader(
    private val transport: McuMgrBleTransport,
    private val data: ByteArray,
    private val windowCapacity: Int,
    private val callback: UploadCallback,
) {
    private var nextOffset = 0
    private var acknowledged = 0
    private var inFlight = 0
    private var finished = false
    private var startedAt = 0L

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
        fill()
    }

    fun cancel() {
        if (finished) return
        finished = true
        callback.onUploadCanceled()
    }

    private fun fill() {
        val chunkSize = transport.maxPayload() - CHUNK_HEADER
        while (!finished && inFlight < windowCapacity && nextOffset < data.size) {
            val offset = nextOffset
            val chunk = data.copyOfRange(offset, minOf(data.size, offset + chunkSize))
            nextOffset += chunk.size
            inFlight++
            val header = ByteBuffer.allocate(CHUNK_HEADER).putInt(offset).putInt(data.size).array()
            transport.send(McuMgrBleTransport.GROUP_IMAGE, McuMgrBleTransport.ID_IMAGE_UPLOAD, header + chunk) { error, payload ->
                handle(if (error != null) UploadResult.Failure(error) else result(payload))
            }
        }
    }

    /** Upload response: return code, then the offset the device expects next. */
    private fun result(payload: ByteArray): UploadResult {
        val rc = payload.firstOrNull()?.toInt() ?: -1
        if (rc != 0 || payload.size < 5) return UploadResult.Failure(McuMgrException("Upload refused (rc=$rc)"))
        return UploadResult.Response(ByteBuffer.wrap(payload, 1, 4).int)
    }

    internal fun handle(result: UploadResult) {
        inFlight--
        if (finished) return
        when (result) {
            is UploadResult.Failure -> {
                finished = true
                callback.onUploadFailed(result.error)
            }
            is UploadResult.Response -> {
                acknowledged = maxOf(acknowledged, result.nextOffset)
                callback.onUploadProgressChanged(acknowledged, data.size, SystemClock.elapsedRealtime() - startedAt)
                if (acknowledged >= data.size) {
                    finished = true
                    callback.onUploadCompleted()
                } else {
                    // The device names where it wants to continue; a gap is sent again from there.
                    if (inFlight == 0 && result.nextOffset < nextOffset) nextOffset = result.nextOffset
                    fill()
                }
            }
        }
    }

    companion object {
        /** Each chunk starts with its offset and the image size (two 32-bit big-endian values). */
        const val CHUNK_HEADER = 8

        /** Ends an upload with [error]. */
        @JvmStatic
        fun a(callback: UploadCallback, error: Throwable) =
            callback.onUploadFailed(error as? McuMgrException ?: McuMgrException(error))

        /** Hands one chunk's [result] to its uploader. */
        @JvmStatic
        fun b(uploader: Uploader, result: UploadResult) = uploader.handle(result)
    }
}
