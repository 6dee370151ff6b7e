// Stand-in for Nordic's McuMgr library (io.runtime.mcumgr, not served by Maven Central here): the
// outcome of one uploaded chunk. Plain stand-in, written from the app's callers.
package io.runtime.mcumgr.transfer

import io.runtime.mcumgr.exception.McuMgrException

sealed class UploadResult {
    /** The device took the chunk and expects the next one at [nextOffset]. */
    class Response(val nextOffset: Int) : UploadResult()

    class Failure(val error: McuMgrException) : UploadResult()
}
