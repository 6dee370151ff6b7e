package data.json

import io.ktor.utils.io.charsets.encodeToByteArray

import java.nio.charset.Charset

/**
 * Bytes of the JSON array delimiters and element separator encoded in the given charset.
 */
class JsonBracketBytes(charset: Charset) {
    /**
     * Each delimiter is encoded on its own in the target charset. This way its bytes match the
     * element text written in that charset.
     */
    val openBracket = (if (charset == Charsets.UTF_8) "[".toByteArray() else charset.newEncoder().encodeToByteArray("["))
    val closeBracket = (if (charset == Charsets.UTF_8) "]".toByteArray() else charset.newEncoder().encodeToByteArray("]"))
    val comma = (if (charset == Charsets.UTF_8) ",".toByteArray() else charset.newEncoder().encodeToByteArray(","))
}
