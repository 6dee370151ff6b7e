/*
 * Renders the result row for the rope at a given position in items, ranking it by its first
 * address match in sourceList; kind is never read.
 */
package app.renleria

import androidx.compose.runtime.Composable
import app.ble.RopeSession

internal class RopeListItemContent(
    val kind: Int,
    val items: List<RopeSession>,
    val sourceList: List<RopeSession>
) {
    @Composable
    fun Content(position: Int) {
        val rope = items[position]
        // Voided ropes get -1; the others are numbered from their place in sourceList, starting at 1.
        val index = if (rope.scoreVoided) {
            -1
        } else {
            var found = -1
            var cursor = 0
            for (item in sourceList) {
                if (item.address == rope.address) {
                    found = cursor
                    break
                }
                cursor += 1
            }
            // With no match, found stays at -1 and the rank becomes 0; a match at place 2 gives
            // rank 3.
            found + 1
        }
        ResultRankRow(index, rope)
    }
}
