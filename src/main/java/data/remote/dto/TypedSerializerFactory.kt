/*
 * Wraps any element serializer in PaginatedListSerializer; callers receive KSerializer<*> and must
 * cast it.
 */
package data.remote.dto

import kotlinx.serialization.KSerializer

class TypedSerializerFactory {
    fun <T> serializer(typeSerial0: KSerializer<T>): KSerializer<*> =
        PaginatedListSerializer(typeSerial0)
}
