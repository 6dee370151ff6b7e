// Bridge: R8 name of kotlinx.serialization.encoding.Encoder.
package i9

typealias g_2 = kotlinx.serialization.encoding.Encoder
