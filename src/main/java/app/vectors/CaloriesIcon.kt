package app.vectors

import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.JumpRopeScreens

/** The icon beside a calories figure. */
val caloriesIcon: ImageVector get() = JumpRopeScreens.caloriesIcon()
