package app.icons

import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.icons.ropeIcon

/** The jump-rope glyph beside a training record's mode. */
val jumpRopeIcon: ImageVector get() = ropeIcon()
