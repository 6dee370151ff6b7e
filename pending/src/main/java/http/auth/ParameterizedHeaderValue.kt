/*
 * Models a header value as a scheme name followed by name=value parameters, and rejects bad
 * parameter names when the object is built. render writes the name, a space, then the parameters
 * joined by ", ", with each value handled as the ParameterEncoding says; with no parameters it
 * writes the name alone. Equality ignores case in the name but compares the parameters exactly and
 * in order.
 */
package http.auth

import app.core2.ParameterEncoding
import http.parsing.HeaderParseException
import io.ktor.http.auth.HttpAuthHeaderKt
import media.headers.HeaderEncoder
import media.headers.HeaderParameter
import media.headers.HeaderQuoting

/**
 * Header value made of a scheme followed by comma-separated name=value parameters.
 */
public class ParameterizedHeaderValue(
    name: String,
    public val parameters: List<HeaderParameter>,
    encoding: ParameterEncoding
) : EffectHandler(name) {
    public val encoding: ParameterEncoding = encoding

    init {
        // Any single failing name throws HeaderParseException, so no instance can hold a rejected
        // name.
        for (parameter in parameters) {
            // parameter names must match the token pattern
            if (!HttpAuthHeaderKt.c.a(parameter.name)) {
                throw HeaderParseException("Parameter name should be a token")
            }
        }
    }

    override fun render(): String =
        if (parameters.isEmpty()) {
            name
        } else {
            // For example, name Digest with parameters a and b renders as "Digest a=<value>,
            // b=<value>".
            parameters.joinToString(prefix = "$name ", separator = ", ") { parameter ->
                val value = when (encoding) {
                    ParameterEncoding.QUOTE_WHEN_NEEDED ->
                        if (HeaderQuoting.needsQuotes(parameter.value)) HeaderQuoting.quote(parameter.value) else parameter.value
                    ParameterEncoding.QUOTE_ALWAYS -> HeaderQuoting.quote(parameter.value)
                    ParameterEncoding.ENCODE -> HeaderEncoder.encodeToken(parameter.value, false)
                }

                "${parameter.name}=$value"
            }
        }

    override fun equals(other: Any?): Boolean {
        // List equality makes parameter order matter: the same parameters in a different order are
        // not equal.
        return other is ParameterizedHeaderValue &&
                other.name.equals(name, ignoreCase = true) &&
                other.parameters == parameters
    }

    override fun hashCode(): Int {
        // The name is lowercased so that values equal under the case-insensitive name check give
        // the same hash.
        return arrayOf(name.lowercase(), parameters).contentHashCode()
    }
}
