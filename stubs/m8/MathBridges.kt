// Bridge: R8 name of kotlin.math's roundToInt.
package m8

import kotlin.math.roundToInt

object a_2 {
    @JvmStatic fun M(value: Double): Int = value.roundToInt()
}
