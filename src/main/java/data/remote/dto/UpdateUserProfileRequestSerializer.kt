/*
 * Converts UpdateUserProfileRequest to and from a structured format. All eight elements are
 * optional and nullable, so a request can carry any subset of profile fields. serialize skips null
 * fields unless the encoder asks for defaults, which lets a partial update send only the fields
 * that were set. deserialize reads values in one fixed pass or by index and never fails on missing
 * fields. The descriptor, childSerializers and both methods share the same element indices, so
 * they must change together.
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object UpdateUserProfileRequestSerializer : GeneratedSerializer<UpdateUserProfileRequest> {
    /**
     * The count 8 must match the addElement calls below, and the serial names are the keys a
     * format reads and writes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obbedex.jump.data.remote.dto.UpdateUserProfileRequest", this, 8).apply {
        // Every element is optional, so deserialize keeps no bit mask of seen elements and makes
        // no missing-field check.
        addElement("nickname", isOptional = true)
        addElement("avatar", isOptional = true)
        addElement("province", isOptional = true)
        addElement("city", isOptional = true)
        addElement("district", isOptional = true)
        addElement("height", isOptional = true)
        addElement("weight", isOptional = true)
        addElement("gender", isOptional = true)
    }

    /**
     * Serializers in descriptor order: five nullable strings, height and weight as nullable
     * Double, and gender as nullable Int.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Double.serializer().nullable,
        Double.serializer().nullable,
        Int.serializer().nullable
    )

    override fun serialize(encoder: Encoder, value: UpdateUserProfileRequest) {
        val composite = encoder.beginStructure(descriptor)
        // A null field is omitted rather than sent as null unless the encoder asks for defaults.
        // For example, a request with only nickname set writes a single nickname element and
        // leaves the other seven out.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.nickname != null) composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.nickname)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.avatar != null) composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.avatar)
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.province != null) composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.province)
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.city != null) composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.city)
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.district != null) composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.district)
        // height and weight are written through the Double serializer, matching index 5 and 6 in
        // childSerializers.
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.height != null) composite.encodeNullableSerializableElement(descriptor, 5, Double.serializer(), value.height)
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.weight != null) composite.encodeNullableSerializableElement(descriptor, 6, Double.serializer(), value.weight)
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.gender != null) composite.encodeNullableSerializableElement(descriptor, 7, Int.serializer(), value.gender)
        // Closes the structure only after all eight conditional writes have run.
        composite.endStructure(descriptor)
    }

    /**
     * Collects element values into locals and builds the request from them; an input that contains
     * no elements yields a request whose fields are all null.
     */
    override fun deserialize(decoder: Decoder): UpdateUserProfileRequest {
        val composite = decoder.beginStructure(descriptor)
        // Every field starts null, so any element absent from the input stays null in the result.
        var nickname: String? = null
        var avatar: String? = null
        var province: String? = null
        var city: String? = null
        var district: String? = null
        var height: Double? = null
        var weight: Double? = null
        var gender: Int? = null

        // When the decoder promises every element in descriptor order, all eight are read once
        // without asking for indices.
        if (composite.decodeSequentially()) {
            nickname = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            avatar = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            province = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            city = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
            district = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
            height = composite.decodeNullableSerializableElement(descriptor, 5, Double.serializer(), null)
            weight = composite.decodeNullableSerializableElement(descriptor, 6, Double.serializer(), null)
            gender = composite.decodeNullableSerializableElement(descriptor, 7, Int.serializer(), null)
        } else {
            // Otherwise the decoder names each next element, in any order, until it reports that
            // it is done.
            while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    0 -> nickname = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), nickname)
                    1 -> avatar = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), avatar)
                    2 -> province = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), province)
                    3 -> city = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), city)
                    4 -> district = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), district)
                    5 -> height = composite.decodeNullableSerializableElement(descriptor, 5, Double.serializer(), height)
                    6 -> weight = composite.decodeNullableSerializableElement(descriptor, 6, Double.serializer(), weight)
                    7 -> gender = composite.decodeNullableSerializableElement(descriptor, 7, Int.serializer(), gender)
                    // DECODE_DONE ends the loop; any index outside 0 to 7 raises
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure before building the result; no required-field check follows,
        // because no element is required.
        composite.endStructure(descriptor)
        return UpdateUserProfileRequest(
            nickname = nickname,
            avatar = avatar,
            province = province,
            city = city,
            district = district,
            height = height,
            weight = weight,
            gender = gender
        )
    }

    /**
     * UpdateUserProfileRequest has no type parameters, so no parameter serializers are supplied.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
