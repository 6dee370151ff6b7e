package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.ui.graphics.vector.ImageVector

/** The arrow of a row that opens more. */
val moreIcon: ImageVector get() = Icons.Filled.ChevronRight
