/*
 * Accepts application/json, or any application type whose subtype ends in +json once parameters
 * are stripped.
 */
package contentnegotiation

import io.ktor.http.ContentType

object JsonContentMatcher : f7.k_2 {
    override fun a(contentType: ContentType): Boolean =
        with (contentType) {
            match(ContentType.Application.Json)
        } || with(
            if (contentType.parameters.isNotEmpty()) ContentType(
                contentType.contentType, contentType.contentSubtype, emptyList(),
            ) else contentType,
        ) {
            val s = toString()
            s.startsWith("application/") && s.endsWith("+json")
        }
}
