/*
 * Wraps one of the service's two readiness signals as a suspending function, returning whatever
 * value the awaited signal completes with.
 */
package app.ble

import kotlinx.coroutines.CoroutineScope

// variant 为 0 时等待服务就绪，否则等待 Notify 就绪
internal class RopeSuspendTask(
    private val service: RopeBleService,
    private val variant: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return if (variant == 0) {
            service.servicesReady.await()
        } else {
            service.notifyReady.await()
        }
    }
}
