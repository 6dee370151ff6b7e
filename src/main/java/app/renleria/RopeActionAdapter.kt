/*
 * Adapts an event callback to a plain (Any) -> Unit: kind 0 wraps the value in RopeCountChanged,
 * and any other kind wraps it in ModeSelected.
 */
package app.renleria

import app.galdelin.WorkoutMode

internal class RopeActionAdapter(
    val kind: Int,
    val callback: (RenleRiaEvent) -> Unit
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            // The cast throws ClassCastException when the value does not match the type this kind
            // expects.
            0 -> callback(RopeCountChanged(value as Int))
            else -> callback(ModeSelected(value as WorkoutMode))
        }
    }
}
