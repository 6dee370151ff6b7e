/*
 * Groups a body with the content type to send and a converter.
 */
package contentnegotiation

import io.ktor.http.ContentType

class ContentNegotiationConfig(
    val body: k7.h_2,
    val contentTypeToSend: ContentType,
    val converter: f7.k_2,
)
