// Bridge: R8 name of kotlin.coroutines.jvm.internal.Boxing (boxInt as `a`), which compiled suspend
// code uses to box a primitive it returns.
package e8

object f_2 {
    @JvmStatic
    fun a(primitive: Int): Int? = primitive
}
