/*
 * Streams a flow of values out as one JSON array, and decodes a UTF-8 JSON body lazily into a
 * Sequence of elements. Writing looks up the bracket and comma bytes for the charset, building
 * them once if needed, then encodes each element with the shared Json instance. Decoding returns
 * null for anything other than a UTF-8 Sequence request.
 */
package data.json

import io.ktor.serialization.JsonConvertException
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import io.ktor.utils.io.writeFully

import java.nio.charset.Charset

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeToSequence
import kotlinx.serialization.serializer

class JsonBodyConverter(val json: Json) {
    /**
     * Caches delimiter bytes per charset, so each charset's brackets and comma are encoded once
     * for the converter's lifetime.
     */
    private val encodersByCharset = LinkedHashMap<Charset, JsonBracketBytes>()

    /**
     * Writes the elements of [flow] to [channel] as a JSON array.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun readBody(flow: Flow<*>, serializer: KSerializer<*>, charset: Charset, channel: ByteWriteChannel) {
        encodersByCharset.getOrPut(charset) { JsonBracketBytes(charset) }.apply {
            channel.writeFully(openBracket)
            // For elements 1, 2, 3 the output is [1,2,3]; an empty flow gives [].
            flow.collectIndexed { index, value ->
                if (index > 0) {
                    channel.writeFully(comma)
                }
                val text = json.encodeToString(serializer as KSerializer<Any?>, value)
                channel.writeFully(text.toByteArray(charset))
            }
            channel.writeFully(closeBracket)
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    suspend fun decodeBody(charset: Charset, type: TypeInfo, body: ByteReadChannel): Any? {
        return if (charset == Charsets.UTF_8 && type.type == Sequence::class) {
            try {
                withContext(Dispatchers.IO) {
                    // A star-projected argument has no type, so the !! throws and the catch below
                    // wraps it.
                    val elementType = type.kotlinType!!.arguments.single().type!!
                    json.decodeToSequence(body.toInputStream(), json.serializersModule.serializer(elementType))
                }
            } catch (cause: Throwable) {
                throw JsonConvertException("Illegal input: ${cause.message}", cause)
            }
        } else null
    }
}
