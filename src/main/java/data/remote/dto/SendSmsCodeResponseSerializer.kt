/*
 * Converts SendSmsCodeResponse to and from kotlinx.serialization formats using a one-element
 * descriptor for the optional, nullable "code" key. Decoding reads the element either in one
 * sequential read or through the indexed loop, and an object without the key yields a response
 * whose code is null. Encoding writes "code" only when it is non-null or the format asks for
 * defaults, so a null code and an absent key round-trip to each other.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.remote.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SendSmsCodeResponseSerializer : GeneratedSerializer<SendSmsCodeResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.obbedex.jump.data.remote.dto.SendSmsCodeResponse",
            generatedSerializer = this,
            elementsCount = 1
        ).also { pluginClassDesc ->
            pluginClassDesc.addElement("code", isOptional = true)
        }

    /**
     * The single entry at index 0 is nullable, matching the String? element read in deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable)

    override fun deserialize(decoder: Decoder): SendSmsCodeResponse =
        decoder.decodeStructure(descriptor) {
            var bitMask0 = 0
            var code: String? = null

            if (decodeSequentially()) {
                code = decodeNullableSerializableElement(descriptor, 0, String.serializer())
                bitMask0 = 0x00000001
            } else {
                // An index other than 0 or DECODE_DONE throws SerializationException, and a
                // repeated "code" key keeps the result of the later read.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            code = decodeNullableSerializableElement(descriptor, 0, String.serializer(), code)
                            bitMask0 = bitMask0 or 0x00000001
                        }
                        else -> throw SerializationException("An unknown field for index $index")
                    }
                }
            }
            SendSmsCodeResponse(code = code)
        }

    override fun serialize(encoder: Encoder, value: SendSmsCodeResponse) {
        encoder.encodeStructure(descriptor) {
            // With defaults not encoded, a null code produces an empty structure, e.g. {} in JSON.
            if (shouldEncodeElementDefault(descriptor, 0) || value.code != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.code)
            }
        }
    }
}
