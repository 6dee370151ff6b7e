/*
 * Fills a lazy list with five items in a fixed order: a settings header bound to headerAction and
 * headerState, two SettingsGroup entries given 6 and 7 with their own actions, then two
 * SettingsLinkGroup entries given 3 and 4 that share onNavigate.
 */
package app.profile2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

internal class SettingsMenuListContent(
    private val headerAction: () -> Unit,
    private val headerState: MutableState<*>,
    private val upperGroupAction: () -> Unit,
    private val lowerGroupAction: () -> Unit,
    private val onNavigate: (Int) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            SettingsHeaderItem(headerAction, headerState, false)
        }
        scope.item {
            SettingsGroup(upperGroupAction, 6)
        }
        scope.item {
            SettingsGroup(lowerGroupAction, 7)
        }
        scope.item {
            SettingsLinkGroup(3, onNavigate)
        }
        scope.item {
            SettingsLinkGroup(4, onNavigate)
        }
    }
}
