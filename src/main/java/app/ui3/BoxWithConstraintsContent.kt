/*
 * Draws a clipped box filled with a brush from SpinnerKt.shimmerBrush, sized from the box's height
 * constraint. The height is read from the constraints only when j2.b_2.e reports them bounded, is
 * passed through density.D, and is then floored at 100 before the brush is built.
 */
package app.ui3

import i0.*
import androidx.compose.runtime.Composer
import j2.D
import j2.p0
import t.a
import t.b
import u0.Companion
import androidx.compose.ui.draw.clip

internal class BoxWithConstraintsContent(
    private val width: Float,
    private val cornerRadius: Float,
    private val density: androidx.compose.ui.unit.Density,
) : (androidx.compose.foundation.layout.BoxWithConstraintsScope, Composer, Int) -> Unit {
    override fun invoke(
        box: androidx.compose.foundation.layout.BoxWithConstraintsScope,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // With changed 16 and f(box) false, dirty becomes 18 and the skip test below can pass,
        // while f true gives 20 and the box is drawn.
        if (changed and 6 == 0) {
            dirty = dirty or if ((composer as Composer).f(box)) 4 else 2
        }
        // Nothing changed and the composer may skip this group.
        if (dirty and 19 == 18 && (composer as Composer).E()) {
            (composer as Composer).R()
        } else {
            // The clip shape is built from cornerRadius, and the brush is applied on top of this
            // clipped modifier.
            val boxModifier =
                androidx.compose.foundation.layout.c_2.g(
                    androidx.compose.foundation.layout.c_2.e(androidx.compose.ui.Modifier.Companion, 1.0F),
                    width,
                ).clip(y.e_2.a(cornerRadius))
            val constraints = box.b
            // Bounded height is converted to dp, otherwise the height is infinite.
            val maxHeight =
                if (j2.b_2.e(constraints)) {
                    box.a.p0(j2.b_2.i(constraints))
                } else {
                    Float.POSITIVE_INFINITY
                }
            // Math.max keeps heightPx at 100 or more, so a D result of 60 becomes 100 while 240
            // stays 240.
            val heightPx = Math.max(density.D(maxHeight), 100.0F)
            t.m_2.a(
                androidx.compose.foundation.a_2.a(boxModifier, SpinnerKt.shimmerBrush(heightPx, composer)),
                composer,
                0,
            )
        }
    }
}
