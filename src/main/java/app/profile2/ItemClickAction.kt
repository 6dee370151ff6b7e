package app.profile2

/** A list row's tap (LazyListItemRenderer kinds 0 to 2): hands [item] to its list's [onClick]. */
class ItemClickAction(private val onClick: (Any?) -> Any?, private val item: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
