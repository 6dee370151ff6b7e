// Bridges: R8 names of androidx.compose.ui.unit's Density conversions and Constraints' file class.
package j2

/** Density.toPx(dp): [dp] dp in pixels. */
fun androidx.compose.ui.unit.Density.D(dp: Float): Float = with(this) { androidx.compose.ui.unit.Dp(dp).toPx() }

/** Density.toDp(px): [px] pixels in dp. */
fun androidx.compose.ui.unit.Density.p0(px: Int): Float = with(this) { px.toDp().value }

/** Constraints' file class: hasBoundedHeight and maxHeight. */
object b_2 {
    @JvmStatic fun e(constraints: androidx.compose.ui.unit.Constraints): Boolean = constraints.hasBoundedHeight

    @JvmStatic fun i(constraints: androidx.compose.ui.unit.Constraints): Int = constraints.maxHeight
}
