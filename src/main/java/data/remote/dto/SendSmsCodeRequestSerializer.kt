/*
 * Serializes and deserializes SendSmsCodeRequest by hand with kotlinx.serialization, using a
 * single required string element, mobile. deserialize reads mobile either sequentially or through
 * an element-index loop, then builds the request, and fails if mobile never arrived. serialize
 * writes mobile at index 0. Both directions share the descriptor declared at the end, so element
 * indices must stay in step with it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package data.remote.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SendSmsCodeRequestSerializer : GeneratedSerializer<SendSmsCodeRequest> {
    override fun childSerializers() = arrayOf<KSerializer<*>>(String.serializer())

    override fun deserialize(decoder: Decoder): SendSmsCodeRequest =
        decoder.decodeStructure(descriptor) {
            var mobile: String? = null
            // Sequential mode means the format supplies elements in descriptor order, so index 0
            // is read directly without asking for indices.
            if (decodeSequentially()) {
                mobile = decodeStringElement(descriptor, 0)
            } else {
                var loop = true
                while (loop) {
                    // Any index other than 0 or DECODE_DONE stops the decode with
                    // UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> mobile = decodeStringElement(descriptor, 0)
                        CompositeDecoder.DECODE_DONE -> loop = false
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // mobile is still null only when element 0 never appeared, which raises
            // MissingFieldException with the descriptor's serial name.
            SendSmsCodeRequest(mobile ?: throw MissingFieldException("mobile", descriptor.serialName))
        }

    override fun serialize(encoder: Encoder, value: SendSmsCodeRequest) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.mobile)
        }
    }

    /**
     * Declares the one element, mobile, as not optional; the count 1 must match the addElement
     * calls and childSerializers.
     */
    override val descriptor = PluginGeneratedSerialDescriptor("com.obbedex.jump.data.remote.dto.SendSmsCodeRequest", this, 1).apply {
        addElement("mobile", false)
    }
}
