// Bridge: the app's label colour under the R8 name of its file, as the date picker reads it.
package n6

import androidx.compose.ui.graphics.Color

/** The colour of the small labels above the picker fields. */
val LabelColor: Color = app.theme.AppPalette.textSecondary
