/*
 * Converts between JSON and message bodies by first trying each loaded converter and then falling
 * back to this instance's own Json. Both directions try the converters in list order and take the
 * first usable result. In serialize, a converter result is only produced for a UTF-8 Flow body.
 * The fallback paths read or write the whole body as one string.
 */
package net.alvotec

import app.galdelin.FreeModeStartCoroutine
import body.BodyContent
import body.TextContent
import body.WriteBodyContent
import data.json.JsonBodyConverter
import io.ktor.serialization.JsonConvertException
import io.ktor.util.reflect.TypeInfo
import io.ktor.util.t_2
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.b0_2
import io.ktor.utils.io.h0_2
import io.ktor.utils.io.readRemaining
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import media.headers.ContentType
import java.nio.charset.Charset

class JsonContentConverter(
    val json: Json
) {

    /**
     * Holds one JsonBodyConverter per registered provider, each built from this instance's json,
     * so the list size follows the provider count.
     */
    internal val converters: List<JsonBodyConverter> = ConverterServices.converters.map {
        JsonBodyConverter(json)
    }

    suspend fun deserialize(
        charset: Charset,
        typeInfo: TypeInfo,
        content: ByteReadChannel
    ): Any? {
        // Converters run lazily in order, and the search also ends once the channel is closed; in
        // that case the result may be null.
        val result = converters.asFlow()
            .map { it.deserialize(charset, typeInfo, content) }
            .firstOrNull { it != null || content.isClosedForRead }

        // Control falls through to the fallback when there are no converters, or when every
        // converter returned null while the channel is still open.
        if (converters.isNotEmpty() && (result != null || content.isClosedForRead)) {
            return result
        }

        val serializer = h0_2.c0(json.serializersModule, typeInfo)
        val response = content.readRemaining()

        // Failures while turning the bytes into text or decoding them are rethrown as
        // JsonConvertException, keeping the cause; a failure in the serializer lookup above is not
        // wrapped.
        return try {
            json.decodeFromString(serializer, t_2.g0(response, charset))
        } catch (cause: Throwable) {
            throw JsonConvertException("Illegal input: ${cause.message}", cause)
        }
    }


    suspend fun serialize(
        contentType: ContentType,
        charset: Charset,
        typeInfo: TypeInfo,
        value: Any?
    ): BodyContent {
        // The condition doesn't depend on the converter, so the first converter wins when it
        // holds; otherwise every converter yields null.
        val result = converters.asFlow()
            .map { converter ->
                // Only a Flow body in UTF-8 is written as streamed content here
                if (charset == Charsets.UTF_8 && typeInfo.type == Flow::class) {
                    val serializer = h0_2.c0(converter.json.serializersModule, b0_2.o(typeInfo))
                    WriteBodyContent(
                        { FreeModeStartCoroutine(converter, value, serializer, charset) },
                        withCharset(contentType, charset)
                    )
                } else {
                    null
                }
            }
            .firstOrNull { it != null }

        if (result != null) {
            return result
        }

        // When no serializer can be derived from typeInfo, one is looked up from the value
        // instead; other exception types propagate.
        val serializer = try {
            h0_2.c0(json.serializersModule, typeInfo)
        } catch (cause: SerializationException) {
            h0_2.U(value, json.serializersModule)
        }

        val content = json.encodeToString(serializer, value)

        return TextContent(
            text = content,
            contentType = withCharset(contentType, charset)
        )
    }
}
