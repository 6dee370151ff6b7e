/*
 * Bundles an int g, a kind f and two untyped slots h and i into a two-argument composable lambda.
 * invoke casts h and i to the types the chosen branch needs and forwards them with the composer.
 * Only kind 0 reads changed; the other kinds build their flag argument from g or from a constant.
 */
package androidx.compose.foundation.lazy.layout

import i0.q1_2
import androidx.compose.runtime.Composer

class a0_2(
    @JvmField val g: Int,
    @JvmField val f: Int,
    @JvmField val h: Any?,
    @JvmField val i: Any?,
) : Function2<Composer, Int, Unit> {

    /**
     * Always builds kind 0, keeping value as g.
     */
    constructor(value: Int, item: c0, second: Any?) : this(value, 0, item, second)

    /**
     * Drops ignored and stores kind as f.
     */
    constructor(item: c0, value: Int, second: Any?, ignored: Int, kind: Int) : this(value, kind, item, second)

    // f selects which composable call this instance stands for.
    override fun invoke(composer: Composer, changed: Int) {
        when (f) {
            // The mask 0xb lets changed 2 through, so R may run instead of c0.e when E() holds,
            // while changed 3 gives 3 and always calls c0.e.
            0 -> if ((changed and 0xb) == 2 && (composer as Composer).E()) {
                (composer as Composer).R()
            } else {
                (h as c0).e(g, i, composer, 64)
            }

            1 -> {
                // copyOf hands the callee a new array and leaves the stored one untouched.
                val values = h as Array<q1_2>
                i0.r.b(
                    values.copyOf(),
                    i as Function2<Composer, Int, Unit>,
                    composer,
                    i0.r.Q(g or 1),
                )
            }

            2 -> i0.r.a(
                h as q1_2,
                i as Function2<Composer, Int, Unit>,
                composer,
                i0.r.Q(g or 1),
            )

            3 -> io.ktor.utils.io.h0_2.A(h as r0.c_2, i as q0.a_2, composer, i0.r.Q(g or 1))

            4 -> io.ktor.utils.io.h0_2.z(h as androidx.compose.ui.Modifier, i as q0.a_2, composer, i0.r.Q(g or 1))

            5 -> io.ktor.utils.io.d0.f(h as androidx.compose.ui.Modifier, i as Function1<Any?, Unit>, composer, i0.r.Q(g or 1))

            // Unlike kinds 1 to 5, the low bit is set on the result of Q rather than on g.
            6 -> (h as q0.a_2).c(i, composer, i0.r.Q(g) or 1)

            7 -> (h as u.j_2).e(g, i, composer, i0.r.Q(65))

            8 -> (h as v.m_2).e(g, i, composer, i0.r.Q(65))

            else -> z.g_2.a(
                h as x1.e_2,
                i as List<Function2<Composer, Int, Unit>>,
                composer,
                i0.r.Q(g or 1),
            )
        }
    }
}
