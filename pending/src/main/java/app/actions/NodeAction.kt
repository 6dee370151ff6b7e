/*
 * Places a fixed target, given as a RenleRiaEvent, at offset (0, 0) within the ColumnScopeHelper
 * that invoke receives. Which placement call is used depends on kind: place for kinds 0 to 4,
 * placeRelative for 5, and placeWithLayer for 6 and every other value.
 */
package app.actions

import app.layout.ColumnScopeHelper
import app.layout.RenleRiaEvent

/** Places [target] at the origin of the scope it is invoked with, in the way selected by [kind]. */
class NodeAction(@JvmField val target: RenleRiaEvent, @JvmField val kind: Int) : Function1<Any, Unit> {
    /**
     * The argument must be a ColumnScopeHelper, or the cast throws. Every branch uses the same
     * target and offset, and the kinds differ only in which placement call they pick.
     */
    override fun invoke(node: Any) {
        when (kind) {
            0 -> ColumnScopeHelper.place(node as ColumnScopeHelper, target, 0, 0)
            1 -> ColumnScopeHelper.place(node as ColumnScopeHelper, target, 0, 0)
            2 -> ColumnScopeHelper.place(node as ColumnScopeHelper, target, 0, 0)
            3 -> ColumnScopeHelper.place(node as ColumnScopeHelper, target, 0, 0)
            4 -> ColumnScopeHelper.place(node as ColumnScopeHelper, target, 0, 0)
            5 -> ColumnScopeHelper.placeRelative(node as ColumnScopeHelper, target, 0, 0)
            6 -> ColumnScopeHelper.placeWithLayer(node as ColumnScopeHelper, target, 0, 0)
            7 -> ColumnScopeHelper.placeWithLayer(node as ColumnScopeHelper, target, 0, 0)
            8 -> ColumnScopeHelper.placeWithLayer(node as ColumnScopeHelper, target, 0, 0)
            9 -> ColumnScopeHelper.placeWithLayer(node as ColumnScopeHelper, target, 0, 0)
            10 -> ColumnScopeHelper.placeWithLayer(node as ColumnScopeHelper, target, 0, 0)
            else -> ColumnScopeHelper.placeWithLayer(node as ColumnScopeHelper, target, 0, 0)
        }
    }
}
