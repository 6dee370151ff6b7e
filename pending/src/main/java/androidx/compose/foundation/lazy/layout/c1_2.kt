/*
 * Stores a kind f, untyped slots i and j, a slot g and a flag int h. On invoke it casts them to
 * the argument types of one of ten composable calls and passes h through i0.r.Q. Two constructors
 * fix the kind, so the stored types match the branch that reads them. The general constructor
 * relies on its caller to pair kind with matching values. invoke never reads changed.
 */
package androidx.compose.foundation.lazy.layout

import androidx.compose.material3.SnackbarData
import app.material.j3_2
import androidx.compose.material3.Typography
import androidx.compose.material3.ColorScheme
import app.material.w5_2
import androidx.compose.runtime.Composer

class c1_2 : Function2<Composer, Int, Unit> {

    @JvmField val f: Int
    @JvmField val i: Any?
    @JvmField val j: Any?
    @JvmField val g: Any?
    @JvmField val h: Int

    /**
     * Fixes kind 2, whose branch casts i, j and g back to exactly these three types.
     */
    constructor(first: ColorScheme, second: w5_2, third: Typography, flags: Int) {
        f = 2
        i = first
        j = second
        g = third
        h = flags
    }

    /**
     * Kinds outside 0..8 reach the else branch, which casts first to androidx.compose.ui.Modifier.
     */
    constructor(first: Any?, second: Any?, function: Function<*>, flags: Int, kind: Int) {
        f = kind
        i = first
        j = second
        g = function
        h = flags
    }

    /**
     * Fixes kind 7; content goes in g, and branch 7 passes second before first.
     */
    constructor(content: q0.a_2, second: Any?, first: Any?, flags: Int) {
        f = 7
        g = content
        j = second
        i = first
        h = flags
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (f) {
            0 -> (i as d1_2).a(j, g as q0.a_2, composer, i0.r.Q(h or 1))
            1 -> m8.a_2.j(i as androidx.compose.foundation.text.selection.OffsetProvider, j as b0.l_2, g as q0.a_2, composer, i0.r.Q(h or 1))
            2 -> j3_2.f(i as ColorScheme, j as w5_2, g as Typography, composer, i0.r.Q(h or 1))
            3 -> j3_2.c(i as SnackbarData, j as androidx.compose.ui.Modifier, g as Function3<Any?, Composer, Int, Unit>, composer, i0.r.Q(h or 1))
            4 -> m2.k_2.a(i as Function1<Any?, Unit>, j as androidx.compose.ui.Modifier, g as Function1<Any?, Unit>, composer, i0.r.Q(h or 1))
            5 -> n1.b1_2.b(i as n1.e1_2, j as androidx.compose.ui.Modifier, g as Function2<Any?, Any?, Any?>, composer, i0.r.Q(h or 1))
            6 -> n2.j_2.a(i as n2.v_2, j as androidx.compose.ui.window.PopupProperties, g as q0.a_2, composer, i0.r.Q(h or 1))
            // Unlike the other branches, the low bit is set on the result of Q rather than on h.
            7 -> (g as q0.a_2).e(j, i, composer, i0.r.Q(h) or 1)
            8 -> (i as r0.h_2).a(j, g as q0.a_2, composer, i0.r.Q(h or 1))
            else -> io.ktor.utils.io.b0_2.c(
                i as androidx.compose.ui.Modifier,
                j as u0.b_2,
                g as q0.a_2,
                composer,
                i0.r.Q(h or 1),
            )
        }
    }
}
