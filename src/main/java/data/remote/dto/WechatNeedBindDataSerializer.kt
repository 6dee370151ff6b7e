/*
 * Converts WechatNeedBindData to and from a five-element structure, matching elements by
 * descriptor index 0 to 4. Every element is optional. serialize skips a value equal to its default
 * unless the format asks for defaults, and deserialize fills any absent element with that same
 * default. The defaults hard-coded in both directions (true, empty strings and 0) have to track
 * those of WechatNeedBindData.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.remote.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object WechatNeedBindDataSerializer : KSerializer<WechatNeedBindData> {
    /**
     * No element is required, so the indexed path never throws MissingFieldException, and an empty
     * object decodes to all defaults.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.obbedex.jump.data.remote.dto.WechatNeedBindData") {
        element("need_bind_mobile", Boolean.serializer().descriptor, isOptional = true)
        element("bind_ticket", String.serializer().descriptor, isOptional = true)
        element("expires_in", Int.serializer().descriptor, isOptional = true)
        element("nickname", String.serializer().descriptor, isOptional = true)
        element("avatar", String.serializer().descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: WechatNeedBindData) {
        encoder.encodeStructure(descriptor) {
            // needBindMobile defaults to true, so only false is written. For example,
            // needBindMobile = true with every other field at its default encodes as an empty
            // object when the format omits defaults.
            if (shouldEncodeElementDefault(descriptor, 0) || !value.needBindMobile) encodeBooleanElement(descriptor, 0, value.needBindMobile)
            if (shouldEncodeElementDefault(descriptor, 1) || value.bindTicket != "") encodeStringElement(descriptor, 1, value.bindTicket)
            if (shouldEncodeElementDefault(descriptor, 2) || value.expiresIn != 0) encodeIntElement(descriptor, 2, value.expiresIn)
            if (shouldEncodeElementDefault(descriptor, 3) || value.nickname != "") encodeStringElement(descriptor, 3, value.nickname)
            if (shouldEncodeElementDefault(descriptor, 4) || value.avatar != "") encodeStringElement(descriptor, 4, value.avatar)
        }
    }

    override fun deserialize(decoder: Decoder): WechatNeedBindData {
        var result: WechatNeedBindData? = null
        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) { // sequential decoding protocol
                result = WechatNeedBindData(
                decodeBooleanElement(descriptor, 0),
                decodeStringElement(descriptor, 1),
                decodeIntElement(descriptor, 2),
                decodeStringElement(descriptor, 3),
                decodeStringElement(descriptor, 4),
            )
            } else {
                // Each holder stays null until its key appears, which is how an absent element is
                // told apart from one that carries the default value.
                var needBindMobile: Boolean? = null
                var bindTicket: String? = null
                var expiresIn: Int? = null
                var nickname: String? = null
                var avatar: String? = null
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> needBindMobile = decodeBooleanElement(descriptor, 0)
                        1 -> bindTicket = decodeStringElement(descriptor, 1)
                        2 -> expiresIn = decodeIntElement(descriptor, 2)
                        3 -> nickname = decodeStringElement(descriptor, 3)
                        4 -> avatar = decodeStringElement(descriptor, 4)
                        // DECODE_DONE ends the loop. Keys beyond index 4 throw
                        // UnknownFieldException rather than being ignored.
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
                // Absent fields fall back to the class defaults
                result = WechatNeedBindData(
                needBindMobile ?: true,
                bindTicket ?: "",
                expiresIn ?: 0,
                nickname ?: "",
                avatar ?: "",
            )
            }
        }
        // Both branches assign result, so the assertion holds whenever decodeStructure returns
        // without throwing.
        return result!!
    }
}
