/*
 * Fills a lazy list with one row per element of items, handing the same list, weight and label to
 * the row content object.
 */
package app.galdelin

import androidx.compose.foundation.lazy.LazyListScope

/** LazyColumn 内容：为列表中的每个条目生成一项。 */
class ItemListContent(
    private val items: List<*>,
    private val itemWeight: Float,
    private val itemLabel: String,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val size = items.size
        // Rows carry a null key, so each row is identified by its position and reordering the list
        // does not move row state along with an element.
        scope.items(
            count = size,
            key = null,
            contentType = ItemContentType(items, 0),
            itemContent = ItemRowContent(items, itemWeight, itemLabel),
        )
    }
}
