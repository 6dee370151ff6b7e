/*
 * Converts FirmwareToggleResult to and from kotlinx.serialization formats using a descriptor with
 * six optional elements. The descriptor built in init fixes element indices 0 to 5. serialize,
 * childSerializers and deserialize all use those indices, so their order must stay aligned with
 * the constructor arguments. serialize leaves out any element that holds its default value unless
 * the format asks for defaults. deserialize accepts elements in any order and leaves absent ones
 * at those same defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.remote.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object FirmwareToggleResultSerializer : GeneratedSerializer<FirmwareToggleResult> {
    /**
     * Assigned once in init; every element index used below refers to a position in this
     * descriptor.
     */
    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.example.app.data.remote.dto.FirmwareToggleResult",
            FirmwareToggleResultSerializer,
            6
        )
        // Passing true marks each element optional, which matches deserialize: it supplies a
        // default for any key that is absent instead of failing.
        serialDescriptor.addElement("id", true)
        serialDescriptor.addElement("ok", true)
        serialDescriptor.addElement("error", true)
        serialDescriptor.addElement("old_status", true)
        serialDescriptor.addElement("new_status", true)
        serialDescriptor.addElement("version", true)
        this.descriptor = serialDescriptor
    }

    override fun serialize(encoder: Encoder, value: FirmwareToggleResult) {
        val version = value.version
        val newStatus = value.newStatus
        val oldStatus = value.oldStatus
        val error = value.error
        val ok = value.ok
        val id = value.id
        val compositeOutput = encoder.beginStructure(this.descriptor)
        // An element is written only when the format asks for defaults or the value differs from
        // the default tested here. For example, when defaults are omitted, id 0 and ok false
        // produce no output for those keys.
        if (compositeOutput.shouldEncodeElementDefault(this.descriptor, 0) || id != 0) {
            compositeOutput.encodeIntElement(this.descriptor, 0, id)
        }
        if (compositeOutput.shouldEncodeElementDefault(this.descriptor, 1) || ok) {
            compositeOutput.encodeBooleanElement(this.descriptor, 1, ok)
        }
        // Nullable elements follow the same rule with null as the default, so a null error, status
        // or version is left out unless defaults are requested.
        if (compositeOutput.shouldEncodeElementDefault(this.descriptor, 2) || error != null) {
            compositeOutput.encodeNullableSerializableElement(
                this.descriptor,
                2, String.serializer(), error
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(this.descriptor, 3) || oldStatus != null) {
            compositeOutput.encodeNullableSerializableElement(
                this.descriptor,
                3, Int.serializer(), oldStatus
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(this.descriptor, 4) || newStatus != null) {
            compositeOutput.encodeNullableSerializableElement(
                this.descriptor,
                4, Int.serializer(), newStatus
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(this.descriptor, 5) || version != null) {
            compositeOutput.encodeNullableSerializableElement(
                this.descriptor,
                5, String.serializer(), version
            )
        }
        compositeOutput.endStructure(this.descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Order must match the element indices in the descriptor; the last four are wrapped with
        // nullable because those properties accept null.
        val serializers = arrayOf<KSerializer<*>>(
            Int.serializer(),
            Boolean.serializer(),
            String.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable
        )
        return serializers
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun deserialize(decoder: Decoder): FirmwareToggleResult {
        var id = 0
        var ok = false
        var error: String? = null
        var oldStatus: Int? = null
        var newStatus: Int? = null
        var version: String? = null
        // Bit mask of the elements that were present in the input
        var seen = 0
        val compositeInput = decoder.beginStructure(this.descriptor)
        // The decoder reports sequential mode only when it will supply every element in index
        // order, so all six are read directly without index lookups.
        if (compositeInput.decodeSequentially()) {
            id = compositeInput.decodeIntElement(this.descriptor, 0)
            ok = compositeInput.decodeBooleanElement(this.descriptor, 1)
            error = compositeInput.decodeNullableSerializableElement(
                this.descriptor,
                2, String.serializer(), null
            )
            oldStatus = compositeInput.decodeNullableSerializableElement(
                this.descriptor,
                3, Int.serializer(), null
            )
            newStatus = compositeInput.decodeNullableSerializableElement(
                this.descriptor,
                4, Int.serializer(), null
            )
            version = compositeInput.decodeNullableSerializableElement(
                this.descriptor,
                5, String.serializer(), null
            )
            // 63 sets the six low bits, one per element, marking every element as present.
            seen = 63
        } else {
            var reading = true
            while (reading) {
                // Yields the index of the next element present in the input, or -1 once the
                // structure has no more elements.
                val index = compositeInput.decodeElementIndex(this.descriptor)
                // Any index outside 0 to 5 throws UnknownFieldException; whether unknown keys
                // reach this point depends on the decoder's configuration.
                when (index) {
                    -1 -> reading = false
                    0 -> {
                        id = compositeInput.decodeIntElement(this.descriptor, 0)
                        // Each present element sets its own bit (1, 2, 4, 8, 16, 32); a repeated
                        // key simply overwrites the earlier value.
                        seen = seen or 1
                    }
                    1 -> {
                        ok = compositeInput.decodeBooleanElement(this.descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        error = compositeInput.decodeNullableSerializableElement(
                            this.descriptor,
                            2, String.serializer(), error
                        )
                        seen = seen or 4
                    }
                    3 -> {
                        oldStatus = compositeInput.decodeNullableSerializableElement(
                            this.descriptor,
                            3, Int.serializer(), oldStatus
                        )
                        seen = seen or 8
                    }
                    4 -> {
                        newStatus = compositeInput.decodeNullableSerializableElement(
                            this.descriptor,
                            4, Int.serializer(), newStatus
                        )
                        seen = seen or 16
                    }
                    5 -> {
                        version = compositeInput.decodeNullableSerializableElement(
                            this.descriptor,
                            5, String.serializer(), version
                        )
                        seen = seen or 32
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure must follow the last element read so the decoder can consume the end of the
        // structure.
        compositeInput.endStructure(this.descriptor)
        // Elements absent from the input keep the initial values set at the top of this method: 0,
        // false or null.
        return FirmwareToggleResult(
            id,
            ok,
            error,
            oldStatus,
            newStatus,
            version
        )
    }

}
