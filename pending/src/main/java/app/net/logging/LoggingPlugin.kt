/*
 * Installs HTTP logging on a client. prepare runs the caller's block on a new LoggingConfig and
 * builds HttpLogging from it. install adds that plugin to the send, receive and response
 * pipelines. The three interceptors are always added, and a response-body observer is added only
 * when the level includes bodies.
 */
package app.net.logging

import client.Client
import client.PluginInterceptor
import interceptors.SendInterceptor
import loggers.DefaultLogger
import observer.ObserverInterceptor
import observer.ResponseObserver
import plugins.ClientPlugin
import plugins.ResponseLogInterceptor
import request.SendPhases
import response.PipelinePhases
import util.Utils

public class LoggingPlugin : ClientPlugin<LoggingConfig, HttpLogging> {
    override val key: io.ktor.util.a_2<HttpLogging>
        get() = HttpLogging.key

    override fun install(plugin: HttpLogging, scope: Client) {
        scope.sendPipeline.intercept(SendPhases.monitoring, SendInterceptor(plugin, null, 6))
        scope.receivePipeline.intercept(PipelinePhases.receiveState, ResponseLogInterceptor(plugin, null))
        scope.responsePipeline.intercept(PipelinePhases.responseReceive, PluginInterceptor(plugin, null, 6))

        // Levels without bodies return here, so no observer is attached to the response content.
        if (!Utils.includesBody(plugin.level)) return

        val observer = ResponseObserver(ResponseBodyLogger(plugin, null))
        scope.receivePipeline.intercept(PipelinePhases.receiveAfter, ObserverInterceptor(observer, scope, null))
    }

    override fun prepare(block: LoggingConfig.() -> Unit): HttpLogging {
        val config = LoggingConfig()
        config.block()
        // When the config sets no logger, a DefaultLogger built with 8 is used instead.
        val logger: Logger = config.logger ?: DefaultLogger(8)
        return HttpLogging(logger, config.level, config.filters, config.sanitizedHeaders)
    }
}
