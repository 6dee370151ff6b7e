// Bridges: R8 names of androidx.compose.foundation.layout (sizes, paddings, Box alignment), handing
// on to the real functions. Lengths arrive as plain numbers of dp.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** BoxScopeInstance, whose align R8 reads as a.a(modifier, alignment). */
object a_2 {
    @JvmField val a = BoxAlign

    object BoxAlign {
        @JvmStatic fun a(modifier: Modifier, alignment: Alignment): Modifier = with(BoxScopeInstance) { modifier.align(alignment) }
    }
}

/** PaddingKt. */
object b_2 {
    @JvmStatic fun h(modifier: Modifier, all: Number): Modifier = modifier.padding(all.toFloat().dp)

    @JvmStatic
    fun i(modifier: Modifier, horizontal: Number, vertical: Number): Modifier =
        modifier.padding(horizontal.toFloat().dp, vertical.toFloat().dp)

    /** padding(horizontal, vertical) with defaults: bit 0 horizontal, bit 1 vertical. */
    @JvmStatic
    fun j(modifier: Modifier, horizontal: Number, vertical: Number, mask: Int): Modifier = modifier.padding(
        if (mask and 1 != 0) 0.dp else horizontal.toFloat().dp,
        if (mask and 2 != 0) 0.dp else vertical.toFloat().dp,
    )

    /** padding(start, top, end, bottom) with defaults: bits 0 to 3 in that order. */
    @JvmStatic
    fun k(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier = modifier.padding(
        if (mask and 1 != 0) 0.dp else start.toFloat().dp,
        if (mask and 2 != 0) 0.dp else top.toFloat().dp,
        if (mask and 4 != 0) 0.dp else end.toFloat().dp,
        if (mask and 8 != 0) 0.dp else bottom.toFloat().dp,
    )
}

/** SizeKt. */
object c_2 {
    @JvmStatic fun c(modifier: Modifier, fraction: Number): Modifier = modifier.fillMaxSize(fraction.toFloat())
    @JvmStatic fun e(modifier: Modifier, fraction: Number): Modifier = modifier.fillMaxWidth(fraction.toFloat())
    @JvmStatic fun g(modifier: Modifier, height: Number): Modifier = modifier.height(height.toFloat().dp)
    @JvmStatic fun l(modifier: Modifier, size: Number): Modifier = modifier.size(size.toFloat().dp)
    @JvmStatic fun o(modifier: Modifier, width: Number): Modifier = modifier.width(width.toFloat().dp)
    @JvmStatic fun m(modifier: Modifier, width: Number, height: Number): Modifier = modifier.size(width.toFloat().dp, height.toFloat().dp)
}
