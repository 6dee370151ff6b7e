package app.competition2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.renleria.RenleRiaUiState
import bridge.call

/** The item content of the multi-rope session list: row index of [items] as type 2 of [ListItemContent]. */
@Suppress("UNCHECKED_CAST")
fun ListItemContent(items: List<*>, state: RenleRiaUiState, onClick: Function1<*, *>): (LazyItemScope, Int, Composer, Int) -> Unit =
    { _, index, composer, _ -> composer.call { ListItemContent(2, items as List<Any?>, onClick, state, index) } }
