/*
 * Converts AppCheckResult to and from any kotlinx.serialization format through low-level
 * CompositeEncoder and CompositeDecoder calls. The descriptor fixes eight element names and their
 * indices. childSerializers, deserialize, serialize and the constructor call all rely on that same
 * index order, so a field change must be made in each of them. deserialize fills locals that start
 * at the defaults and then builds the object. serialize skips any element still at its default
 * unless the format asks for defaults.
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
 * Holds no state apart from the descriptor, which is built once, so one instance serves every
 * call.
 */
object AppCheckResultSerializer : GeneratedSerializer<AppCheckResult> {
    /**
     * The element names are the keys on the wire, e.g. needUpdate travels as need_update. The true
     * flag marks every element optional, so an absent key keeps its default instead of failing.
     * The count 8 must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obbedex.jump.data.remote.dto.AppCheckResult", this, 8).apply {
        addElement("need_update", true)
        addElement("version", true)
        addElement("file_url", true)
        addElement("store_url", true)
        addElement("sha256", true)
        addElement("file_size", true)
        addElement("changelog", true)
        addElement("force_update", true)
    }

    /**
     * Same order as the descriptor: only need_update is non-nullable, and the other seven
     * serializers accept null.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BooleanSerializer,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        LongSerializer.nullable,
        StringSerializer.nullable,
        IntSerializer.nullable,
    )

    public override fun deserialize(decoder: Decoder): AppCheckResult {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        var `bitMask0` = 0
        // These starting values are what an absent key yields: false for need_update and null for
        // every other field.
        var `f_needUpdate`: Boolean = false
        var `f_version`: String? = null
        var `f_fileUrl`: String? = null
        var `f_storeUrl`: String? = null
        var `f_sha256`: String? = null
        var `f_fileSize`: Long? = null
        var `f_changelog`: String? = null
        var `f_forceUpdate`: Int? = null
        
        // When the format promises all elements in index order, each one is read directly with no
        // previous value.
        if (dec.decodeSequentially()) {
            `f_needUpdate` = dec.decodeBooleanElement(descriptor, 0)
            `f_version` = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
            `f_fileUrl` = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, null)
            `f_storeUrl` = dec.decodeNullableSerializableElement(descriptor, 3, StringSerializer, null)
            `f_sha256` = dec.decodeNullableSerializableElement(descriptor, 4, StringSerializer, null)
            `f_fileSize` = dec.decodeNullableSerializableElement(descriptor, 5, LongSerializer, null)
            `f_changelog` = dec.decodeNullableSerializableElement(descriptor, 6, StringSerializer, null)
            `f_forceUpdate` = dec.decodeNullableSerializableElement(descriptor, 7, IntSerializer, null)
            `bitMask0` = `bitMask0` or 0xFF
        } else {
            var endOfLoop = false
            do {
                // Returns the index of the next key present, in whatever order the input has it,
                // or -1 at the end. A repeated key overwrites the earlier value, which is also
                // handed to the decoder as the previous value. An index beyond 7 throws
                // UnknownFieldException.
                val result: Int = dec.decodeElementIndex(descriptor)
                when (result) {
                    0 -> { `f_needUpdate` = dec.decodeBooleanElement(descriptor, 0); `bitMask0` = `bitMask0` or 0x01 }
                    1 -> { `f_version` = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, `f_version`); `bitMask0` = `bitMask0` or 0x02 }
                    2 -> { `f_fileUrl` = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, `f_fileUrl`); `bitMask0` = `bitMask0` or 0x04 }
                    3 -> { `f_storeUrl` = dec.decodeNullableSerializableElement(descriptor, 3, StringSerializer, `f_storeUrl`); `bitMask0` = `bitMask0` or 0x08 }
                    4 -> { `f_sha256` = dec.decodeNullableSerializableElement(descriptor, 4, StringSerializer, `f_sha256`); `bitMask0` = `bitMask0` or 0x10 }
                    5 -> { `f_fileSize` = dec.decodeNullableSerializableElement(descriptor, 5, LongSerializer, `f_fileSize`); `bitMask0` = `bitMask0` or 0x20 }
                    6 -> { `f_changelog` = dec.decodeNullableSerializableElement(descriptor, 6, StringSerializer, `f_changelog`); `bitMask0` = `bitMask0` or 0x40 }
                    7 -> { `f_forceUpdate` = dec.decodeNullableSerializableElement(descriptor, 7, IntSerializer, `f_forceUpdate`); `bitMask0` = `bitMask0` or 0x80 }
                    -1 -> { endOfLoop = true }
                    else -> throw UnknownFieldException(result)
                }
            } while (!endOfLoop)
        }
        
        // Closes the structure after the last element so the decoder moves past it before the
        // object is built.
        dec.endStructure(descriptor)
        // Positional arguments: their order must match the constructor's parameters.
        return AppCheckResult(
            `f_needUpdate`,
            `f_version`,
            `f_fileUrl`,
            `f_storeUrl`,
            `f_sha256`,
            `f_fileSize`,
            `f_changelog`,
            `f_forceUpdate`,
        )
    }

    public override fun serialize(encoder: Encoder, value: AppCheckResult) {
        val enc: CompositeEncoder = encoder.beginStructure(descriptor)
        
        // shouldEncodeElementDefault reports whether the format wants default values written.
        // Otherwise false is omitted, e.g. needUpdate = false produces no need_update key, and
        // decoding that output gives false back.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.needUpdate) {
            enc.encodeBooleanElement(descriptor, 0, value.needUpdate)
        }
        
        // A null field is omitted under the same rule, and since null is also the decode default,
        // the round trip is unchanged.
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.version != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.version)
        }
        
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.fileUrl != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.fileUrl)
        }
        
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.storeUrl != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.storeUrl)
        }
        
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.sha256 != null) {
            enc.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.sha256)
        }
        
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.fileSize != null) {
            enc.encodeNullableSerializableElement(descriptor, 5, LongSerializer, value.fileSize)
        }
        
        if (enc.shouldEncodeElementDefault(descriptor, 6) || value.changelog != null) {
            enc.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.changelog)
        }
        
        if (enc.shouldEncodeElementDefault(descriptor, 7) || value.forceUpdate != null) {
            enc.encodeNullableSerializableElement(descriptor, 7, IntSerializer, value.forceUpdate)
        }
        
        enc.endStructure(descriptor)
    }
}
