/*
 * Serializes and deserializes WechatLoginRequest by hand through three elements: a required code,
 * an optional channel and an optional nullable state. deserialize gathers the values in sequential
 * or indexed mode and requires code. When channel is absent it calls the constructor without it,
 * so the class default applies. serialize always writes code and channel, and writes state only
 * when it is non-null or the format asks for defaults. The descriptor marks channel and state
 * optional, which matches these paths for absent fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package data.remote.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object WechatLoginRequestSerializer : GeneratedSerializer<WechatLoginRequest> {
    override fun childSerializers() = arrayOf<KSerializer<*>>(
        String.serializer(),
        String.serializer(),
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): WechatLoginRequest =
        decoder.decodeStructure(descriptor) {
            var code: String? = null
            var channel: String? = null
            var state: String? = null
            // In sequential mode all three elements are read in order, with state decoded as
            // nullable.
            if (decodeSequentially()) {
                code = decodeStringElement(descriptor, 0)
                channel = decodeStringElement(descriptor, 1)
                state = decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            } else {
                var loop = true
                while (loop) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> code = decodeStringElement(descriptor, 0)
                        1 -> channel = decodeStringElement(descriptor, 1)
                        // A repeated state key overwrites whatever value was read earlier.
                        2 -> state = decodeNullableSerializableElement(descriptor, 2, String.serializer(), state)
                        CompositeDecoder.DECODE_DONE -> loop = false
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // Only code is checked here; a missing state stays null, and a missing channel is
            // handled by the branch below.
            val requiredCode = code ?: throw MissingFieldException("code", descriptor.serialName)
            // An absent channel falls back to the class's default value
            if (channel == null) {
                WechatLoginRequest(code = requiredCode, state = state)
            } else {
                WechatLoginRequest(requiredCode, channel, state)
            }
        }

    override fun serialize(encoder: Encoder, value: WechatLoginRequest) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.code)
            encodeStringElement(descriptor, 1, value.channel)
            // Example: with state null and a format that skips defaults, the state key is left out
            // entirely; a non-null state is always written.
            if (shouldEncodeElementDefault(descriptor, 2) || value.state != null) {
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.state)
            }
        }
    }

    /**
     * channel and state are flagged optional (true), so decoders accept input without them; code
     * is flagged required.
     */
    override val descriptor = PluginGeneratedSerialDescriptor("com.obbedex.jump.data.remote.dto.WechatLoginRequest", this, 3).apply {
        addElement("code", false)
        addElement("channel", true)
        addElement("state", true)
    }
}
