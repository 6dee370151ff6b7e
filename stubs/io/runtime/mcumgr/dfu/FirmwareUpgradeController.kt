// Stand-in for Nordic's McuMgr library (io.runtime.mcumgr, not served by Maven Central here): the
// handle of a running firmware upgrade. Plain stand-in, written from the app's callers.
package io.runtime.mcumgr.dfu

interface FirmwareUpgradeController {
    /** Stops the upgrade; the callback then gets onUpgradeCanceled. */
    fun cancel()
}
