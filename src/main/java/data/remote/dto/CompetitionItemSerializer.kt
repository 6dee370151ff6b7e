/*
 * Converts CompetitionItem to and from any kotlinx.serialization format by driving the encoder and
 * decoder one element at a time. A 20-element descriptor fixes each property's index and serial
 * name, and childSerializers, serialize and deserialize all address elements by those same
 * indices, so the four must stay aligned. serialize writes every required element but skips null
 * optional ones unless the format asks for defaults. deserialize reads elements in whatever order
 * the decoder reports them, records each one in a bitmask, and rejects the object if a required
 * element never arrived. The file-level suppression lets this file reach the library's internal
 * descriptor class and missing-field helper.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [CompetitionItem]; sub_category, duration, duration_max,
 * target_count and note are optional, all other elements are required.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CompetitionItemSerializer : GeneratedSerializer<CompetitionItem> {
    /**
     * Elements are indexed by call order, from 0 for id to 19 for note, and the boolean marks an
     * element optional. Index n here is the n used in serialize and deserialize. Inserting an
     * element shifts every later index and every bit in the deserialize mask. The descriptor is
     * built with this object, so it can draw on childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obbedex.jump.data.remote.dto.CompetitionItem", this, 20).apply {
            addElement("id", false)
            addElement("name", false)
            addElement("category", false)
            addElement("sub_category", true)
            addElement("duration", true)
            addElement("duration_max", true)
            addElement("target_count", true)
            addElement("min_players", false)
            addElement("max_players", false)
            addElement("is_team", false)
            addElement("rules", false)
            addElement("technical_req", false)
            addElement("scoring_method", false)
            addElement("command_sequence", false)
            addElement("venue_size", false)
            addElement("referee_count", false)
            addElement("referee_types", false)
            addElement("is_active", false)
            addElement("sort_order", false)
            addElement("note", true)
        }

    /**
     * Entry n is the serializer for element n. The nullable wrappers sit at indices 3 to 6 and 19,
     * matching the nullable properties. A wrong position or type here would give any format that
     * inspects child serializers a false picture of that element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Int.serializer(),
        String.serializer(),
        Boolean.serializer(),
        Int.serializer(),
        String.serializer().nullable
    )

    /**
     * Writes all elements in index order inside a single structure.
     */
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: CompetitionItem) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeIntElement(descriptor, 0, value.id)
        compositeEncoder.encodeStringElement(descriptor, 1, value.name)
        compositeEncoder.encodeStringElement(descriptor, 2, value.category)
        // An optional element is written when it is non-null, or when the format says defaults
        // should be written (for Json, the encodeDefaults setting). With Json defaults off, a null
        // subCategory produces no sub_category key, and deserialize then leaves it null again.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.subCategory != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.subCategory)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.duration != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.duration)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.durationMax != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, Int.serializer(), value.durationMax)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.targetCount != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, Int.serializer(), value.targetCount)
        compositeEncoder.encodeIntElement(descriptor, 7, value.minPlayers)
        compositeEncoder.encodeIntElement(descriptor, 8, value.maxPlayers)
        // isTeam goes out as a number rather than a boolean, which matches how it is read back.
        compositeEncoder.encodeIntElement(descriptor, 9, value.isTeam)
        compositeEncoder.encodeStringElement(descriptor, 10, value.rules)
        compositeEncoder.encodeStringElement(descriptor, 11, value.technicalReq)
        compositeEncoder.encodeStringElement(descriptor, 12, value.scoringMethod)
        compositeEncoder.encodeStringElement(descriptor, 13, value.commandSequence)
        compositeEncoder.encodeStringElement(descriptor, 14, value.venueSize)
        compositeEncoder.encodeIntElement(descriptor, 15, value.refereeCount)
        compositeEncoder.encodeStringElement(descriptor, 16, value.refereeTypes)
        compositeEncoder.encodeBooleanElement(descriptor, 17, value.isActive)
        compositeEncoder.encodeIntElement(descriptor, 18, value.sortOrder)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 19) || value.note != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 19, String.serializer(), value.note)
        // The encoder needs this call to finish the object; Json, for example, writes the closing
        // brace here.
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): CompetitionItem {
        // dec is closed with endStructure only after all elements have been read.
        val dec = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been read
        var seen = 0
        // Required fields start with placeholder values that can never reach the result, because
        // the mask check below throws first if their bit is unset. Optional fields start at null,
        // which is also the data class default, so an absent key and an explicit null give the
        // same result.
        var id = 0
        var name = ""
        var category = ""
        var subCategory: String? = null
        var duration: Int? = null
        var durationMax: Int? = null
        var targetCount: Int? = null
        var minPlayers = 0
        var maxPlayers = 0
        var isTeam = 0
        var rules = ""
        var technicalReq = ""
        var scoringMethod = ""
        var commandSequence = ""
        var venueSize = ""
        var refereeCount = 0
        var refereeTypes = ""
        var isActive = false
        var sortOrder = 0
        var note: String? = null

        // Formats that guarantee every element in descriptor order return true here. Json returns
        // false, so JSON input always goes through the keyed loop below.
        if (dec.decodeSequentially()) {
            id = dec.decodeIntElement(descriptor, 0)
            name = dec.decodeStringElement(descriptor, 1)
            category = dec.decodeStringElement(descriptor, 2)
            subCategory = dec.decodeNullableSerializableElement(descriptor, 3,
                String.serializer(), null)
            duration = dec.decodeNullableSerializableElement(descriptor, 4,
                Int.serializer(), null)
            durationMax = dec.decodeNullableSerializableElement(descriptor, 5,
                Int.serializer(), null)
            targetCount = dec.decodeNullableSerializableElement(descriptor, 6,
                Int.serializer(), null)
            minPlayers = dec.decodeIntElement(descriptor, 7)
            maxPlayers = dec.decodeIntElement(descriptor, 8)
            isTeam = dec.decodeIntElement(descriptor, 9)
            rules = dec.decodeStringElement(descriptor, 10)
            technicalReq = dec.decodeStringElement(descriptor, 11)
            scoringMethod = dec.decodeStringElement(descriptor, 12)
            commandSequence = dec.decodeStringElement(descriptor, 13)
            venueSize = dec.decodeStringElement(descriptor, 14)
            refereeCount = dec.decodeIntElement(descriptor, 15)
            refereeTypes = dec.decodeStringElement(descriptor, 16)
            isActive = dec.decodeBooleanElement(descriptor, 17)
            sortOrder = dec.decodeIntElement(descriptor, 18)
            note = dec.decodeNullableSerializableElement(descriptor, 19,
                String.serializer(), null)
            // 1048575 is 0xFFFFF, the low 20 bits, one for each element, so the presence check
            // passes on this path.
            seen = 1048575
        } else {
            var readFields = false
            while (!readFields) {
                // decodeElementIndex yields the index of each key that is present, in input order,
                // and DECODE_DONE at the end of the object. An index outside 0..19 throws
                // UnknownFieldException. A key that appears twice is decoded twice: the later
                // value wins and its bit is simply set again.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> readFields = true
                    0 -> {
                        id = dec.decodeIntElement(descriptor, 0)
                        seen = seen or 0x1
                    }
                    1 -> {
                        name = dec.decodeStringElement(descriptor, 1)
                        seen = seen or 0x2
                    }
                    2 -> {
                        category = dec.decodeStringElement(descriptor, 2)
                        seen = seen or 0x4
                    }
                    3 -> {
                        // The current value is passed in as the previous value. For a plain String
                        // serializer nothing is merged; the new value just replaces it.
                        subCategory = dec.decodeNullableSerializableElement(descriptor, 3,
                            String.serializer(), subCategory)
                        seen = seen or 0x8
                    }
                    4 -> {
                        duration = dec.decodeNullableSerializableElement(descriptor, 4,
                            Int.serializer(), duration)
                        seen = seen or 0x10
                    }
                    5 -> {
                        durationMax = dec.decodeNullableSerializableElement(descriptor, 5,
                            Int.serializer(), durationMax)
                        seen = seen or 0x20
                    }
                    6 -> {
                        targetCount = dec.decodeNullableSerializableElement(descriptor, 6,
                            Int.serializer(), targetCount)
                        seen = seen or 0x40
                    }
                    7 -> {
                        minPlayers = dec.decodeIntElement(descriptor, 7)
                        seen = seen or 0x80
                    }
                    8 -> {
                        maxPlayers = dec.decodeIntElement(descriptor, 8)
                        seen = seen or 0x100
                    }
                    9 -> {
                        // is_team is read with decodeIntElement, so the input must carry a number
                        // for it. A JSON true or false here fails decoding.
                        isTeam = dec.decodeIntElement(descriptor, 9)
                        seen = seen or 0x200
                    }
                    10 -> {
                        rules = dec.decodeStringElement(descriptor, 10)
                        seen = seen or 0x400
                    }
                    11 -> {
                        technicalReq = dec.decodeStringElement(descriptor, 11)
                        seen = seen or 0x800
                    }
                    12 -> {
                        scoringMethod = dec.decodeStringElement(descriptor, 12)
                        seen = seen or 0x1000
                    }
                    13 -> {
                        commandSequence = dec.decodeStringElement(descriptor, 13)
                        seen = seen or 0x2000
                    }
                    14 -> {
                        venueSize = dec.decodeStringElement(descriptor, 14)
                        seen = seen or 0x4000
                    }
                    15 -> {
                        refereeCount = dec.decodeIntElement(descriptor, 15)
                        seen = seen or 0x8000
                    }
                    16 -> {
                        refereeTypes = dec.decodeStringElement(descriptor, 16)
                        seen = seen or 0x10000
                    }
                    17 -> {
                        // is_active, by contrast, is read with decodeBooleanElement and needs a
                        // boolean.
                        isActive = dec.decodeBooleanElement(descriptor, 17)
                        seen = seen or 0x20000
                    }
                    18 -> {
                        sortOrder = dec.decodeIntElement(descriptor, 18)
                        seen = seen or 0x40000
                    }
                    19 -> {
                        note = dec.decodeNullableSerializableElement(descriptor, 19,
                            String.serializer(), note)
                        seen = seen or 0x80000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // The structure is closed before the presence check, so a missing field is only reported
        // after the whole object has been consumed. The mask 0x7FF87 sets bits 0 to 2 and 7 to 18,
        // which are the required elements. For example, if rules (index 10, bit 0x400) is the only
        // element missing, seen is 0xFFBFF. Masking gives 0x7FB87, which differs from 0x7FF87, so
        // throwMissingFieldException reports the absent names from the descriptor and no object is
        // built.
        dec.endStructure(descriptor)

        // Every element except the optional ones (3..6 and 19) must be present
        if ((seen and 0x7FF87) != 0x7FF87) throwMissingFieldException(seen, 0x7FF87, descriptor)

        // Reaching this point means every required element was read, so no placeholder survives
        // into the returned object.
        return CompetitionItem(
            id = id,
            name = name,
            category = category,
            subCategory = subCategory,
            duration = duration,
            durationMax = durationMax,
            targetCount = targetCount,
            minPlayers = minPlayers,
            maxPlayers = maxPlayers,
            isTeam = isTeam,
            rules = rules,
            technicalReq = technicalReq,
            scoringMethod = scoringMethod,
            commandSequence = commandSequence,
            venueSize = venueSize,
            refereeCount = refereeCount,
            refereeTypes = refereeTypes,
            isActive = isActive,
            sortOrder = sortOrder,
            note = note
        )
    }
}
