/*
 * Factory lambda that builds a new SwipeableState on every call from the captured enabled flag,
 * density, drag state and dismiss callback.
 */
package app.material

import androidx.compose.ui.unit.Density

internal class StateFactory(
    private val enabled: Boolean,
    private val density: Density,
    private val dragState: DragState,
    private val onDismiss: (SwipeToDismissValue) -> Boolean
) : () -> SwipeableState {
    override fun invoke(): SwipeableState {
        return SwipeableState(enabled, density, dragState, onDismiss)
    }
}
