// Bridge: R8 name of kotlin.collections.CollectionsKt, handing on to the standard library.
package app.aliases

object AliasHelper {
    @JvmStatic fun <T> single(element: T): List<T> = listOf(element)
}
