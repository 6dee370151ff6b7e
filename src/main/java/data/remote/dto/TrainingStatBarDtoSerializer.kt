/*
 * Serializes TrainingStatBarDto as an object with the keys date and jump_count, both required.
 * When the decoder allows sequential reads, decoding reads both elements in order. Otherwise it
 * loops over element indices and sets one bit per element seen, then throws a missing-field
 * exception unless both bits are set. Encoding always writes both elements, in descriptor order,
 * with no default checks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.remote.dto

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.element

@OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
object TrainingStatBarDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<TrainingStatBarDto> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.descriptors.buildClassSerialDescriptor("com.obbedex.jump.data.remote.dto.TrainingStatBarDto") {
        element<String>("date", isOptional = false)
        // The wire key jump_count feeds the jumpCount property, by index 1.
        element<Int>("jump_count", isOptional = false)
    }
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(String.serializer(), Int.serializer())
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): TrainingStatBarDto {
        val d0 = descriptor
        val decoder2 = decoder.beginStructure(d0)
        var c0 = kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE
        var s0: String = ""
        var x0: Int = 0
        // one bit per decoded element; both elements are required
        var seen = 0
        if (decoder2.decodeSequentially()) {
            s0 = decoder2.decodeStringElement(d0, 0)
            x0 = decoder2.decodeIntElement(d0, 1)
            // Sequential mode counts both elements as present (bits 1 and 2).
            seen = 3
        } else {
            loop@ while (true) {
                c0 = decoder2.decodeElementIndex(d0)
                when (c0) {
                    kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        s0 = decoder2.decodeStringElement(d0, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        x0 = decoder2.decodeIntElement(d0, 1)
                        seen = seen or 2
                    }
                    else -> throw kotlinx.serialization.UnknownFieldException(c0)
                }
            }
        }
        decoder2.endStructure(d0)
        // For example, input with only date gives seen = 1, and 1 and 3 = 1, not 3, so jump_count
        // is reported missing.
        if ((seen and 3) != 3) kotlinx.serialization.internal.throwMissingFieldException(seen, 3, d0)
        return TrainingStatBarDto(
            s0, x0
        )
    }
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: TrainingStatBarDto) {
        val d0 = descriptor
        val output = encoder.beginStructure(d0)
        // No shouldEncodeElementDefault check is needed because neither element is optional.
        output.encodeStringElement(d0, 0, value.date)
        output.encodeIntElement(d0, 1, value.jumpCount)
        output.endStructure(d0)
    }
}
