// Split from LayoutUtils.kt: compose-ui's focus-target traversal and node bounds helpers, which R8
// placed among the app's helpers. The real library's copy is the one built; this decompiled copy
// stays out of the build.
package app.devices

import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.visitChildren

    fun FocusTargetNode.findFocusedNode(): FocusTargetNode? {
        // A detached node returns null before any traversal.
        if (!node.isAttached) return null

        // Checks only the nearest focus-target descendants and does not recurse below them.
        node.visitChildren(Nodes.FocusTarget) {
            if (it.node.isAttached &&
                (it.focusState == FocusStateImpl.Active ||
                        it.focusState == FocusStateImpl.ActiveParent ||
                        it.focusState == FocusStateImpl.Captured)
            ) {
                // more than one child may be focused; the first one wins.
                return it
            }
        }
        return null
    }

    fun FocusTargetNode.findFocusTarget(): FocusTargetNode? {
        // Follows the ActiveParent chain down until it reaches an Active or Captured node. A
        // Captured node stops the descent and is returned itself.
        when (focusState) {
            FocusStateImpl.Active -> {
                return this
            }

            FocusStateImpl.ActiveParent -> {
                node.visitChildren(Nodes.FocusTarget) {
                    val focusTarget = it.findFocusTarget()
                    if (focusTarget != null) return focusTarget
                }
                // An ActiveParent whose children yield no target returns null.
                return null
            }

            FocusStateImpl.Captured -> {
                return this
            }

            FocusStateImpl.Inactive -> {
                return null
            }
        }
    }

    /**
     * A node without a coordinator yields Rect.Zero. Passing false gives bounds without clipping.
     */
    fun FocusTargetNode.boundsInRoot(): Rect =
        coordinator?.let { it.findRootCoordinates().localBoundingBoxOf(it, false) } ?: Rect.Zero

    /**
     * Requires the layout node to be both attached and placed, so an attached but unplaced node
     * returns false.
     */
    fun FocusTargetNode.hasAttachedLayout(): Boolean =
        coordinator?.layoutNode?.isAttached == true && coordinator?.layoutNode?.isPlaced == true
