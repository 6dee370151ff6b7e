// Bridges: R8 names of androidx.compose.ui.layout, handing on to the real library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package n1

import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.geometry.Rect
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import bridge.Lambdas

/** LayoutKt. */
object b1_2 {
    /** materializerOf: the composable that sets [modifier] on the node being emitted. */
    @JvmStatic
    fun h(modifier: Modifier): Function3<SkippableUpdater<Any?>, Any?, Any?, Any?> =
        Lambdas.`as`(materializerOf(modifier))

    /** LayoutCoordinates.boundsInRoot(). */
    @JvmStatic fun e(coordinates: LayoutCoordinates): Rect = coordinates.boundsInRoot()
}

/** ContentScale's constants in the order the companion declares them (Crop, Fit, FillHeight). */
object n_2 {
    @JvmField val a: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.Crop
    @JvmField val b: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.Fit
    @JvmField val c: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.FillHeight
}
