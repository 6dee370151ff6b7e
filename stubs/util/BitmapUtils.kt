// Bridge: R8 name of kotlin.comparisons (ComparisonsKt), handing on to the standard library.
package util

object BitmapUtils {
    /** compareValues(a, b): nulls first, then natural order. */
    @JvmStatic fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}
