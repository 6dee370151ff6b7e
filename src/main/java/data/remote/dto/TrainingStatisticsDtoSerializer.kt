/*
 * Converts TrainingStatisticsDto to and from a kotlinx.serialization format using ten elements:
 * the first six are required and the last four optional. deserialize records in a bit mask which
 * elements it has read, and after closing the structure it throws if any required one is absent.
 * The bars list uses the serializer at index 9 of TrainingStatisticsDto.serializers, which is
 * typed KSerializer<out Any> and needs unchecked casts. serialize always writes the required six
 * and writes the optional ones only when they are non-default or the format asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package data.remote.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object TrainingStatisticsDtoSerializer : GeneratedSerializer<TrainingStatisticsDto> {
    /**
     * The false flag on period through training_count makes them required. training_days,
     * consecutive_days, max_consecutive_days and bars are optional and fall back to 0 or an empty
     * list.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obbedex.jump.data.remote.dto.TrainingStatisticsDto", this, 10).apply {
        addElement("period", false)
        addElement("date", false)
        addElement("total_jump_count", false)
        addElement("total_duration", false)
        addElement("total_calories", false)
        addElement("training_count", false)
        addElement("training_days", true)
        addElement("consecutive_days", true)
        addElement("max_consecutive_days", true)
        addElement("bars", true)
    }

    /**
     * Index-aligned with the descriptor; slot 9 reuses the list serializer held by
     * TrainingStatisticsDto.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        IntSerializer,
        IntSerializer,
        IntSerializer,
        IntSerializer,
        IntSerializer,
        IntSerializer,
        IntSerializer,
        TrainingStatisticsDto.serializers[9],
    )

    public override fun deserialize(decoder: Decoder): TrainingStatisticsDto {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        val serializers: Array<KSerializer<out Any>> = TrainingStatisticsDto.serializers
        // Bit n is set once element n has been read; only the low six bits (0x3F) are checked
        // afterwards.
        var `bitMask0` = 0
        // Required-field placeholders only satisfy definite assignment, since a missing required
        // key throws before the constructor runs.
        var `f_period`: String = ""
        var `f_date`: String = ""
        var `i_totalJumpCount`: Int = 0
        var `i_totalDuration`: Int = 0
        var `i_totalCalories`: Int = 0
        var `i_trainingCount`: Int = 0
        // Optional counts default to 0, and bars to an empty list, when their keys are absent.
        var `i_trainingDays`: Int = 0
        var `i_consecutiveDays`: Int = 0
        var `i_maxConsecutiveDays`: Int = 0
        var `f_bars`: List<TrainingStatBarDto> = emptyList()
        
        if (dec.decodeSequentially()) {
            `f_period` = dec.decodeStringElement(descriptor, 0)
            `f_date` = dec.decodeStringElement(descriptor, 1)
            `i_totalJumpCount` = dec.decodeIntElement(descriptor, 2)
            `i_totalDuration` = dec.decodeIntElement(descriptor, 3)
            `i_totalCalories` = dec.decodeIntElement(descriptor, 4)
            `i_trainingCount` = dec.decodeIntElement(descriptor, 5)
            `i_trainingDays` = dec.decodeIntElement(descriptor, 6)
            `i_consecutiveDays` = dec.decodeIntElement(descriptor, 7)
            `i_maxConsecutiveDays` = dec.decodeIntElement(descriptor, 8)
            `f_bars` = dec.decodeSerializableElement(descriptor, 9, serializers[9], null) as List<TrainingStatBarDto>
            // 0x3FF sets all ten bits because sequential mode reads every element, so the required
            // check below always passes.
            `bitMask0` = `bitMask0` or 0x3FF
            
        } else {
            var endOfLoop = false
            do {
                // Gives the next present index in input order, -1 at the end, and
                // UnknownFieldException for anything above 9.
                val result: Int = dec.decodeElementIndex(descriptor)
                when (result) {
                    0 -> { `f_period` = dec.decodeStringElement(descriptor, 0); `bitMask0` = `bitMask0` or 0x01 }
                    1 -> { `f_date` = dec.decodeStringElement(descriptor, 1); `bitMask0` = `bitMask0` or 0x02 }
                    2 -> { `i_totalJumpCount` = dec.decodeIntElement(descriptor, 2); `bitMask0` = `bitMask0` or 0x04 }
                    3 -> { `i_totalDuration` = dec.decodeIntElement(descriptor, 3); `bitMask0` = `bitMask0` or 0x08 }
                    4 -> { `i_totalCalories` = dec.decodeIntElement(descriptor, 4); `bitMask0` = `bitMask0` or 0x10 }
                    5 -> { `i_trainingCount` = dec.decodeIntElement(descriptor, 5); `bitMask0` = `bitMask0` or 0x20 }
                    6 -> { `i_trainingDays` = dec.decodeIntElement(descriptor, 6); `bitMask0` = `bitMask0` or 0x40 }
                    7 -> { `i_consecutiveDays` = dec.decodeIntElement(descriptor, 7); `bitMask0` = `bitMask0` or 0x80 }
                    8 -> { `i_maxConsecutiveDays` = dec.decodeIntElement(descriptor, 8); `bitMask0` = `bitMask0` or 0x100 }
                    // The current list is passed as the previous value when a bars key appears.
                    9 -> { `f_bars` = dec.decodeSerializableElement(descriptor, 9, serializers[9], `f_bars`) as List<TrainingStatBarDto>; `bitMask0` = `bitMask0` or 0x200 }
                    -1 -> { endOfLoop = true }
                    else -> throw UnknownFieldException(result)
                }
            } while (!endOfLoop)
        }
        
        dec.endStructure(descriptor)
        // Worked case: input lacking date sets bits 0 and 2 to 5 only, so bitMask0 and 0x3F is
        // 0x3D rather than 0x3F, and throwMissingFieldException names the missing elements from
        // the descriptor. Absent optional keys (bits 6 to 9) never fail this check.
        if ((`bitMask0` and 0x3F) != 0x3F) throwMissingFieldException(`bitMask0`, 0x3F, descriptor)
        return TrainingStatisticsDto(
            `f_period`,
            `f_date`,
            `i_totalJumpCount`,
            `i_totalDuration`,
            `i_totalCalories`,
            `i_trainingCount`,
            `i_trainingDays`,
            `i_consecutiveDays`,
            `i_maxConsecutiveDays`,
            `f_bars`,
        )
    }

    public override fun serialize(encoder: Encoder, value: TrainingStatisticsDto) {
        val enc: CompositeEncoder = encoder.beginStructure(descriptor)
        val serializers: Array<KSerializer<out Any>> = TrainingStatisticsDto.serializers
        
        // Required elements are written unconditionally, even when a count is 0 or a string is
        // empty.
        enc.encodeStringElement(descriptor, 0, value.period)
        enc.encodeStringElement(descriptor, 1, value.date)
        enc.encodeIntElement(descriptor, 2, value.totalJumpCount)
        enc.encodeIntElement(descriptor, 3, value.totalDuration)
        enc.encodeIntElement(descriptor, 4, value.totalCalories)
        enc.encodeIntElement(descriptor, 5, value.trainingCount)
        
        // Optional counts are skipped when 0 unless the format wants defaults, so deserializing
        // that output restores the same 0.
        if (enc.shouldEncodeElementDefault(descriptor, 6) || value.trainingDays != 0) {
            enc.encodeIntElement(descriptor, 6, value.trainingDays)
        }
        
        if (enc.shouldEncodeElementDefault(descriptor, 7) || value.consecutiveDays != 0) {
            enc.encodeIntElement(descriptor, 7, value.consecutiveDays)
        }
        
        if (enc.shouldEncodeElementDefault(descriptor, 8) || value.maxConsecutiveDays != 0) {
            enc.encodeIntElement(descriptor, 8, value.maxConsecutiveDays)
        }
        
        // The comparison is by content against a fresh empty list, so any empty bars list is
        // omitted. The cast narrows the array's KSerializer<out Any> to the list type.
        if (enc.shouldEncodeElementDefault(descriptor, 9) || value.bars != emptyList<TrainingStatBarDto>()) {
            enc.encodeSerializableElement(descriptor, 9, serializers[9] as KSerializer<List<TrainingStatBarDto>>, value.bars)
        }
        
        enc.endStructure(descriptor)
    }
}
