// Bridge: R8 name of kotlin.collections (listOf over an array), handing on to the standard library.
package app.debug

object CategoryChanged {
    @JvmStatic fun <T> of(elements: Array<T>): List<T> = listOf(*elements)
}
