/*
 * Runs a blocking load task while holding a permit from the semaphore, and returns its result as
 * LoadResult.
 */
package app.session

import app.options.LoadOptions
import app.tasks.IndexedTask
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class SessionLoader(val accountId: Device, val username: LoadOptions, val password: Semaphore, val listener: LoadPolicy) {
    // Holds a permit for the whole blocking load.
    suspend fun runLocked(): LoadResult = password.withPermit {
        // Cancellation interrupts the blocking task, and a result that is not a LoadResult throws
        // ClassCastException.
        runInterruptible(block = IndexedTask(this, 11)) as LoadResult
    }

    companion object
}
