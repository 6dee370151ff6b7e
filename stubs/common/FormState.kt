// Bridge: R8's name for kotlin.collections' empty list as the decompiled Java reads it.
package common

object FormState {
    /** emptyList(). */
    @JvmField val EMPTY: List<Nothing> = emptyList()
}
