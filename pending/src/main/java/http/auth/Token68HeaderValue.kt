/*
 * Holds a scheme name and a single blob, checked when built and rendered as the name, a space and
 * the blob. Equality ignores case in both parts, and hashCode lowercases both to match.
 */
package http.auth

import http.parsing.HeaderParseException
import io.ktor.http.auth.HttpAuthHeaderKt

/**
 * Header value made of a scheme and a single token68 blob.
 */
public class Token68HeaderValue(
    name: String,
    public val blob: String
) : EffectHandler(name) {
    init {
        // A blob that fails this check throws HeaderParseException, so no instance holds one.
        if (!HttpAuthHeaderKt.c.a(blob)) {
            throw HeaderParseException("Invalid blob value: it should be token68")
        }
    }

    override fun render(): String = "$name $blob"

    override fun equals(other: Any?): Boolean {
        return other is Token68HeaderValue &&
                other.name.equals(name, ignoreCase = true) &&
                other.blob.equals(blob, ignoreCase = true)
    }

    override fun hashCode(): Int {
        return arrayOf(name.lowercase(), blob.lowercase()).contentHashCode()
    }
}
