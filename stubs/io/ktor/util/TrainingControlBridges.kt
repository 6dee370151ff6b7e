// Bridges: the R8 names the follow-along session's content gives the app's session controls (file
// functions merged into this package), handing on to them.
package io.ktor.util

import androidx.compose.runtime.Composable
import app.profile.TrainingControlButton
import app.profile.formatClock

/** The app's formatClock. */
fun F(seconds: Int): String = formatClock(seconds)

/** The app's TrainingControlButton. */
@Composable
fun y(label: String, onClick: () -> Unit, enabled: Boolean = true, icon: @Composable () -> Unit) =
    TrainingControlButton(label, onClick, enabled, icon)
