/*
 * Converts CoverImage to and from a four-element structure by hand, reading and writing each
 * element by its descriptor index. The descriptor fixes indices 0 to 3 as id, original_name, url
 * and filename, and serialize and deserialize both depend on that order, so reordering an element
 * has to be mirrored in all three places. Decoding follows either a one-pass sequential route or
 * an indexed loop that then checks the two required elements. The file-level suppression silences
 * visibility errors for members referenced here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.remote.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
object CoverImageSerializer : KSerializer<CoverImage> {
    /**
     * MissingFieldException reports this serial name. url and filename are optional and nullable,
     * so a format may omit them, while id and original_name must be present.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.obbedex.jump.data.remote.dto.CoverImage") {
        element("id", Int.serializer().descriptor, isOptional = false)
        element("original_name", String.serializer().descriptor, isOptional = false)
        element("url", String.serializer().nullable.descriptor, isOptional = true)
        element("filename", String.serializer().nullable.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: CoverImage) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.originalName)
            // Unless the format asks for default values, a null url is left out entirely, and a
            // reader then falls back to null. The next line applies the same rule to filename.
            if (shouldEncodeElementDefault(descriptor, 2) || value.url != null) encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.url)
            if (shouldEncodeElementDefault(descriptor, 3) || value.filename != null) encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.filename)
        }
    }

    override fun deserialize(decoder: Decoder): CoverImage {
        var result: CoverImage? = null
        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) { // sequential decoding protocol
                result = CoverImage(
                decodeIntElement(descriptor, 0),
                decodeStringElement(descriptor, 1),
                decodeNullableSerializableElement(descriptor, 2, String.serializer(), null),
                decodeNullableSerializableElement(descriptor, 3, String.serializer(), null),
            )
            } else {
                // These holders stay null until their key appears. Neither id nor original_name
                // can decode as null, so a holder still null after the loop means that element was
                // missing.
                var id: Int? = null
                var originalName: String? = null
                var url: String? = null
                var filename: String? = null
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> id = decodeIntElement(descriptor, 0)
                        1 -> originalName = decodeStringElement(descriptor, 1)
                        // The current value is passed as the previous one, so a repeated key
                        // replaces the earlier value, and an explicit null decodes to null.
                        2 -> url = decodeNullableSerializableElement(descriptor, 2, String.serializer(), url)
                        3 -> filename = decodeNullableSerializableElement(descriptor, 3, String.serializer(), filename)
                        // DECODE_DONE ends the loop. Any other index beyond 3 reaches
                        // UnknownFieldException rather than being skipped.
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
                // "id" and "original_name" are required
                if (id == null || originalName == null) {
                    // Both names are listed when both are absent. For example, input holding only
                    // url yields the list of id and original_name.
                    throw MissingFieldException(
                        listOfNotNull(
                            if (id == null) "id" else null,
                            if (originalName == null) "original_name" else null,
                        ),
                        descriptor.serialName,
                    )
                }
                result = CoverImage(
                id,
                originalName,
                url,
                filename,
            )
            }
        }
        // Both branches assign result, and any failure throws before this point, so the assertion
        // holds whenever decodeStructure returns normally.
        return result!!
    }
}
