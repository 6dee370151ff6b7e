/*
 * Serializes the generic ApiResponse envelope, using the serializer of the payload type T that the
 * constructor receives. The descriptor fixes four elements in order: code, msg, data and error.
 * Both deserialize and serialize address elements by those indices, so the descriptor,
 * childSerializers and the when branches must stay aligned. Decoding records each element that
 * arrives in a bitmask and rejects input that lacks code or msg. The suppressed visibility errors
 * let it use the library's internal GeneratedSerializer and throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.remote.dto

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.element

@OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
class ApiResponseSerializer<T : Any>(typeSerial0: kotlinx.serialization.KSerializer<T>) : kotlinx.serialization.internal.GeneratedSerializer<ApiResponse<T>> {
    /**
     * The serial name is a fixed string that does not match this file's package; formats that
     * record class names use it. The payload descriptor is passed as the type-parameter
     * descriptor.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.descriptors.buildClassSerialDescriptor("com.obbedex.jump.data.remote.dto.ApiResponse", typeSerial0.descriptor) {
        element<Int>("code", isOptional = false)
        element<String>("msg", isOptional = false)
        // Optional and nullable, so a response without data decodes with data left null.
        element("data", typeSerial0.nullable.descriptor, isOptional = true)
        element("error", String.serializer().nullable.descriptor, isOptional = true)
    }
    public val typeSerial0: kotlinx.serialization.KSerializer<T> = typeSerial0
    /**
     * Order must match the descriptor indices 0..3.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        typeSerial0.nullable,
        String.serializer().nullable
    )
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ApiResponse<T> {
        val d0 = descriptor
        val decoder2 = decoder.beginStructure(d0)
        // Only a loop holder; it is overwritten before it is read.
        var c0 = kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE
        var x0: Int = 0
        var s0: String = ""
        var obj0: T? = null
        var s1: String? = null
        // one bit per decoded element; "code" and "msg" are required
        var seen = 0
        // Formats that promise every element in declaration order skip the index loop, so all four
        // bits are set at once (1+2+4+8 = 15).
        if (decoder2.decodeSequentially()) {
            x0 = decoder2.decodeIntElement(d0, 0)
            s0 = decoder2.decodeStringElement(d0, 1)
            obj0 = decoder2.decodeNullableSerializableElement(d0, 2, typeSerial0, null)
            s1 = decoder2.decodeNullableSerializableElement(d0, 3, String.serializer(), null)
            seen = 15
        } else {
            loop@ while (true) {
                c0 = decoder2.decodeElementIndex(d0)
                when (c0) {
                    kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        x0 = decoder2.decodeIntElement(d0, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        s0 = decoder2.decodeStringElement(d0, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        // The current value is passed as the previous one, so a repeated data key
                        // is decoded again over it.
                        obj0 = decoder2.decodeNullableSerializableElement(d0, 2, typeSerial0, obj0)
                        seen = seen or 4
                    }
                    3 -> {
                        s1 = decoder2.decodeNullableSerializableElement(d0, 3, String.serializer(), s1)
                        seen = seen or 8
                    }
                    else -> throw kotlinx.serialization.UnknownFieldException(c0)
                }
            }
        }
        decoder2.endStructure(d0)
        // Only bits 1 (code) and 2 (msg) are checked. For example, seen = 5 (code and data) gives
        // 5 and 3 = 1, not 3, so msg is reported missing.
        if ((seen and 3) != 3) kotlinx.serialization.internal.throwMissingFieldException(seen, 3, d0)
        return ApiResponse(
            x0, s0, obj0, s1
        )
    }
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ApiResponse<T>) {
        val d0 = descriptor
        val output = encoder.beginStructure(d0)
        output.encodeIntElement(d0, 0, value.code)
        output.encodeStringElement(d0, 1, value.msg)
        // Null data and error are left out of the output unless the format is configured to encode
        // defaults.
        if (output.shouldEncodeElementDefault(d0, 2) || value.data != null) output.encodeNullableSerializableElement(d0, 2, typeSerial0, value.data)
        if (output.shouldEncodeElementDefault(d0, 3) || value.error != null) output.encodeNullableSerializableElement(d0, 3, String.serializer(), value.error)
        output.endStructure(d0)
    }
    /**
     * Exposes the payload serializer so the library can treat this serializer as generic over T.
     */
    override fun typeParametersSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(typeSerial0)
}
