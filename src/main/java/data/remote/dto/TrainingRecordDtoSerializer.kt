/*
 * Serializes TrainingRecordDto by hand for kotlinx.serialization, mapping eleven properties to
 * wire names by indices 0 to 10. Seven elements are required: id, jump_count, duration, calories,
 * mode, start_time and end_time. deserialize tracks which indices it read in a bit set and throws
 * if any of those seven is absent. The four optional numeric elements (average_speed, max_speed,
 * target_count and target_duration) decode as zero when absent. On write they are left out when
 * zero unless the format asks for defaults, while serialize always writes the seven required
 * elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package data.remote.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object TrainingRecordDtoSerializer : GeneratedSerializer<TrainingRecordDto> {
  /**
   * Element order fixes each field's index, and the isOptional flags here must agree with the
   * required mask in deserialize.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    serialName = "com.obbedex.jump.data.remote.dto.TrainingRecordDto",
    generatedSerializer = this,
    elementsCount = 11
  ).apply {
    addElement(name = "id", isOptional = false)
    addElement(name = "jump_count", isOptional = false)
    addElement(name = "duration", isOptional = false)
    addElement(name = "calories", isOptional = false)
    addElement(name = "average_speed", isOptional = true)
    addElement(name = "max_speed", isOptional = true)
    addElement(name = "mode", isOptional = false)
    addElement(name = "target_count", isOptional = true)
    addElement(name = "target_duration", isOptional = true)
    addElement(name = "start_time", isOptional = false)
    addElement(name = "end_time", isOptional = false)
  }
  /**
   * Index 4 is the only Double and indices 6, 9 and 10 are the only Strings; no element here has a
   * nullable serializer.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    IntSerializer, 
    IntSerializer, 
    IntSerializer, 
    IntSerializer, 
    DoubleSerializer, 
    IntSerializer, 
    StringSerializer, 
    IntSerializer, 
    IntSerializer, 
    StringSerializer, 
    StringSerializer
  )
  override fun deserialize(decoder: Decoder): TrainingRecordDto {
    var id: Int = 0
    var jumpCount: Int = 0
    var duration: Int = 0
    var calories: Int = 0
    var averageSpeed: Double = 0.0
    var maxSpeed: Int = 0
    // mode, startTime and endTime stay null only until they are read, and once their bits pass the
    // mask check they are non-null, so the !! calls below do not throw.
    var mode: String? = null
    var targetCount: Int = 0
    var targetDuration: Int = 0
    var startTime: String? = null
    var endTime: String? = null
    
    // one bit per element read; checked after endStructure for missing required fields
    var bits0: Int = 0
    var input = decoder.beginStructure(descriptor = descriptor)
    // In sequential mode all eleven elements are read in order, so every bit from 0 to 10 ends up
    // set.
    if (input.decodeSequentially())
    {
      id = input.decodeIntElement(descriptor = descriptor, index = 0)
      bits0 = bits0 or 0b1
      jumpCount = input.decodeIntElement(descriptor = descriptor, index = 1)
      bits0 = bits0 or 0b10
      duration = input.decodeIntElement(descriptor = descriptor, index = 2)
      bits0 = bits0 or 0b100
      calories = input.decodeIntElement(descriptor = descriptor, index = 3)
      bits0 = bits0 or 0b1000
      averageSpeed = input.decodeDoubleElement(descriptor = descriptor, index = 4)
      bits0 = bits0 or 0b10000
      maxSpeed = input.decodeIntElement(descriptor = descriptor, index = 5)
      bits0 = bits0 or 0b100000
      mode = input.decodeStringElement(descriptor = descriptor, index = 6)
      bits0 = bits0 or 0b1000000
      targetCount = input.decodeIntElement(descriptor = descriptor, index = 7)
      bits0 = bits0 or 0b10000000
      targetDuration = input.decodeIntElement(descriptor = descriptor, index = 8)
      bits0 = bits0 or 0b100000000
      startTime = input.decodeStringElement(descriptor = descriptor, index = 9)
      bits0 = bits0 or 0b1000000000
      endTime = input.decodeStringElement(descriptor = descriptor, index = 10)
      bits0 = bits0 or 0b10000000000
    }
    else
    {
      var shouldRun = true
      while (shouldRun)
      {
        // Elements arrive in input order; -1 ends the loop and any index above 10 throws
        // UnknownFieldException.
        when (val index = input.decodeElementIndex(descriptor = descriptor)) {
          -1 -> shouldRun = false
          0 -> {
            id = input.decodeIntElement(descriptor = descriptor, index = 0)
            bits0 = bits0 or 0b1
          }
          1 -> {
            jumpCount = input.decodeIntElement(descriptor = descriptor, index = 1)
            bits0 = bits0 or 0b10
          }
          2 -> {
            duration = input.decodeIntElement(descriptor = descriptor, index = 2)
            bits0 = bits0 or 0b100
          }
          3 -> {
            calories = input.decodeIntElement(descriptor = descriptor, index = 3)
            bits0 = bits0 or 0b1000
          }
          4 -> {
            averageSpeed = input.decodeDoubleElement(descriptor = descriptor, index = 4)
            bits0 = bits0 or 0b10000
          }
          5 -> {
            maxSpeed = input.decodeIntElement(descriptor = descriptor, index = 5)
            bits0 = bits0 or 0b100000
          }
          6 -> {
            mode = input.decodeStringElement(descriptor = descriptor, index = 6)
            bits0 = bits0 or 0b1000000
          }
          7 -> {
            targetCount = input.decodeIntElement(descriptor = descriptor, index = 7)
            bits0 = bits0 or 0b10000000
          }
          8 -> {
            targetDuration = input.decodeIntElement(descriptor = descriptor, index = 8)
            bits0 = bits0 or 0b100000000
          }
          9 -> {
            startTime = input.decodeStringElement(descriptor = descriptor, index = 9)
            bits0 = bits0 or 0b1000000000
          }
          10 -> {
            endTime = input.decodeStringElement(descriptor = descriptor, index = 10)
            bits0 = bits0 or 0b10000000000
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    input.endStructure(descriptor = descriptor)
    // 0b11001001111 (1615) sets bits 0 to 3, 6, 9 and 10. A record with everything except mode
    // gives bits0 = 1983, and 1983 and 1615 is 1551, not 1615, so the exception reports mode.
    if ((bits0 and 0b11001001111) != 0b11001001111) {
      throwMissingFieldException(bits0, 0b11001001111, descriptor)
    }
    return TrainingRecordDto(
      id = id, 
      jumpCount = jumpCount, 
      duration = duration, 
      calories = calories, 
      averageSpeed = averageSpeed, 
      maxSpeed = maxSpeed, 
      mode = mode!!, 
      targetCount = targetCount, 
      targetDuration = targetDuration, 
      startTime = startTime!!, 
      endTime = endTime!!
    )
  }
  override fun serialize(encoder: Encoder, value: TrainingRecordDto) {
    var output = encoder.beginStructure(descriptor = descriptor)
    run {
      output.encodeIntElement(descriptor = descriptor, index = 0, value = value.id)
      output.encodeIntElement(descriptor = descriptor, index = 1, value = value.jumpCount)
      output.encodeIntElement(descriptor = descriptor, index = 2, value = value.duration)
      output.encodeIntElement(descriptor = descriptor, index = 3, value = value.calories)
      // compareTo treats -0.0 as below 0.0, so -0.0 is written and only positive zero is skipped.
      // NaN compares above 0.0 and is written too.
      if (output.shouldEncodeElementDefault(descriptor = descriptor, index = 4) || value.averageSpeed.compareTo(other = 0.0) != 0)
      {
        output.encodeDoubleElement(descriptor = descriptor, index = 4, value = value.averageSpeed)
      }
      if (output.shouldEncodeElementDefault(descriptor = descriptor, index = 5) || value.maxSpeed != 0)
      {
        output.encodeIntElement(descriptor = descriptor, index = 5, value = value.maxSpeed)
      }
      // mode, startTime and endTime are written every time because deserialize requires them.
      output.encodeStringElement(descriptor = descriptor, index = 6, value = value.mode)
      if (output.shouldEncodeElementDefault(descriptor = descriptor, index = 7) || value.targetCount != 0)
      {
        output.encodeIntElement(descriptor = descriptor, index = 7, value = value.targetCount)
      }
      if (output.shouldEncodeElementDefault(descriptor = descriptor, index = 8) || value.targetDuration != 0)
      {
        output.encodeIntElement(descriptor = descriptor, index = 8, value = value.targetDuration)
      }
      output.encodeStringElement(descriptor = descriptor, index = 9, value = value.startTime)
      output.encodeStringElement(descriptor = descriptor, index = 10, value = value.endTime)
    }
    output.endStructure(descriptor = descriptor)
  }
}
