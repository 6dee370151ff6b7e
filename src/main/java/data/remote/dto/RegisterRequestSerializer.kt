/*
 * Converts RegisterRequest to and from kotlinx.serialization formats using a descriptor with three
 * required string elements: mobile, password and code. serialize always writes all three in index
 * order. deserialize reads them in whatever order the decoder yields and records each one in a bit
 * mask. It rejects input that lacks any of the three before it builds the request.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.remote.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object RegisterRequestSerializer : GeneratedSerializer<RegisterRequest> {
    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.example.app.data.remote.dto.RegisterRequest",
            RegisterRequestSerializer,
            3
        )
        // Passing false marks each element required, so the descriptor can name the absent ones
        // when throwMissingFieldException reports a gap.
        serialDescriptor.addElement("mobile", false)
        serialDescriptor.addElement("password", false)
        serialDescriptor.addElement("code", false)
        this.descriptor = serialDescriptor
    }

    override fun serialize(encoder: Encoder, value: RegisterRequest) {
        val code = value.code
        val password = value.password
        val mobile = value.mobile
        val compositeOutput = encoder.beginStructure(this.descriptor)
        // There is no default check here, because required elements are always written.
        compositeOutput.encodeStringElement(this.descriptor, 0, mobile)
        compositeOutput.encodeStringElement(this.descriptor, 1, password)
        compositeOutput.encodeStringElement(this.descriptor, 2, code)
        compositeOutput.endStructure(this.descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One String serializer serves all three indices, listed in descriptor order.
        val serializer = String.serializer()
        val serializers = arrayOf<KSerializer<*>>(
            serializer,
            serializer,
            serializer
        )
        return serializers
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun deserialize(decoder: Decoder): RegisterRequest {
        var mobile: String? = null
        var password: String? = null
        var code: String? = null
        // Bit mask of the elements that were present in the input
        var seen = 0
        val compositeInput = decoder.beginStructure(this.descriptor)
        if (compositeInput.decodeSequentially()) {
            mobile = compositeInput.decodeStringElement(this.descriptor, 0)
            password = compositeInput.decodeStringElement(this.descriptor, 1)
            code = compositeInput.decodeStringElement(this.descriptor, 2)
            // 7 sets bits 1, 2 and 4, so the completeness check below passes in sequential mode.
            seen = 7
        } else {
            var reading = true
            while (reading) {
                val index = compositeInput.decodeElementIndex(this.descriptor)
                // -1 means the structure has no more elements and ends the loop; any other index
                // outside 0 to 2 throws UnknownFieldException.
                if (index != -1) {
                    if (index == 0) {
                        mobile = compositeInput.decodeStringElement(this.descriptor, 0)
                        seen = seen or 1
                    } else if (index == 1) {
                        password = compositeInput.decodeStringElement(this.descriptor, 1)
                        seen = seen or 2
                    } else if (index == 2) {
                        code = compositeInput.decodeStringElement(this.descriptor, 2)
                        seen = seen or 4
                    } else {
                        throw UnknownFieldException(index)
                    }
                } else {
                    reading = false
                }
            }
        }
        compositeInput.endStructure(this.descriptor)
        // An absent element leaves its bit unset. For example, input with only mobile and code
        // gives 1 or 4 = 5, and the exception reports password as missing.
        if (seen != 7) {
            throwMissingFieldException(seen, 7, this.descriptor)
        }
        // This line is reached only when all three bits are set, so each variable holds a decoded
        // string before the !! operators run.
        return RegisterRequest(
            mobile!!,
            password!!,
            code!!
        )
    }

}
