/*
 * Reads and writes CreateCompetitionRequest through the internal GeneratedSerializer API, mapping
 * its ten properties to snake_case wire names by index. deserialize stores each element in a local
 * and records it in a bit set. After closing the structure, it demands that name (bit 0) and
 * competition_mode (bit 2) were present before calling the constructor. serialize writes those two
 * every time, and any other element only if it differs from its starting value in deserialize or
 * the format asks for defaults. Indices must stay aligned across the descriptor, childSerializers,
 * both decode paths and the encode calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package data.remote.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object CreateCompetitionRequestSerializer : GeneratedSerializer<CreateCompetitionRequest> {
  /**
   * The element order here fixes the indices 0 to 9 used everywhere below; name and
   * competition_mode are the only non-optional entries.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    serialName = "com.obbedex.jump.data.remote.dto.CreateCompetitionRequest",
    generatedSerializer = this,
    elementsCount = 10
  ).apply {
    addElement(name = "name", isOptional = false)
    addElement(name = "item_id", isOptional = true)
    addElement(name = "competition_mode", isOptional = false)
    addElement(name = "max_attempts", isOptional = true)
    addElement(name = "start_time", isOptional = true)
    addElement(name = "end_time", isOptional = true)
    addElement(name = "use_invitation_code", isOptional = true)
    addElement(name = "invitation_code", isOptional = true)
    addElement(name = "rewards", isOptional = true)
    addElement(name = "description", isOptional = true)
  }
  /**
   * Only itemId, startTime and endTime have nullable serializers; the rest are non-null Ints or
   * Strings, matching the decode call used for each index.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    StringSerializer, 
    IntSerializer.nullable, 
    IntSerializer, 
    IntSerializer, 
    StringSerializer.nullable, 
    StringSerializer.nullable, 
    IntSerializer, 
    StringSerializer, 
    StringSerializer, 
    StringSerializer
  )
  override fun deserialize(decoder: Decoder): CreateCompetitionRequest {
    // name starts as null only until index 0 is read; the mask check below makes sure it was
    // assigned before the !! runs.
    var name: String? = null
    var itemId: Int? = null
    // An optional element missing from the input keeps its starting value here. competitionMode is
    // required, so its starting 0 never reaches the constructor, because a missing mode throws
    // first.
    var competitionMode: Int = 0
    var maxAttempts: Int = 0
    var startTime: String? = null
    var endTime: String? = null
    var useInvitationCode: Int = 0
    var invitationCode: String = ""
    var rewards: String = ""
    var description: String = ""
    
    // one bit per element read; checked before construction for missing required fields
    var bits0: Int = 0
    var input = decoder.beginStructure(descriptor = descriptor)
    // Sequential mode reads all ten elements in order and sets all ten bits, so the required check
    // below always passes on this path.
    if (input.decodeSequentially())
    {
      name = input.decodeStringElement(descriptor = descriptor, index = 0)
      bits0 = bits0 or 0b1
      itemId = input.decodeNullableSerializableElement(descriptor = descriptor, index = 1, deserializer = IntSerializer, previousValue = itemId)
      bits0 = bits0 or 0b10
      competitionMode = input.decodeIntElement(descriptor = descriptor, index = 2)
      bits0 = bits0 or 0b100
      maxAttempts = input.decodeIntElement(descriptor = descriptor, index = 3)
      bits0 = bits0 or 0b1000
      startTime = input.decodeNullableSerializableElement(descriptor = descriptor, index = 4, deserializer = StringSerializer, previousValue = startTime)
      bits0 = bits0 or 0b10000
      endTime = input.decodeNullableSerializableElement(descriptor = descriptor, index = 5, deserializer = StringSerializer, previousValue = endTime)
      bits0 = bits0 or 0b100000
      useInvitationCode = input.decodeIntElement(descriptor = descriptor, index = 6)
      bits0 = bits0 or 0b1000000
      invitationCode = input.decodeStringElement(descriptor = descriptor, index = 7)
      bits0 = bits0 or 0b10000000
      rewards = input.decodeStringElement(descriptor = descriptor, index = 8)
      bits0 = bits0 or 0b100000000
      description = input.decodeStringElement(descriptor = descriptor, index = 9)
      bits0 = bits0 or 0b1000000000
    }
    else
    {
      var shouldRun = true
      while (shouldRun)
      {
        // Elements may come in any order or be absent; each case stores its value and sets the bit
        // for its index, so for example index 7 sets 0b10000000 (128).
        when (val index = input.decodeElementIndex(descriptor = descriptor)) {
          -1 -> shouldRun = false
          0 -> {
            name = input.decodeStringElement(descriptor = descriptor, index = 0)
            bits0 = bits0 or 0b1
          }
          1 -> {
            itemId = input.decodeNullableSerializableElement(descriptor = descriptor, index = 1, deserializer = IntSerializer, previousValue = itemId)
            bits0 = bits0 or 0b10
          }
          2 -> {
            competitionMode = input.decodeIntElement(descriptor = descriptor, index = 2)
            bits0 = bits0 or 0b100
          }
          3 -> {
            maxAttempts = input.decodeIntElement(descriptor = descriptor, index = 3)
            bits0 = bits0 or 0b1000
          }
          4 -> {
            startTime = input.decodeNullableSerializableElement(descriptor = descriptor, index = 4, deserializer = StringSerializer, previousValue = startTime)
            bits0 = bits0 or 0b10000
          }
          5 -> {
            endTime = input.decodeNullableSerializableElement(descriptor = descriptor, index = 5, deserializer = StringSerializer, previousValue = endTime)
            bits0 = bits0 or 0b100000
          }
          6 -> {
            useInvitationCode = input.decodeIntElement(descriptor = descriptor, index = 6)
            bits0 = bits0 or 0b1000000
          }
          7 -> {
            invitationCode = input.decodeStringElement(descriptor = descriptor, index = 7)
            bits0 = bits0 or 0b10000000
          }
          8 -> {
            rewards = input.decodeStringElement(descriptor = descriptor, index = 8)
            bits0 = bits0 or 0b100000000
          }
          9 -> {
            description = input.decodeStringElement(descriptor = descriptor, index = 9)
            bits0 = bits0 or 0b1000000000
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    input.endStructure(descriptor = descriptor)
    // The mask 0b101 (5) covers name and competition_mode. Input with only name and item_id gives
    // bits0 = 0b11, and 0b11 and 0b101 is 0b1, so the check throws for competition_mode.
    if ((bits0 and 0b101) != 0b101) throwMissingFieldException(bits0, 0b101, descriptor)
    // name!! cannot throw here, because bit 0 is set only after index 0 assigns a non-null String,
    // and the check above has passed.
    return CreateCompetitionRequest(
      name = name!!, 
      itemId = itemId, 
      competitionMode = competitionMode, 
      maxAttempts = maxAttempts, 
      startTime = startTime, 
      endTime = endTime, 
      useInvitationCode = useInvitationCode, 
      invitationCode = invitationCode, 
      rewards = rewards, 
      description = description
    )
  }
  override fun serialize(encoder: Encoder, value: CreateCompetitionRequest) {
    var output = encoder.beginStructure(descriptor = descriptor)
    run {
      output.encodeStringElement(descriptor = descriptor, index = 0, value = value.name)
      // A null itemId is skipped unless defaults are requested, and reading it back leaves itemId
      // null.
      if (output.shouldEncodeElementDefault(descriptor = descriptor, index = 1) || value.itemId != null)
      {
        output.encodeNullableSerializableElement(descriptor = descriptor, index = 1, serializer = IntSerializer, value = value.itemId)
      }
      // competition_mode is required on input, so it is written every time, like name.
      output.encodeIntElement(descriptor = descriptor, index = 2, value = value.competitionMode)
      if (output.shouldEncodeElementDefault(descriptor = descriptor, index = 3) || value.maxAttempts != 0)
      {
        output.encodeIntElement(descriptor = descriptor, index = 3, value = value.maxAttempts)
      }
      if (output.shouldEncodeElementDefault(descriptor = descriptor, index = 4) || value.startTime != null)
      {
        output.encodeNullableSerializableElement(descriptor = descriptor, index = 4, serializer = StringSerializer, value = value.startTime)
      }
      if (output.shouldEncodeElementDefault(descriptor = descriptor, index = 5) || value.endTime != null)
      {
        output.encodeNullableSerializableElement(descriptor = descriptor, index = 5, serializer = StringSerializer, value = value.endTime)
      }
      if (output.shouldEncodeElementDefault(descriptor = descriptor, index = 6) || value.useInvitationCode != 0)
      {
        output.encodeIntElement(descriptor = descriptor, index = 6, value = value.useInvitationCode)
      }
      // Each String element is skipped when it equals deserialize's starting value, so an omitted
      // element reads back as that same value.
      if (output.shouldEncodeElementDefault(descriptor = descriptor, index = 7) || value.invitationCode != "")
      {
        output.encodeStringElement(descriptor = descriptor, index = 7, value = value.invitationCode)
      }
      if (output.shouldEncodeElementDefault(descriptor = descriptor, index = 8) || value.rewards != "")
      {
        output.encodeStringElement(descriptor = descriptor, index = 8, value = value.rewards)
      }
      if (output.shouldEncodeElementDefault(descriptor = descriptor, index = 9) || value.description != "")
      {
        output.encodeStringElement(descriptor = descriptor, index = 9, value = value.description)
      }
    }
    output.endStructure(descriptor = descriptor)
  }
}
