// Bridges: R8 names of androidx.compose.foundation.lazy.grid's interval content (the LazyGridScope
// a lazy grid's content lambda receives), its intervals and LazyGridInterval, as decompiled grid
// content adds items: adding an interval is LazyGridScope.items with the interval's parts.
@file:Suppress("UNCHECKED_CAST")

package v

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import bridge.Lambdas

/** The intervals of LazyGridIntervalContent, the grid's LazyGridScope. */
val LazyGridScope.b: LazyGridScope get() = this

/** intervals.addInterval(size, interval). */
fun LazyGridScope.b(size: Int, interval: g_2) =
    items(size, null, interval.span, interval.type, Lambdas.`as`<@Composable LazyGridItemScope.(Int) -> Unit>(interval.item))

/** LazyGridInterval(span, type, item), with no key. */
class g_2(span: Any, type: Any, @JvmField val item: Any) {
    @JvmField val span = span as LazyGridItemSpanScope.(Int) -> GridItemSpan
    @JvmField val type = type as (Int) -> Any?
}

/** LazyGridIntervalContent's companion: the default span of one cell. */
object h_2 {
    @JvmField val g: LazyGridItemSpanScope.(Int) -> GridItemSpan = { GridItemSpan(1) }
}
