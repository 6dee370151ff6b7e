/*
 * Hand-written serializer that encodes a PaginatedList as a five-field structure and rejects input
 * missing any field. One descriptor fixes the element order as list, pageCount, page, pageSize,
 * itemCount at indices 0 to 4. childSerializers, deserialize and serialize all rely on those same
 * indices. Decoding either reads the fields in order, when the format allows it, or loops over
 * keys in any order and records which ones were seen in a bit mask.
 */
package data.remote.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Serializer for [PaginatedList] with items encoded by [itemSerializer]; every element is required.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal class PaginatedListSerializer<T>(private val itemSerializer: KSerializer<T>) :
    GeneratedSerializer<PaginatedList<T>> {
    /**
     * Changing the order or count of elements here shifts every index used below and breaks the
     * bit mask check.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.obbedex.jump.data.remote.dto.PaginatedList") {
        element("list", ListSerializer(itemSerializer).descriptor)
        element("pageCount", Int.serializer().descriptor)
        element("page", Int.serializer().descriptor)
        element("pageSize", Int.serializer().descriptor)
        element("itemCount", Int.serializer().descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ListSerializer(itemSerializer),
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): PaginatedList<T> {
        return decoder.decodeStructure(descriptor) {
            // Formats that promise every element in declared order take this branch, reading the
            // five fields without a presence check.
            if (decodeSequentially()) {
                PaginatedList(
                    list = decodeSerializableElement(descriptor, 0, ListSerializer(itemSerializer)),
                    pageCount = decodeIntElement(descriptor, 1),
                    page = decodeIntElement(descriptor, 2),
                    pageSize = decodeIntElement(descriptor, 3),
                    itemCount = decodeIntElement(descriptor, 4)
                )
            } else {
                // Nulls stand for fields not yet read; the mask, not these nulls, decides what is
                // missing.
                var list: List<T>? = null
                var pageCount: Int? = null
                var page: Int? = null
                var pageSize: Int? = null
                var itemCount: Int? = null
                // Bit mask of the element indices that were read
                var seen = 0
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            // Passes the list read so far as the previous value, which the list
                            // serializer receives if the key repeats.
                            list = decodeSerializableElement(
                                descriptor,
                                0,
                                ListSerializer(itemSerializer),
                                list
                            )
                            seen = seen or 1
                        }

                        1 -> {
                            // A repeated int key simply overwrites the earlier value; its bit is
                            // already set.
                            pageCount = decodeIntElement(descriptor, 1)
                            seen = seen or 2
                        }

                        2 -> {
                            page = decodeIntElement(descriptor, 2)
                            seen = seen or 4
                        }

                        3 -> {
                            pageSize = decodeIntElement(descriptor, 3)
                            seen = seen or 8
                        }

                        4 -> {
                            itemCount = decodeIntElement(descriptor, 4)
                            seen = seen or 0x10
                        }

                        CompositeDecoder.DECODE_DONE -> {
                            break
                        }

                        else -> throw SerializationException("Unknown element index $index")
                    }
                }
                // 0x1f has the low five bits set, one per element. For input with only list,
                // pageCount and pageSize, seen is 1|2|8 = 0xb, so indices 2 and 4 are reported
                // missing as page and itemCount.
                if (seen != 0x1f) {
                    val missing = (0 until descriptor.elementsCount)
                        .filter { (seen and (1 shl it)) == 0 }
                        .map { descriptor.getElementName(it) }
                    throw MissingFieldException(missing, descriptor.serialName)
                }
                // Only reached with all five bits set, so the !! and the zero fallbacks never act
                // on a null.
                PaginatedList(
                    list = list!!,
                    pageCount = pageCount ?: 0,
                    page = page ?: 0,
                    pageSize = pageSize ?: 0,
                    itemCount = itemCount ?: 0
                )
            }
        }
    }

    override fun serialize(encoder: Encoder, value: PaginatedList<T>) {
        encoder.encodeStructure(descriptor) {
            // Always writes all five elements in index order, whatever their values.
            encodeSerializableElement(descriptor, 0, ListSerializer(itemSerializer), value.list)
            encodeIntElement(descriptor, 1, value.pageCount)
            encodeIntElement(descriptor, 2, value.page)
            encodeIntElement(descriptor, 3, value.pageSize)
            encodeIntElement(descriptor, 4, value.itemCount)
        }
    }

    /**
     * Exposes the item serializer as the single type argument of this generic serializer.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return arrayOf(itemSerializer)
    }
}
