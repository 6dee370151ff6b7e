package app.stats

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.competition2.ListItemContent
import bridge.call

/**
 * The create form's choice dialog card ([kind] 4 categories, 5 items): one row per entry of
 * [items], the [selected] one marked; a tap hands the entry to [onSelect].
 */
class ScreenContentLambda(
    private val items: List<*>,
    private val onSelect: Function1<*, *>,
    private val selected: Any?,
    @JvmField val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composer.call {
        Column(Modifier.verticalScroll(rememberScrollState()).padding(vertical = 8.dp)) {
            for (index in items.indices) ListItemContent(kind - 4, items, onSelect, selected, index)
        }
    }
}
