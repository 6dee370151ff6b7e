package app.rank

import androidx.compose.runtime.MutableState

/** Selects the option at [rankIndex]: [settings] holds the selected index. */
class RankSelectAction(
    @JvmField val rankIndex: Int,
    @JvmField val settings: MutableState<*>
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (settings as MutableState<Int>).value = rankIndex
    }
}
