/*
 * Fills a button row either with a progress element from f5_2.a or with an optional icon followed
 * by the label text drawn in color. loading, icon, label and color are fixed at construction, so
 * showing another state takes another instance.
 */
package app.ui3

import app.material.f5_2
import app.material.m8_2
import app.material.z2_2
import i0.*
import androidx.compose.runtime.Composer
import u0.Companion

internal class IconButtonContent(
    private val loading: Boolean,
    private val icon: androidx.compose.ui.graphics.vector.ImageVector?,
    private val label: String,
    private val color: Long,
) : (androidx.compose.foundation.layout.RowScope, Composer, Int) -> Unit {
    override fun invoke(
        row: androidx.compose.foundation.layout.RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // With changed 16 and E() true, nothing is drawn in this call and R() runs instead, and
        // changed 17 always draws.
        if (changed and 17 == 16 && (composer as Composer).E()) {
            (composer as Composer).R()
        } else if (loading) {
            val impl = composer as Composer
            // The loading and content branches open groups with different keys, and each closes
            // every group it opens before returning.
            impl.W(78094937)
            f5_2.a(
                androidx.compose.foundation.layout.c_2.l(androidx.compose.ui.Modifier.Companion, 20f),
                a1.b0_2.c,
                2f,
                0L,
                0,
                impl,
                438,
                24,
            )
            impl.r(false)
        } else {
            val impl = composer as Composer
            impl.W(78377192)
            // This inner group wraps only the optional icon and is closed before the label is
            // drawn, whether or not icon is null.
            impl.W(1665096850)
            val currentIcon = icon
            // When icon is null, neither z2_2.b nor the t_2.z call after it runs, so the label
            // comes first in the row.
            if (currentIcon != null) {
                val modifier = androidx.compose.ui.Modifier.Companion
                z2_2.b(
                    currentIcon,
                    null,
                    androidx.compose.foundation.layout.c_2.l(modifier, 20f),
                    0L,
                    impl,
                    432,
                    8,
                )
                io.ktor.util.t_2.z(impl, androidx.compose.foundation.layout.c_2.o(modifier, 8f))
            }
            impl.r(false)
            // color goes in as the fourth argument, next to label and c2.q_2.j.
            m8_2.b(
                label,
                null,
                0L,
                color,
                c2.q_2.j,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                impl,
                196608,
                0,
                131030,
            )
            impl.r(false)
        }
    }
}
