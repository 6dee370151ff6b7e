// Bridges: more R8 names of kotlin.collections (and of Compose's packed-pair helpers merged with
// them), handing on to the real functions.
package z7

import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.packInts

/** EmptyList, whose instance R8 reads as field f. */
object x_2 {
    @JvmField val f: List<Nothing> = emptyList()
}

object p_2 {
    /** List.firstOrNull(). */
    @JvmStatic fun <T> E(list: List<T>): T? = list.firstOrNull()
}

object q_2 {
    /** listOf(*elements). */
    @JvmStatic fun <T> n(elements: Array<out T>): List<T> = listOf(*elements)
}

object c0 {
    /** Two ints packed in a long, the first in the high half. */
    @JvmStatic fun d(first: Int, second: Int): Long = packInts(first, second)

    /** Two floats packed in a long, the first in the high half. */
    @JvmStatic fun d(first: Float, second: Float): Long = packFloats(first, second)
}
