/*
 * Sets up content negotiation for a Ktor client: settings filled in by the caller become a
 * handler, which install then passes into two client registrations.
 */
package contentnegotiation

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.util.AttributeKey

class ContentNegotiationPlugin : HttpClientPlugin<ContentNegotiationSettings, ContentNegotiationHandler> {

    override fun install(plugin: ContentNegotiationHandler, scope: HttpClient) {
        scope.j.f(a7.e_2.i, g0.r(plugin, null, 5))
        scope.k.f(c7.b_2.l, q6.a_2(plugin, null, 4))
    }

    /**
     * Ktor calls prepare before install, so the handler built here is the one install receives.
     */
    override fun prepare(block: (ContentNegotiationSettings) -> Unit): ContentNegotiationHandler {
        val settings = ContentNegotiationSettings()
        block(settings)
        return ContentNegotiationHandler(settings.registrations, settings.ignoredTypes)
    }

    override val key: AttributeKey<ContentNegotiationHandler>
        get() = ContentNegotiationHandler.KEY
}
