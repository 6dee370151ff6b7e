/*
 * Converts OnlineCompetition values to and from any kotlinx.serialization format through a
 * 20-element descriptor, and its indices tie together the element names, the child serializers,
 * the decode branches and the encode calls. Decoding reads the elements either in one fixed pass
 * or key by key, keeping a bit per index to record which keys arrived. Only "name" is required,
 * and absent keys take local defaults. Encoding always writes "name" and skips any other element
 * that equals those same defaults, unless the format asks for defaults. The suppression lets the
 * file use the library's internal GeneratedSerializer and PluginGeneratedSerialDescriptor types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.remote.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object OnlineCompetitionSerializer : GeneratedSerializer<OnlineCompetition> {
    /**
     * The order of addElement calls fixes each key's index, from "id" at 0 and "name" at 1 up to
     * "updated_at" at 19. childSerializers, deserialize and serialize use the same numbers, so
     * adding or reordering a key means renumbering all four places and raising elementsCount.
     * These snake_case keys are the wire names, not the Kotlin property names.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.obbedex.jump.data.remote.dto.OnlineCompetition",
            generatedSerializer = this,
            elementsCount = 20
        ).also { pluginClassDesc ->
            pluginClassDesc.addElement("id", isOptional = true)
            // "name" is the only element marked non-optional, which matches the single
            // missing-field check in deserialize; the input may leave out any other key.
            pluginClassDesc.addElement("name", isOptional = false)
            pluginClassDesc.addElement("description", isOptional = true)
            pluginClassDesc.addElement("organizer_id", isOptional = true)
            pluginClassDesc.addElement("organizer", isOptional = true)
            pluginClassDesc.addElement("item_id", isOptional = true)
            pluginClassDesc.addElement("item", isOptional = true)
            pluginClassDesc.addElement("competition_mode", isOptional = true)
            pluginClassDesc.addElement("max_attempts", isOptional = true)
            pluginClassDesc.addElement("start_time", isOptional = true)
            pluginClassDesc.addElement("end_time", isOptional = true)
            pluginClassDesc.addElement("use_invitation_code", isOptional = true)
            pluginClassDesc.addElement("invitation_code", isOptional = true)
            pluginClassDesc.addElement("rewards", isOptional = true)
            pluginClassDesc.addElement("status", isOptional = true)
            pluginClassDesc.addElement("is_public", isOptional = true)
            pluginClassDesc.addElement("participant_count", isOptional = true)
            pluginClassDesc.addElement("record_count", isOptional = true)
            pluginClassDesc.addElement("created_at", isOptional = true)
            pluginClassDesc.addElement("updated_at", isOptional = true)
        }

    /**
     * Returns one serializer per element in descriptor index order. The nullable wrappers sit at
     * indices 0, 3, 4, 5, 6, 9, 10, 18 and 19, the same positions that deserialize reads with
     * decodeNullableSerializableElement, so this array must keep the descriptor's length and
     * order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Int.serializer().nullable,
            String.serializer(),
            String.serializer(),
            Int.serializer().nullable,
            UserInfoSerializer.nullable,
            Int.serializer().nullable,
            CompetitionItemSerializer.nullable,
            Int.serializer(),
            Int.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer(),
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            String.serializer().nullable,
            String.serializer().nullable
        )

    /**
     * Runs inside one decodeStructure block, so the structure is begun before and ended after all
     * element reads; the block's last expression, the constructor call, is the result.
     */
    override fun deserialize(decoder: Decoder): OnlineCompetition =
        decoder.decodeStructure(descriptor) {
            // Bit n is set once element n has been read, e.g. "rewards" at index 13 sets 1 shl 13
            // = 0x2000; only bit 1 is checked afterwards.
            var bitMask0 = 0
            var id: Int? = null
            // Each local starts at the value an absent key yields, and these starting values
            // mirror the comparisons in serialize, so a value skipped on encode comes back
            // unchanged on decode.
            var name = ""
            var description = ""
            var organizerId: Int? = null
            var organizer: UserInfo? = null
            var itemId: Int? = null
            var item: CompetitionItem? = null
            var competitionMode = 0
            var maxAttempts = 0
            var startTime: String? = null
            var endTime: String? = null
            var useInvitationCode = 0
            var invitationCode = ""
            var rewards = ""
            // status and isPublic start at 1 rather than 0. A competition encoded with status 1
            // omits the key, and decoding that output yields 1 again; changing either default on
            // only one side would alter round-tripped values.
            var status = 1
            var isPublic = 1
            var participantCount = 0
            var recordCount = 0
            var createdAt: String? = null
            var updatedAt: String? = null

            // decodeSequentially is true when the decoder guarantees every element in descriptor
            // order, so this branch reads indices 0 to 19 directly without asking which key comes
            // next.
            if (decodeSequentially()) {
                id = decodeNullableSerializableElement(descriptor, 0, Int.serializer())
                name = decodeStringElement(descriptor, 1)
                description = decodeStringElement(descriptor, 2)
                organizerId = decodeNullableSerializableElement(descriptor, 3, Int.serializer())
                organizer = decodeNullableSerializableElement(descriptor, 4, UserInfoSerializer)
                itemId = decodeNullableSerializableElement(descriptor, 5, Int.serializer())
                item = decodeNullableSerializableElement(descriptor, 6, CompetitionItemSerializer)
                competitionMode = decodeIntElement(descriptor, 7)
                maxAttempts = decodeIntElement(descriptor, 8)
                startTime = decodeNullableSerializableElement(descriptor, 9, String.serializer())
                endTime = decodeNullableSerializableElement(descriptor, 10, String.serializer())
                useInvitationCode = decodeIntElement(descriptor, 11)
                invitationCode = decodeStringElement(descriptor, 12)
                rewards = decodeStringElement(descriptor, 13)
                status = decodeIntElement(descriptor, 14)
                isPublic = decodeIntElement(descriptor, 15)
                participantCount = decodeIntElement(descriptor, 16)
                recordCount = decodeIntElement(descriptor, 17)
                createdAt = decodeNullableSerializableElement(descriptor, 18, String.serializer())
                updatedAt = decodeNullableSerializableElement(descriptor, 19, String.serializer())
                // All twenty elements were read, so bits 0 through 19 are set (2^20 - 1 =
                // 0xFFFFF), and the name check below cannot fail on this path.
                bitMask0 = 0x000FFFFF
            } else {
                // Here keys arrive in input order, possibly with some missing; decodeElementIndex
                // yields the next key's index, and the loop leaves only on DECODE_DONE or an
                // exception.
                while (true) {
                    // Any index other than DECODE_DONE or 0..19, such as
                    // CompositeDecoder.UNKNOWN_NAME, reaches the else branch and aborts with
                    // SerializationException.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            // The current value is passed in as the previous value and the
                            // returned result is stored, so a key seen twice keeps what the later
                            // read returns; an explicit null in the input stores null.
                            id = decodeNullableSerializableElement(descriptor, 0, Int.serializer(), id)
                            bitMask0 = bitMask0 or 0x00000001
                        }
                        1 -> {
                            name = decodeStringElement(descriptor, 1)
                            bitMask0 = bitMask0 or 0x00000002
                        }
                        2 -> {
                            description = decodeStringElement(descriptor, 2)
                            bitMask0 = bitMask0 or 0x00000004
                        }
                        3 -> {
                            organizerId = decodeNullableSerializableElement(descriptor, 3, Int.serializer(), organizerId)
                            bitMask0 = bitMask0 or 0x00000008
                        }
                        4 -> {
                            organizer = decodeNullableSerializableElement(descriptor, 4, UserInfoSerializer, organizer)
                            bitMask0 = bitMask0 or 0x00000010
                        }
                        5 -> {
                            itemId = decodeNullableSerializableElement(descriptor, 5, Int.serializer(), itemId)
                            bitMask0 = bitMask0 or 0x00000020
                        }
                        6 -> {
                            item = decodeNullableSerializableElement(descriptor, 6, CompetitionItemSerializer, item)
                            bitMask0 = bitMask0 or 0x00000040
                        }
                        7 -> {
                            competitionMode = decodeIntElement(descriptor, 7)
                            bitMask0 = bitMask0 or 0x00000080
                        }
                        8 -> {
                            maxAttempts = decodeIntElement(descriptor, 8)
                            bitMask0 = bitMask0 or 0x00000100
                        }
                        9 -> {
                            startTime = decodeNullableSerializableElement(descriptor, 9, String.serializer(), startTime)
                            bitMask0 = bitMask0 or 0x00000200
                        }
                        10 -> {
                            endTime = decodeNullableSerializableElement(descriptor, 10, String.serializer(), endTime)
                            bitMask0 = bitMask0 or 0x00000400
                        }
                        11 -> {
                            useInvitationCode = decodeIntElement(descriptor, 11)
                            bitMask0 = bitMask0 or 0x00000800
                        }
                        12 -> {
                            invitationCode = decodeStringElement(descriptor, 12)
                            bitMask0 = bitMask0 or 0x00001000
                        }
                        13 -> {
                            rewards = decodeStringElement(descriptor, 13)
                            bitMask0 = bitMask0 or 0x00002000
                        }
                        14 -> {
                            status = decodeIntElement(descriptor, 14)
                            bitMask0 = bitMask0 or 0x00004000
                        }
                        15 -> {
                            isPublic = decodeIntElement(descriptor, 15)
                            bitMask0 = bitMask0 or 0x00008000
                        }
                        16 -> {
                            participantCount = decodeIntElement(descriptor, 16)
                            bitMask0 = bitMask0 or 0x00010000
                        }
                        17 -> {
                            recordCount = decodeIntElement(descriptor, 17)
                            bitMask0 = bitMask0 or 0x00020000
                        }
                        18 -> {
                            createdAt = decodeNullableSerializableElement(descriptor, 18, String.serializer(), createdAt)
                            bitMask0 = bitMask0 or 0x00040000
                        }
                        19 -> {
                            updatedAt = decodeNullableSerializableElement(descriptor, 19, String.serializer(), updatedAt)
                            bitMask0 = bitMask0 or 0x00080000
                        }
                        else -> throw SerializationException("An unknown field for index $index")
                    }
                }
            }
            // "name" is the only required element
            if (bitMask0 and 0x00000002 == 0) {
                // Reached only on the indexed path when no "name" key arrived. For example, input
                // holding just "id" leaves bitMask0 = 0x1, and 0x1 and 0x2 is 0, so this throws
                // with both the field name and descriptor.serialName.
                throw MissingFieldException("name", descriptor.serialName)
            }
            // Every parameter is passed by name from the locals, so for absent keys the defaults
            // set at the top of this method decide the field values.
            OnlineCompetition(
                id = id,
                name = name,
                description = description,
                organizerId = organizerId,
                organizer = organizer,
                itemId = itemId,
                item = item,
                competitionMode = competitionMode,
                maxAttempts = maxAttempts,
                startTime = startTime,
                endTime = endTime,
                useInvitationCode = useInvitationCode,
                invitationCode = invitationCode,
                rewards = rewards,
                status = status,
                isPublic = isPublic,
                participantCount = participantCount,
                recordCount = recordCount,
                createdAt = createdAt,
                updatedAt = updatedAt
            )
        }

    /**
     * Writes elements in index order inside one encodeStructure block. "name" is written
     * unconditionally. Every other element is written when shouldEncodeElementDefault says the
     * format wants defaults (for Json, encodeDefaults = true), or when the value differs from the
     * default used in deserialize.
     */
    override fun serialize(encoder: Encoder, value: OnlineCompetition) {
        encoder.encodeStructure(descriptor) {
            // With default settings a null id is left out entirely; when defaults are requested,
            // encodeNullableSerializableElement still emits an explicit null.
            if (shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
                encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.id)
            }
            encodeStringElement(descriptor, 1, value.name)
            if (shouldEncodeElementDefault(descriptor, 2) || value.description != "") {
                encodeStringElement(descriptor, 2, value.description)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.organizerId != null) {
                encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.organizerId)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.organizer != null) {
                encodeNullableSerializableElement(descriptor, 4, UserInfoSerializer, value.organizer)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.itemId != null) {
                encodeNullableSerializableElement(descriptor, 5, Int.serializer(), value.itemId)
            }
            if (shouldEncodeElementDefault(descriptor, 6) || value.item != null) {
                encodeNullableSerializableElement(descriptor, 6, CompetitionItemSerializer, value.item)
            }
            // Int elements compare with 0, e.g. maxAttempts 5 is written while 0 is dropped and
            // reread as 0.
            if (shouldEncodeElementDefault(descriptor, 7) || value.competitionMode != 0) {
                encodeIntElement(descriptor, 7, value.competitionMode)
            }
            if (shouldEncodeElementDefault(descriptor, 8) || value.maxAttempts != 0) {
                encodeIntElement(descriptor, 8, value.maxAttempts)
            }
            if (shouldEncodeElementDefault(descriptor, 9) || value.startTime != null) {
                encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.startTime)
            }
            if (shouldEncodeElementDefault(descriptor, 10) || value.endTime != null) {
                encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.endTime)
            }
            if (shouldEncodeElementDefault(descriptor, 11) || value.useInvitationCode != 0) {
                encodeIntElement(descriptor, 11, value.useInvitationCode)
            }
            if (shouldEncodeElementDefault(descriptor, 12) || value.invitationCode != "") {
                encodeStringElement(descriptor, 12, value.invitationCode)
            }
            if (shouldEncodeElementDefault(descriptor, 13) || value.rewards != "") {
                encodeStringElement(descriptor, 13, value.rewards)
            }
            // status and isPublic compare against 1 to match their decode default: status 2 is
            // written, status 1 is omitted unless defaults are encoded.
            if (shouldEncodeElementDefault(descriptor, 14) || value.status != 1) {
                encodeIntElement(descriptor, 14, value.status)
            }
            if (shouldEncodeElementDefault(descriptor, 15) || value.isPublic != 1) {
                encodeIntElement(descriptor, 15, value.isPublic)
            }
            if (shouldEncodeElementDefault(descriptor, 16) || value.participantCount != 0) {
                encodeIntElement(descriptor, 16, value.participantCount)
            }
            if (shouldEncodeElementDefault(descriptor, 17) || value.recordCount != 0) {
                encodeIntElement(descriptor, 17, value.recordCount)
            }
            if (shouldEncodeElementDefault(descriptor, 18) || value.createdAt != null) {
                encodeNullableSerializableElement(descriptor, 18, String.serializer(), value.createdAt)
            }
            if (shouldEncodeElementDefault(descriptor, 19) || value.updatedAt != null) {
                encodeNullableSerializableElement(descriptor, 19, String.serializer(), value.updatedAt)
            }
        }
    }
}
