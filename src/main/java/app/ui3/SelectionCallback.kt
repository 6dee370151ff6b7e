/*
 * Forwards a picked value to onSelected after casting it to the type named by kind, then sets
 * expandedState to false. Kind 0 expects a Long, 1 a CompetitionItem and any other a
 * CompetitionCategory, and a mismatched value throws before expandedState changes.
 */
package app.ui3

import data.remote.dto.CompetitionCategory
import data.remote.dto.CompetitionItem

internal class SelectionCallback(
    private val onSelected: (Any?) -> Unit,
    private val expandedState: androidx.compose.runtime.MutableState<Boolean>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                onSelected(value as Long)
                expandedState.value = false
            }
            1 -> {
                onSelected(value as CompetitionItem)
                expandedState.value = false
            }
            else -> {
                onSelected(value as CompetitionCategory)
                expandedState.value = false
            }
        }
    }
}
