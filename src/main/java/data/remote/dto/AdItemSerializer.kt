/*
 * Converts AdItem to and from any kotlinx.serialization format by hand through the internal
 * GeneratedSerializer API, which the two file annotations open up along with
 * throwMissingFieldException. The descriptor lists five wire names in constructor order, and both
 * deserialize and serialize address elements by those indices, so a position must agree across the
 * descriptor, childSerializers, both decode paths and the encode calls. Only id is required on
 * input. The other four fall back to deserialize's starting values, which are also the values
 * serialize leaves out.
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

object AdItemSerializer : GeneratedSerializer<AdItem> {
  /**
   * serialName is the name formats see for this class, and the order of the addElement calls below
   * fixes each field's index from 0 to 4.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    serialName = "com.obbedex.jump.data.remote.dto.AdItem",
    generatedSerializer = this,
    elementsCount = 5
  ).apply {
    addElement(name = "id", isOptional = false)
    addElement(name = "title", isOptional = true)
    addElement(name = "image_url", isOptional = true)
    addElement(name = "link_url", isOptional = true)
    addElement(name = "sort", isOptional = true)
  }
  /**
   * There is one serializer per index: title, imageUrl and linkUrl use the nullable wrapper so
   * null can be read and written, while id and sort are plain Ints.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    IntSerializer, 
    StringSerializer.nullable, 
    StringSerializer.nullable, 
    StringSerializer.nullable, 
    IntSerializer
  )
  override fun deserialize(decoder: Decoder): AdItem {
    var id: Int = 0
    var title: String? = null
    var imageUrl: String? = null
    var linkUrl: String? = null
    var sort: Int = 0
    // one bit per element read; checked after endStructure for the missing required id
    var bits0: Int = 0
    var input = decoder.beginStructure(descriptor = descriptor)
    // When the decoder reports sequential mode, all five elements arrive in index order, so each
    // is read at a fixed index without asking which comes next.
    if (input.decodeSequentially())
    {
      id = input.decodeIntElement(descriptor = descriptor, index = 0)
      bits0 = bits0 or 0b1
      title = input.decodeNullableSerializableElement(descriptor = descriptor, index = 1, deserializer = StringSerializer, previousValue = title)
      bits0 = bits0 or 0b10
      imageUrl = input.decodeNullableSerializableElement(descriptor = descriptor, index = 2, deserializer = StringSerializer, previousValue = imageUrl)
      bits0 = bits0 or 0b100
      linkUrl = input.decodeNullableSerializableElement(descriptor = descriptor, index = 3, deserializer = StringSerializer, previousValue = linkUrl)
      bits0 = bits0 or 0b1000
      sort = input.decodeIntElement(descriptor = descriptor, index = 4)
      bits0 = bits0 or 0b10000
    }
    else
    {
      var shouldRun = true
      while (shouldRun)
      {
        // decodeElementIndex returns the next element's index in whatever order the input holds
        // them, or -1 once the structure is exhausted; any other index throws
        // UnknownFieldException.
        when (val index = input.decodeElementIndex(descriptor = descriptor)) {
          -1 -> shouldRun = false
          0 -> {
            id = input.decodeIntElement(descriptor = descriptor, index = 0)
            bits0 = bits0 or 0b1
          }
          1 -> {
            title = input.decodeNullableSerializableElement(descriptor = descriptor, index = 1, deserializer = StringSerializer, previousValue = title)
            bits0 = bits0 or 0b10
          }
          2 -> {
            imageUrl = input.decodeNullableSerializableElement(descriptor = descriptor, index = 2, deserializer = StringSerializer, previousValue = imageUrl)
            bits0 = bits0 or 0b100
          }
          3 -> {
            linkUrl = input.decodeNullableSerializableElement(descriptor = descriptor, index = 3, deserializer = StringSerializer, previousValue = linkUrl)
            bits0 = bits0 or 0b1000
          }
          4 -> {
            sort = input.decodeIntElement(descriptor = descriptor, index = 4)
            bits0 = bits0 or 0b10000
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    input.endStructure(descriptor = descriptor)
    // For example, input with only title gives bits0 = 0b10, and 0b10 and 0b1 is 0, so the missing
    // id is reported instead of an AdItem being built with id 0.
    if ((bits0 and 0b1) != 0b1) throwMissingFieldException(bits0, 0b1, descriptor)
    // Input carrying only id and sort gives bits0 = 0b10001 (17), leaving bits 1–3 clear.
    return AdItem(
      id = id, 
      title = title, 
      imageUrl = imageUrl, 
      linkUrl = linkUrl, 
      sort = sort
    )
  }
  override fun serialize(encoder: Encoder, value: AdItem) {
    var output = encoder.beginStructure(descriptor = descriptor)
    run {
      output.encodeIntElement(descriptor = descriptor, index = 0, value = value.id)
      // An optional element is written only when the format asks for defaults or the value differs
      // from deserialize's starting value, so a null title is skipped and reads back as null.
      if (output.shouldEncodeElementDefault(descriptor = descriptor, index = 1) || value.title != null)
      {
        output.encodeNullableSerializableElement(descriptor = descriptor, index = 1, serializer = StringSerializer, value = value.title)
      }
      if (output.shouldEncodeElementDefault(descriptor = descriptor, index = 2) || value.imageUrl != null)
      {
        output.encodeNullableSerializableElement(descriptor = descriptor, index = 2, serializer = StringSerializer, value = value.imageUrl)
      }
      if (output.shouldEncodeElementDefault(descriptor = descriptor, index = 3) || value.linkUrl != null)
      {
        output.encodeNullableSerializableElement(descriptor = descriptor, index = 3, serializer = StringSerializer, value = value.linkUrl)
      }
      // A sort of 0 is omitted unless defaults are requested, and an absent sort decodes as 0
      // again, so the value survives the round trip.
      if (output.shouldEncodeElementDefault(descriptor = descriptor, index = 4) || value.sort != 0)
      {
        output.encodeIntElement(descriptor = descriptor, index = 4, value = value.sort)
      }
    }
    output.endStructure(descriptor = descriptor)
  }
}
