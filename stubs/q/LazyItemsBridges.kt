// Bridge: the R8 lambda group of foundation's LazyListScope.items(list, key): kind 10 keys item
// index i by the key of the list's element i.
package q

class m1_2(@JvmField val kind: Int, @JvmField val key: (Any?) -> Any, @JvmField val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
