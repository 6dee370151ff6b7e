// Bridges: R8 name of coil-compose's AsyncImagePainter and its request state (read by reflection),
// as the painter's request-snapshot lambda, which R8 merged into an app lambda group, reads it.
package t3

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

typealias n_2 = AsyncImagePainter

/** The painter's request state. */
val AsyncImagePainter.v: MutableState<*>
    get() = AsyncImagePainter::class.java.getDeclaredField("request\$delegate").apply { isAccessible = true }.get(this) as MutableState<*>
