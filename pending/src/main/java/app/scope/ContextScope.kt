/*
 * CoroutineScope over a given context that, when closed, cancels the context's Job.
 */
package app.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * 持有协程上下文、可关闭的作用域
 */
class ContextScope(
    override val coroutineContext: CoroutineContext
) : AutoCloseable, CoroutineScope {

    /**
     * 关闭作用域,取消上下文中的 Job
     */
    override fun close() {
        // With no Job in the context, close does nothing.
        coroutineContext[Job]?.cancel()
    }
}
