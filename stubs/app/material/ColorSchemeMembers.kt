// Bridges: R8 names of androidx.compose.material3.ColorScheme's colours (its constructor order), as
// decompiled Kotlin reads them off the theme's colour scheme. A file that reads them imports them.
package app.material

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

val ColorScheme.a: Color get() = primary
val ColorScheme.s: Color get() = onSurfaceVariant
