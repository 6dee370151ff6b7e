// Bridge: R8 name of kotlinx.serialization.SerializationException.
package f9

typealias g_2 = kotlinx.serialization.SerializationException

/** SerializationStrategy, as a polymorphic serializer lookup returns it. */
typealias h_2 = kotlinx.serialization.SerializationStrategy<Any>
