/*
 * Converts LoginSmsRequest objects to and from a structured format with two required String
 * elements, mobile at index 0 and code at index 1. The descriptor, childSerializers, deserialize
 * and serialize must all keep that order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.remote.dto

import kotlinx.serialization.builtins.serializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object LoginSmsRequestSerializer : kotlinx.serialization.internal.GeneratedSerializer<LoginSmsRequest> {
  public override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
      kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.obbedex.jump.data.remote.dto.LoginSmsRequest",
      LoginSmsRequestSerializer, 2).apply {
    addElement("mobile", false)
    addElement("code", false)
  }

  public override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> {
    return arrayOf(String.serializer(),
        String.serializer())
  }

  public override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): LoginSmsRequest {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    var mobile: kotlin.String
    var code: kotlin.String
    var bitMask0: kotlin.Int
    // Sequential mode reads both strings in order and marks both bits, giving a mask of 3.
    if (composite.decodeSequentially()) {
      mobile = composite.decodeStringElement(descriptor, 0)
      code = composite.decodeStringElement(descriptor, 1)
      bitMask0 = 3
    } else {
      mobile = ""
      code = ""
      bitMask0 = 0
      var showingElement = true
      while (showingElement) {
        // Each index sets its own bit: 1 for mobile, 2 for code. A repeated key overwrites the
        // earlier value, and any index other than 0, 1 or -1 raises UnknownFieldException.
        when (val index = composite.decodeElementIndex(descriptor)) {
          0 -> {
            mobile = composite.decodeStringElement(descriptor, 0)
            bitMask0 = bitMask0.or(1)
          }
          1 -> {
            code = composite.decodeStringElement(descriptor, 1)
            bitMask0 = bitMask0.or(2)
          }
          -1 -> {
            showingElement = false
          }
          else -> throw kotlinx.serialization.UnknownFieldException(index)
        }
      }
    }
    composite.endStructure(descriptor)
    // Example: with only mobile present the mask is 1, and 3 and 1 is 1, not 3, so the call
    // reports code as missing.
    if (3 != (3 and bitMask0)) {
      kotlinx.serialization.internal.throwMissingFieldException(bitMask0, 3, descriptor)
    }
    return LoginSmsRequest(mobile, code)
  }

  /**
   * Always writes both strings, in index order.
   */
  public override fun serialize(encoder: kotlinx.serialization.encoding.Encoder,
      `value`: LoginSmsRequest) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    composite.encodeStringElement(descriptor, 0, value.mobile)
    composite.encodeStringElement(descriptor, 1, value.code)
    composite.endStructure(descriptor)
  }
}
