/*
 * A RenleRiaEvent that carries the WorkoutMode the user selected.
 */
package app.renleria

import app.galdelin.WorkoutMode

data class ModeSelected(val mode: WorkoutMode) : RenleRiaEvent
