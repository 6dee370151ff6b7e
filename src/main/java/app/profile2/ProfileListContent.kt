/*
 * Adds one section of items to the LazyListScope given as arg1. Section 1, 2 or 3 picks the
 * matching list and content function, and that list's size, together with a LazyListItemRenderer
 * over both, goes to e_2.p.
 */
package app.profile2

import u.e_2

class ProfileListContent(
    val section: Int,
    val firstItems: List<*>,
    val secondItems: List<*>,
    val thirdItems: List<*>,
    val firstContent: (Any?) -> Any?,
    val secondContent: (Any?) -> Any?,
    val thirdContent: (Any?) -> Any?
) : (Any?) -> Any? {
    override fun invoke(arg1: Any?): Any? {
        val content = this.firstItems
        val item = this.secondItems
        val capture = this.thirdItems
        val capture2 = this.firstContent
        val capture3 = this.secondContent
        val capture4 = this.thirdContent
        val scope = arg1 as androidx.compose.foundation.lazy.LazyListScope
        when (this.section) {
        1 -> {
            val capture5 = content.size
            val renderer = LazyListItemRenderer(0, content, capture2)
            e_2.p(scope, capture5, q0.a_2(929584661, renderer, true))
        }
        2 -> {
            val capture5 = item.size
            val renderer = LazyListItemRenderer(1, item, capture3)
            e_2.p(scope, capture5, q0.a_2(1257659006, renderer, true))
        }
        else -> {
            // Any section outside 1 to 3 adds nothing, and invoke still returns Unit. An empty
            // list still passes a count of zero.
            if (this.section == 3) {
                val capture5 = capture.size
                val renderer = LazyListItemRenderer(2, capture, capture4)
                e_2.p(scope, capture5, q0.a_2(552798685, renderer, true))
            }
        }
        }
        return Unit
    }
}
