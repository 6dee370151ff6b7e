/*
 * Converts CompetitionCategory objects to and from a structured format with kotlinx.serialization,
 * using six required elements whose serial names include sort_order and is_active. The descriptor
 * fixes each element's name and index. childSerializers, deserialize and serialize all depend on
 * those same indexes, so a change to one must be made in all four places. The Suppress annotation
 * lets the file use library internals such as PluginGeneratedSerialDescriptor and
 * throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.remote.dto

import kotlinx.serialization.builtins.serializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object CompetitionCategorySerializer : kotlinx.serialization.internal.GeneratedSerializer<CompetitionCategory> {
  /**
   * Indexes 0 to 5 follow the addElement order, and the false flag marks every element as
   * required.
   */
  public override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
      kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.obbedex.jump.data.remote.dto.CompetitionCategory",
      CompetitionCategorySerializer, 6).apply {
    addElement("id", false)
    addElement("name", false)
    addElement("code", false)
    addElement("description", false)
    addElement("sort_order", false)
    addElement("is_active", false)
  }

  /**
   * Returns one serializer per element in descriptor order: Int, three Strings, Int, then Boolean.
   */
  public override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> {
    return arrayOf(Int.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Int.serializer(),
        Boolean.serializer())
  }

  public override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): CompetitionCategory {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    var id: kotlin.Int
    var name: kotlin.String
    var code: kotlin.String
    var description: kotlin.String
    var sortOrder: kotlin.Int
    var isActive: kotlin.Boolean
    var bitMask0: kotlin.Int
    // In sequential mode all six elements are read in index order with no index lookup. The mask
    // is then set to 63 (bits 0 to 5), since every element was read.
    if (composite.decodeSequentially()) {
      id = composite.decodeIntElement(descriptor, 0)
      name = composite.decodeStringElement(descriptor, 1)
      code = composite.decodeStringElement(descriptor, 2)
      description = composite.decodeStringElement(descriptor, 3)
      sortOrder = composite.decodeIntElement(descriptor, 4)
      isActive = composite.decodeBooleanElement(descriptor, 5)
      bitMask0 = 63
    } else {
      id = 0
      name = ""
      code = ""
      description = ""
      sortOrder = 0
      isActive = false
      bitMask0 = 0
      var showingElement = true
      while (showingElement) {
        // Elements may arrive in any order, and each case sets bit 2 to the power of its index. A
        // key that appears twice overwrites the first value, and -1 ends the loop.
        when (val index = composite.decodeElementIndex(descriptor)) {
          0 -> {
            id = composite.decodeIntElement(descriptor, 0)
            bitMask0 = bitMask0.or(1)
          }
          1 -> {
            name = composite.decodeStringElement(descriptor, 1)
            bitMask0 = bitMask0.or(2)
          }
          2 -> {
            code = composite.decodeStringElement(descriptor, 2)
            bitMask0 = bitMask0.or(4)
          }
          3 -> {
            description = composite.decodeStringElement(descriptor, 3)
            bitMask0 = bitMask0.or(8)
          }
          4 -> {
            sortOrder = composite.decodeIntElement(descriptor, 4)
            bitMask0 = bitMask0.or(16)
          }
          5 -> {
            isActive = composite.decodeBooleanElement(descriptor, 5)
            bitMask0 = bitMask0.or(32)
          }
          -1 -> {
            showingElement = false
          }
          else -> throw kotlinx.serialization.UnknownFieldException(index)
        }
      }
    }
    composite.endStructure(descriptor)
    // Example: with is_active absent the mask is 31, and 63 and 31 is 31, so the exception is
    // thrown instead of building an object from placeholders.
    if (63 != (63 and bitMask0)) {
      kotlinx.serialization.internal.throwMissingFieldException(bitMask0, 63, descriptor)
    }
    return CompetitionCategory(id, name, code, description, sortOrder, isActive)
  }

  /**
   * Writes all six elements in index order and omits none, since none is optional.
   */
  public override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, `value`: CompetitionCategory) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    composite.encodeIntElement(descriptor, 0, value.id)
    composite.encodeStringElement(descriptor, 1, value.name)
    composite.encodeStringElement(descriptor, 2, value.code)
    composite.encodeStringElement(descriptor, 3, value.description)
    composite.encodeIntElement(descriptor, 4, value.sortOrder)
    composite.encodeBooleanElement(descriptor, 5, value.isActive)
    composite.endStructure(descriptor)
  }
}
