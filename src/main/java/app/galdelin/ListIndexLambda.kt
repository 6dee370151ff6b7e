package app.galdelin

/** The content type of item [index] of [items] in a lazy list: none given (null). */
class ListIndexLambda(@JvmField val items: List<*>, @JvmField val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
