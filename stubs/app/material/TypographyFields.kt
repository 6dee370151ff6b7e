// Bridge: R8's field names of androidx.compose.material3.Typography's text styles, in the order the
// class declares them.
package app.material

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** bodySmall. */
val Typography.l: TextStyle get() = bodySmall

/** headlineMedium. */
val Typography.e: TextStyle get() = headlineMedium

/** titleMedium. */
val Typography.h: TextStyle get() = titleMedium

/** bodyMedium. */
val Typography.k: TextStyle get() = bodyMedium

/** titleLarge. */
val Typography.g: TextStyle get() = titleLarge
