package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** The shared empty state (app.ui.components.EmptyState): [icon], [title] and the [message] under it. */
@Composable
fun EmptyState(title: String, icon: ImageVector? = null, message: String? = null) =
    app.ui.components.EmptyState(title, icon = icon, description = message)
