// Stand-in for Nordic's McuMgr library (io.runtime.mcumgr, not served by Maven Central here): the
// error its transport and upgrade manager report. Plain stand-in, written from the app's callers.
package io.runtime.mcumgr.exception

open class McuMgrException(message: String?, cause: Throwable? = null) : Exception(message, cause) {
    constructor(cause: Throwable) : this(cause.message, cause)
}
