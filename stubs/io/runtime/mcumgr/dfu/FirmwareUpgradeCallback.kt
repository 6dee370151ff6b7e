// Stand-in for Nordic's McuMgr library (io.runtime.mcumgr, not served by Maven Central here): the
// events of a firmware upgrade, delivered on the main thread. Plain stand-in, written from the
// app's callers.
package io.runtime.mcumgr.dfu

import io.runtime.mcumgr.exception.McuMgrException

interface FirmwareUpgradeCallback<S> {
    fun onUpgradeStarted(controller: FirmwareUpgradeController)

    fun onStateChanged(prevState: S, newState: S)

    fun onUpgradeCompleted()

    fun onUpgradeFailed(state: S, cause: McuMgrException?)

    fun onUpgradeCanceled(state: S)

    fun onUploadProgressChanged(sentBytes: Int, totalBytes: Int, timeElapsed: Long)
}
