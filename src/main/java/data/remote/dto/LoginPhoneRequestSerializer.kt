/*
 * Reads and writes LoginPhoneRequest as a structure of two required strings, mobile at index 0 and
 * password at index 1. The descriptor's element order, the childSerializers array and the indices
 * passed to each encode and decode call must stay in step. Deserialize keeps a set flag for each
 * field, so an absent field is told apart from any decoded string. It closes the structure before
 * it checks those flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package data.remote.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object LoginPhoneRequestSerializer : GeneratedSerializer<LoginPhoneRequest> {
    override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.obbedex.jump.data.remote.dto.LoginPhoneRequest", this, 2
    ).apply {
        // Passing false marks the element as not optional, so the descriptor reports both fields
        // as required to any format that inspects it.
        addElement("mobile", false)
        addElement("password", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            StringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): LoginPhoneRequest {
        val input = decoder.beginStructure(descriptor)
        var mobileValue: String? = null
        var mobileSet = false
        var passwordValue: String? = null
        var passwordSet = false
        if (input.decodeSequentially()) {
            mobileValue = input.decodeStringElement(descriptor, 0)
            mobileSet = true
            passwordValue = input.decodeStringElement(descriptor, 1)
            passwordSet = true
        } else {
            var loop = true
            while (loop) {
                // An index outside 0..1 throws instead of being skipped, and DECODE_DONE ends the
                // loop.
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        loop = false
                    }
                    0 -> {
                        mobileValue = input.decodeStringElement(descriptor, 0)
                        mobileSet = true
                    }
                    1 -> {
                        passwordValue = input.decodeStringElement(descriptor, 1)
                        passwordSet = true
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        input.endStructure(descriptor)
        // If the input had only mobile, passwordSet stays false and this throws
        // MissingFieldException naming password and the descriptor's serial name.
        return LoginPhoneRequest(
            mobile = if (mobileSet) mobileValue!! else throw MissingFieldException("mobile", descriptor.serialName),
            password = if (passwordSet) passwordValue!! else throw MissingFieldException("password", descriptor.serialName),
        )
    }

    /**
     * Both fields are always written in index order, and none is omitted because neither has a
     * default.
     */
    override fun serialize(encoder: Encoder, value: LoginPhoneRequest) {
        val out = encoder.beginStructure(descriptor)
        out.encodeStringElement(descriptor, 0, value.mobile)
        out.encodeStringElement(descriptor, 1, value.password)
        out.endStructure(descriptor)
    }

}
