/*
 * Maps FirmwareCheckResult to and from a kotlinx.serialization format element by element, using
 * seven elements whose descriptor positions serve as the indices used throughout. It has the same
 * fields as AppCheckResult except store_url, so from sha256 onward every index here is one lower
 * than there. Reading fills defaulted locals, either in fixed index order or by key, then calls
 * the constructor positionally. Writing emits only the elements that differ from their defaults,
 * unless the format requests defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.remote.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Holds no per-call state; all working values live as locals inside deserialize and serialize.
 */
object FirmwareCheckResultSerializer : GeneratedSerializer<FirmwareCheckResult> {
    /**
     * Seven optional elements: a key missing from the input is not an error, and its field keeps
     * the default set in deserialize. These names, not the Kotlin property names, are the keys
     * that are read and written.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obbedex.jump.data.remote.dto.FirmwareCheckResult", this, 7).apply {
        addElement("need_update", true)
        addElement("version", true)
        addElement("file_url", true)
        addElement("sha256", true)
        addElement("file_size", true)
        addElement("changelog", true)
        addElement("force_update", true)
    }

    /**
     * Index-aligned with the descriptor; fileSize is the only Long and forceUpdate the only Int.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BooleanSerializer,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        LongSerializer.nullable,
        StringSerializer.nullable,
        IntSerializer.nullable,
    )

    public override fun deserialize(decoder: Decoder): FirmwareCheckResult {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        var `bitMask0` = 0
        // Defaults for absent keys: false for need_update and null for the six nullable fields.
        var `f_needUpdate`: Boolean = false
        var `f_version`: String? = null
        var `f_fileUrl`: String? = null
        var `f_sha256`: String? = null
        var `f_fileSize`: Long? = null
        var `f_changelog`: String? = null
        var `f_forceUpdate`: Int? = null
        
        // Sequential decoding reads indices 0 through 6 in order, passing null as the previous
        // value.
        if (dec.decodeSequentially()) {
            `f_needUpdate` = dec.decodeBooleanElement(descriptor, 0)
            `f_version` = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
            `f_fileUrl` = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, null)
            `f_sha256` = dec.decodeNullableSerializableElement(descriptor, 3, StringSerializer, null)
            `f_fileSize` = dec.decodeNullableSerializableElement(descriptor, 4, LongSerializer, null)
            `f_changelog` = dec.decodeNullableSerializableElement(descriptor, 5, StringSerializer, null)
            `f_forceUpdate` = dec.decodeNullableSerializableElement(descriptor, 6, IntSerializer, null)
            `bitMask0` = `bitMask0` or 0x7F
        } else {
            var endOfLoop = false
            do {
                // Key-driven decoding takes indices in input order until -1 ends the structure,
                // and any other out-of-range index throws UnknownFieldException. For example,
                // input with only file_url then version yields indices 2 then 1 and leaves the
                // rest at their defaults.
                val result: Int = dec.decodeElementIndex(descriptor)
                when (result) {
                    0 -> { `f_needUpdate` = dec.decodeBooleanElement(descriptor, 0); `bitMask0` = `bitMask0` or 0x01 }
                    1 -> { `f_version` = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, `f_version`); `bitMask0` = `bitMask0` or 0x02 }
                    2 -> { `f_fileUrl` = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, `f_fileUrl`); `bitMask0` = `bitMask0` or 0x04 }
                    3 -> { `f_sha256` = dec.decodeNullableSerializableElement(descriptor, 3, StringSerializer, `f_sha256`); `bitMask0` = `bitMask0` or 0x08 }
                    4 -> { `f_fileSize` = dec.decodeNullableSerializableElement(descriptor, 4, LongSerializer, `f_fileSize`); `bitMask0` = `bitMask0` or 0x10 }
                    5 -> { `f_changelog` = dec.decodeNullableSerializableElement(descriptor, 5, StringSerializer, `f_changelog`); `bitMask0` = `bitMask0` or 0x20 }
                    6 -> { `f_forceUpdate` = dec.decodeNullableSerializableElement(descriptor, 6, IntSerializer, `f_forceUpdate`); `bitMask0` = `bitMask0` or 0x40 }
                    -1 -> { endOfLoop = true }
                    else -> throw UnknownFieldException(result)
                }
            } while (!endOfLoop)
        }
        
        // Must run before building the result so the decoder consumes the end of the structure.
        dec.endStructure(descriptor)
        // Constructor arguments follow the descriptor order, which must match the parameter order.
        return FirmwareCheckResult(
            `f_needUpdate`,
            `f_version`,
            `f_fileUrl`,
            `f_sha256`,
            `f_fileSize`,
            `f_changelog`,
            `f_forceUpdate`,
        )
    }

    public override fun serialize(encoder: Encoder, value: FirmwareCheckResult) {
        val enc: CompositeEncoder = encoder.beginStructure(descriptor)
        
        // Written only when true or when the format wants defaults encoded, so false is normally
        // left out and comes back as false on decoding.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.needUpdate) {
            enc.encodeBooleanElement(descriptor, 0, value.needUpdate)
        }
        
        // Each nullable field below follows the same rule with null as its default, so unset
        // fields add no keys to the output.
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.version != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.version)
        }
        
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.fileUrl != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.fileUrl)
        }
        
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.sha256 != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.sha256)
        }
        
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.fileSize != null) {
            enc.encodeNullableSerializableElement(descriptor, 4, LongSerializer, value.fileSize)
        }
        
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.changelog != null) {
            enc.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.changelog)
        }
        
        if (enc.shouldEncodeElementDefault(descriptor, 6) || value.forceUpdate != null) {
            enc.encodeNullableSerializableElement(descriptor, 6, IntSerializer, value.forceUpdate)
        }
        
        // Closes the structure opened above; every element write must come before it.
        enc.endStructure(descriptor)
    }
}
