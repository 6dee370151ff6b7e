// Bridges: R8 names of androidx.compose.ui.geometry (Offset), handing on to the real one.
package z0

import androidx.compose.ui.geometry.Offset

/** Offset: its x and y, and Offset.Zero. */
object e_2 {
    @JvmStatic fun d(offset: Offset): Float = offset.x

    @JvmStatic fun e(offset: Offset): Float = offset.y

    val b: Offset get() = Offset.Zero
}
