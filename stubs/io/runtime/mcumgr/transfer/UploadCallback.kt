// Stand-in for Nordic's McuMgr library (io.runtime.mcumgr, not served by Maven Central here): the
// events of an image upload. Plain stand-in, written from the app's callers.
package io.runtime.mcumgr.transfer

import io.runtime.mcumgr.exception.McuMgrException

interface UploadCallback {
    fun onUploadProgressChanged(current: Int, total: Int, timestamp: Long)

    fun onUploadFailed(error: McuMgrException)

    fun onUploadCanceled()

    fun onUploadCompleted()
}
