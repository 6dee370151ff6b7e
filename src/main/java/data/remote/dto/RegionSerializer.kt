/*
 * Converts Region to and from a structured format by hand. The descriptor lists eight elements by
 * serial name, serialize writes them in index order, and deserialize reads them either in one
 * fixed pass or by index until the decoder reports it is done. The descriptor, childSerializers
 * and both methods use the same element positions, so all four must change together. Only id and
 * name are required, and the file suppresses visibility checks so it can call library-internal
 * helpers such as throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.remote.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object RegionSerializer : GeneratedSerializer<Region> {
    /**
     * The count 8 must match the addElement calls below. The serial names are snake_case
     * (parent_id, created_at, updated_at) while the Region properties are camelCase, and formats
     * such as JSON read and write the names given here.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obbedex.jump.data.remote.dto.Region", this, 8).apply {
        // id and name are not optional, so decoding fails if either is absent from the input.
        addElement("id", isOptional = false)
        addElement("name", isOptional = false)
        // The remaining six are optional, so a missing key leaves the field null instead of
        // failing.
        addElement("adcode", isOptional = true)
        addElement("level", isOptional = true)
        addElement("parent_id", isOptional = true)
        addElement("center", isOptional = true)
        addElement("created_at", isOptional = true)
        addElement("updated_at", isOptional = true)
    }

    /**
     * Serializers in descriptor order; the nullable wrappers on elements 2 to 7 tell a format that
     * those elements may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun serialize(encoder: Encoder, value: Region) {
        val composite = encoder.beginStructure(descriptor)
        // id and name are written unconditionally, because a reader requires them.
        composite.encodeIntElement(descriptor, 0, value.id)
        composite.encodeStringElement(descriptor, 1, value.name)
        // Each optional element is written only when it is non-null or the encoder asks for
        // defaults. For example, with a format that omits defaults, a Region whose adcode is null
        // produces no adcode key at all.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.adcode != null) composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.adcode)
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.level != null) composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.level)
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.parentId != null) composite.encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.parentId)
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.center != null) composite.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.center)
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.createdAt != null) composite.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.createdAt)
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.updatedAt != null) composite.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.updatedAt)
        composite.endStructure(descriptor)
    }

    /**
     * Collects element values into locals, then checks that both required elements arrived before
     * building the Region.
     */
    override fun deserialize(decoder: Decoder): Region {
        val composite = decoder.beginStructure(descriptor)
        // Bits of the required elements (id, name) that were decoded
        var seen = 0
        // Placeholders for the required fields; they reach the result only when their bit is set
        // in seen, because the check after the loop throws otherwise.
        var id: Int = 0
        var name: String = ""
        // Optional fields start null, so any element absent from the input comes out null.
        var adcode: String? = null
        var level: String? = null
        var parentId: Int? = null
        var center: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null

        // When the decoder promises every element in descriptor order, each one is read once
        // without asking for indices.
        if (composite.decodeSequentially()) {
            id = composite.decodeIntElement(descriptor, 0)
            name = composite.decodeStringElement(descriptor, 1)
            adcode = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            level = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
            parentId = composite.decodeNullableSerializableElement(descriptor, 4, Int.serializer(), null)
            center = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), null)
            createdAt = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), null)
            updatedAt = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), null)
            // Both required elements were read in that pass, so both bits (1 for id, 2 for name)
            // are set.
            seen = 3
        } else {
            // Otherwise the decoder names each next element, in any order, until it reports that
            // it is done.
            while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    0 -> {
                        id = composite.decodeIntElement(descriptor, 0)
                        // Bit 1 records id and bit 2 records name; input that holds only name
                        // leaves seen at 2.
                        seen = seen or 1
                    }
                    1 -> {
                        name = composite.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> adcode = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), adcode)
                    3 -> level = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), level)
                    4 -> parentId = composite.decodeNullableSerializableElement(descriptor, 4, Int.serializer(), parentId)
                    5 -> center = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), center)
                    6 -> createdAt = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), createdAt)
                    7 -> updatedAt = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), updatedAt)
                    // DECODE_DONE ends the loop; any index outside 0 to 7 raises
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Masks seen with 3, the bits of the two required elements. With seen 2, the result 2
        // differs from 3, so a missing-field exception is raised that names id.
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        return Region(id = id, name = name, adcode = adcode, level = level, parentId = parentId, center = center, createdAt = createdAt, updatedAt = updatedAt)
    }

    /**
     * Region has no type parameters, so no parameter serializers are supplied.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
