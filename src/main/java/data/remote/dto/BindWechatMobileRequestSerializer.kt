/*
 * Converts BindWechatMobileRequest to and from any kotlinx.serialization format as three required
 * strings: bind_ticket, mobile and sms_code, at indices 0, 1 and 2. The descriptor fixes those
 * indices, and childSerializers, deserialize and serialize must all keep that same 0, 1, 2 order.
 * Decoding reads the fields either in one fixed pass or by index in whatever order the input
 * gives, and records which fields arrived. Only after closing the structure does it build the
 * object, or throw for the first field that is absent. The file-level suppressions let it use
 * kotlinx.serialization internal types such as PluginGeneratedSerialDescriptor and
 * StringSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package data.remote.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object BindWechatMobileRequestSerializer : GeneratedSerializer<BindWechatMobileRequest> {
    override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.obbedex.jump.data.remote.dto.BindWechatMobileRequest", this, 3
    ).apply {
        // The order of these calls sets indices 0 to 2, and false marks each element as required,
        // so none may be left out on decode.
        addElement("bind_ticket", false)
        addElement("mobile", false)
        addElement("sms_code", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): BindWechatMobileRequest {
        val input = decoder.beginStructure(descriptor)
        var bindTicketValue: String? = null
        var bindTicketSet = false
        var mobileValue: String? = null
        var mobileSet = false
        var smsCodeValue: String? = null
        var smsCodeSet = false
        // In sequential mode the format promises that every element arrives in index order, so the
        // three reads need no index lookup.
        if (input.decodeSequentially()) {
            bindTicketValue = input.decodeStringElement(descriptor, 0)
            bindTicketSet = true
            mobileValue = input.decodeStringElement(descriptor, 1)
            mobileSet = true
            smsCodeValue = input.decodeStringElement(descriptor, 2)
            smsCodeSet = true
        } else {
            var loop = true
            while (loop) {
                // Input order is free here: for {"mobile":..,"bind_ticket":..} this sees 1, then
                // 0, then DECODE_DONE, and a repeated key overwrites the earlier value.
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        loop = false
                    }

                    0 -> {
                        bindTicketValue = input.decodeStringElement(descriptor, 0)
                        bindTicketSet = true
                    }

                    1 -> {
                        mobileValue = input.decodeStringElement(descriptor, 1)
                        mobileSet = true
                    }

                    2 -> {
                        smsCodeValue = input.decodeStringElement(descriptor, 2)
                        smsCodeSet = true
                    }

                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        input.endStructure(descriptor)
        // Fields are checked in declaration order, so input with bind_ticket and mobile but no
        // sms_code throws MissingFieldException naming sms_code and the descriptor's serial name.
        return BindWechatMobileRequest(
            bindTicket = if (bindTicketSet) bindTicketValue!!
            else throw MissingFieldException("bind_ticket", descriptor.serialName),
            mobile = if (mobileSet) mobileValue!!
            else throw MissingFieldException("mobile", descriptor.serialName),
            smsCode = if (smsCodeSet) smsCodeValue!!
            else throw MissingFieldException("sms_code", descriptor.serialName),
        )
    }

    override fun serialize(encoder: Encoder, value: BindWechatMobileRequest) {
        val out = encoder.beginStructure(descriptor)
        out.encodeStringElement(descriptor, 0, value.bindTicket)
        out.encodeStringElement(descriptor, 1, value.mobile)
        out.encodeStringElement(descriptor, 2, value.smsCode)
        out.endStructure(descriptor)
    }
}
