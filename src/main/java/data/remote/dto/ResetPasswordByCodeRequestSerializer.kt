/*
 * Converts ResetPasswordByCodeRequest to and from kotlinx.serialization formats as three required
 * strings: mobile, code and password, at indices 0, 1 and 2. Decoding first asks the format
 * whether it can deliver elements strictly in order; if so, it reads them directly. Otherwise it
 * loops over the element indices the format reports until DECODE_DONE. A flag for each field
 * records which values arrived, and the object is built only after endStructure, throwing
 * MissingFieldException for the first field still unset. Encoding writes the same three fields in
 * the same index order.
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

object ResetPasswordByCodeRequestSerializer : GeneratedSerializer<ResetPasswordByCodeRequest> {
    override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.obbedex.jump.data.remote.dto.ResetPasswordByCodeRequest", this, 3
    ).apply {
        // The indices given here are the ones used below, so swapping two addElement lines would
        // send the code and password keys into each other's variables.
        addElement("mobile", false)
        addElement("code", false)
        addElement("password", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): ResetPasswordByCodeRequest {
        val input = decoder.beginStructure(descriptor)
        var mobileValue: String? = null
        var mobileSet = false
        var codeValue: String? = null
        var codeSet = false
        var passwordValue: String? = null
        var passwordSet = false
        // Sequential decoding skips decodeElementIndex and relies on the format to supply all
        // three elements in order.
        if (input.decodeSequentially()) {
            mobileValue = input.decodeStringElement(descriptor, 0)
            mobileSet = true
            codeValue = input.decodeStringElement(descriptor, 1)
            codeSet = true
            passwordValue = input.decodeStringElement(descriptor, 2)
            passwordSet = true
        } else {
            var loop = true
            while (loop) {
                // Keys may arrive in any order or repeat, and a later value for the same index
                // replaces the earlier one.
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        loop = false
                    }
                    0 -> {
                        mobileValue = input.decodeStringElement(descriptor, 0)
                        mobileSet = true
                    }
                    1 -> {
                        codeValue = input.decodeStringElement(descriptor, 1)
                        codeSet = true
                    }
                    2 -> {
                        passwordValue = input.decodeStringElement(descriptor, 2)
                        passwordSet = true
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        input.endStructure(descriptor)
        // If the input held mobile and password but no code, codeSet stays false and this call
        // throws MissingFieldException for code.
        return ResetPasswordByCodeRequest(
            mobile = if (mobileSet) mobileValue!! else throw MissingFieldException("mobile", descriptor.serialName),
            code = if (codeSet) codeValue!! else throw MissingFieldException("code", descriptor.serialName),
            password = if (passwordSet) passwordValue!! else throw MissingFieldException("password", descriptor.serialName),
        )
    }

    /**
     * All three fields are written every time, in the same order the descriptor declares them.
     */
    override fun serialize(encoder: Encoder, value: ResetPasswordByCodeRequest) {
        val out = encoder.beginStructure(descriptor)
        out.encodeStringElement(descriptor, 0, value.mobile)
        out.encodeStringElement(descriptor, 1, value.code)
        out.encodeStringElement(descriptor, 2, value.password)
        out.endStructure(descriptor)
    }

}
