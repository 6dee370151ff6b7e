// Bridge: R8 name of kotlinx.serialization.SerializationException.
package f9

typealias g_2 = kotlinx.serialization.SerializationException
