// Bridge: R8 name of coil.util's helpers (coil 2.7).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package h4

import coil.size.Dimension
import coil.size.Scale
import coil.util.toPx

object e_2 {
    /** Dimension.toPx(scale): the pixels, or the extreme the scale implies for an undefined side. */
    @JvmStatic fun d(dimension: Dimension, scale: Scale): Int = dimension.toPx(scale)
}
