// Bridges: R8 names of kotlin.collections, handing on to the standard library.
package z7

object o_2 {
    /** ArraysKt.plus(ByteArray, ByteArray). */
    @JvmStatic fun C(first: ByteArray, second: ByteArray): ByteArray = first + second
}
