/*
 * Serializes RefreshTokenData with both snake_case and camelCase token keys, each kept as its own
 * element, plus expires. All five elements are optional strings that start empty, so decoding
 * never reports a missing field. Absent keys simply stay empty. Values are handed to the
 * constructor by position, so the descriptor, childSerializers, the decode branches and the
 * constructor's parameter order must agree. Encoding writes only non-empty values unless the
 * format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.remote.dto

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.element

@OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
object RefreshTokenDataSerializer : kotlinx.serialization.internal.GeneratedSerializer<RefreshTokenData> {
    /**
     * A payload may carry either spelling, or both; each lands in a separate property, and the
     * caller chooses which one to read.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.descriptors.buildClassSerialDescriptor("com.obbedex.jump.data.remote.dto.RefreshTokenData") {
        element<String>("access_token", isOptional = true)
        element<String>("refresh_token", isOptional = true)
        element<String>("accessToken", isOptional = true)
        element<String>("refreshToken", isOptional = true)
        element<String>("expires", isOptional = true)
    }
    /**
     * One String serializer is shared by all five positions, in descriptor order.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        val stringSer: kotlinx.serialization.KSerializer<*> = String.serializer()
        return arrayOf(stringSer, stringSer, stringSer, stringSer, stringSer)
    }
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): RefreshTokenData {
        val d0 = descriptor
        val decoder2 = decoder.beginStructure(d0)
        var c0 = kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE
        // every field is optional and defaults to ""
        var s0: String = ""
        var s1: String = ""
        var s2: String = ""
        var s3: String = ""
        var s4: String = ""
        // In sequential mode all five elements are read in order, with no presence check.
        if (decoder2.decodeSequentially()) {
            s0 = decoder2.decodeStringElement(d0, 0)
            s1 = decoder2.decodeStringElement(d0, 1)
            s2 = decoder2.decodeStringElement(d0, 2)
            s3 = decoder2.decodeStringElement(d0, 3)
            s4 = decoder2.decodeStringElement(d0, 4)
        } else {
            // Keys may come in any order. A repeated key overwrites the earlier value, and an
            // index outside 0..4 throws.
            loop@ while (true) {
                c0 = decoder2.decodeElementIndex(d0)
                when (c0) {
                    kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> s0 = decoder2.decodeStringElement(d0, 0)
                    1 -> s1 = decoder2.decodeStringElement(d0, 1)
                    2 -> s2 = decoder2.decodeStringElement(d0, 2)
                    3 -> s3 = decoder2.decodeStringElement(d0, 3)
                    4 -> s4 = decoder2.decodeStringElement(d0, 4)
                    else -> throw kotlinx.serialization.UnknownFieldException(c0)
                }
            }
        }
        decoder2.endStructure(d0)
        // By position: access_token, refresh_token, accessToken, refreshToken, expires.
        return RefreshTokenData(
            s0, s1, s2, s3, s4
        )
    }
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: RefreshTokenData) {
        val d0 = descriptor
        val output = encoder.beginStructure(d0)
        // Element 0 is filled from accessTokenSnake. For example, a value whose only non-empty
        // field is accessToken writes just the accessToken key when defaults are not forced.
        if (output.shouldEncodeElementDefault(d0, 0) || value.accessTokenSnake != "") output.encodeStringElement(d0, 0, value.accessTokenSnake)
        if (output.shouldEncodeElementDefault(d0, 1) || value.refreshTokenSnake != "") output.encodeStringElement(d0, 1, value.refreshTokenSnake)
        if (output.shouldEncodeElementDefault(d0, 2) || value.accessToken != "") output.encodeStringElement(d0, 2, value.accessToken)
        if (output.shouldEncodeElementDefault(d0, 3) || value.refreshToken != "") output.encodeStringElement(d0, 3, value.refreshToken)
        if (output.shouldEncodeElementDefault(d0, 4) || value.expires != "") output.encodeStringElement(d0, 4, value.expires)
        output.endStructure(d0)
    }
}
