/*
 * Holds a kind f, slots j and g, a function slot k and two ints h and i, and replays one of five
 * composable calls with the composer. The ints swap roles by kind. Kinds 0 and 1 pass h as a plain
 * argument and i through i0.r.Q, while later kinds pass h through Q and i as a trailing argument.
 * invoke never reads changed.
 */
package androidx.compose.foundation.lazy.layout

import app.material.j3_2
import app.material.n6_2
import androidx.compose.runtime.Composer

class b0_2 : Function2<Composer, Int, Unit> {

    @JvmField val f: Int
    @JvmField val j: Any?
    @JvmField val g: Any?
    @JvmField val h: Int
    @JvmField val k: Any?
    @JvmField val i: Int

    /**
     * Fixes kind 0, so invoke casts j back to c0.
     */
    constructor(item: c0, first: Any?, value: Int, second: Any?, flags: Int) {
        f = 0
        j = item
        g = first
        h = value
        k = second
        i = flags
    }

    /**
     * Fixes kind 1; state goes in j and content in k.
     */
    constructor(first: Any?, value: Int, state: l0_2, content: q0.a_2, flags: Int) {
        f = 1
        g = first
        h = value
        j = state
        k = content
        i = flags
    }

    /**
     * Kind 4, or any value outside 0..3, reaches the else branch.
     */
    constructor(target: Any?, first: Any?, function: Function<*>, value: Int, flags: Int, kind: Int) {
        f = kind
        j = target
        g = first
        k = function
        h = value
        i = flags
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (f) {
            0 -> v_2.e(j as c0, g, h, k, composer, i0.r.Q(i or 1))

            1 -> v_2.b(g, h, j as l0_2, k as q0.a_2, composer, i0.r.Q(i or 1))

            2 -> j3_2.k(
                j as n6_2,
                g as androidx.compose.ui.Modifier,
                k as Function3<Any?, Composer, Int, Unit>,
                composer,
                i0.r.Q(h or 1),
                i,
            )

            3 -> m2.k_2.b(
                j as Function1<Any?, Unit>,
                g as androidx.compose.ui.Modifier,
                k as Function1<Any?, Unit>,
                composer,
                i0.r.Q(h or 1),
                i,
            )

            else -> io.ktor.utils.io.h0_2.k(
                j as Function0<Unit>,
                g as n2.o_2,
                k as q0.a_2,
                composer,
                i0.r.Q(h or 1),
                i,
            )
        }
    }
}
