package app.lists

import androidx.compose.foundation.lazy.LazyListScope
import app.profile2.ProfileSpacerItems
import bridge.Lambdas

/**
 * The placeholder rows a three-section list (app.profile2.ExpandableContent, [kind] 6) shows while
 * it loads: eight ProfileSpacerItems rows of [section], whose rows draw the divider under all but
 * the last and the trailing bar only where that section's rows have an icon.
 */
class CountedListContent(private val section: Int, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        (scope as LazyListScope).items(8, itemContent = Lambdas.`as`(ProfileSpacerItems(section)))
        return Unit
    }
}
