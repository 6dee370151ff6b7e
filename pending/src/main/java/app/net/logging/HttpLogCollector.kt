/*
 * Buffers the text of one HTTP exchange and writes the request and the response to the logger at
 * most once each, with the request first. flushRequest logs requestBuilder and completes
 * requestSignal. flushResponse and logRequestBody wait on requestSignal, so they suspend until
 * flushRequest has run. appendResponseLine completes responseSignal, so appendResponseBody appends
 * only after at least one response line.
 */
package app.net.logging

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

internal class HttpLogCollector(
    private val logger: Logger,
) {
    val requestBuilder: StringBuilder = StringBuilder()
    val responseBuilder: StringBuilder = StringBuilder()

    val requestSignal: CompletableJob = Job()
    val responseSignal: CompletableJob = Job()

    @Volatile
    private var requestLogged: Int = 0

    @Volatile
    private var responseLogged: Int = 0

    fun flushRequest() {
        // Only the caller that moves the flag from 0 to 1 logs, and any later or concurrent call
        // returns at once.
        if (!requestLoggedUpdater.compareAndSet(this, 0, 1)) return

        try {
            val request = requestBuilder.toString().trim()
            if (request.isNotEmpty()) {
                logger.log(request)
            }
        } finally {
            // Completing the signal in finally lets waiters resume even if logger.log throws.
            requestSignal.complete()
        }
    }

    suspend fun flushResponse() {
        if (!responseLoggedUpdater.compareAndSet(this, 0, 1)) return

        // The response is written only after the request log.
        requestSignal.join()
        val response = responseBuilder.toString().trim()
        if (response.isNotEmpty()) {
            logger.log(response)
        }
    }

    suspend fun logRequestBody(text: String) {
        requestSignal.join()
        logger.log(text.trim())
    }

    fun appendResponseLine(text: String) {
        val line = text.trim()
        responseBuilder.append(line).append('\n')
        responseSignal.complete()
    }

    suspend fun appendResponseBody(text: String) {
        // The body goes after the response lines.
        responseSignal.join()
        responseBuilder.append(text)
    }

    companion object {
        private val requestLoggedUpdater: AtomicIntegerFieldUpdater<HttpLogCollector> =
            AtomicIntegerFieldUpdater.newUpdater(HttpLogCollector::class.java, "requestLogged")

        private val responseLoggedUpdater: AtomicIntegerFieldUpdater<HttpLogCollector> =
            AtomicIntegerFieldUpdater.newUpdater(HttpLogCollector::class.java, "responseLogged")
    }
}
