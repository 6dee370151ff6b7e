/*
 * Bundles eight two-argument composable bodies into one function object. A constructor stores a
 * kind number in f and three captured values in g, h and i. invoke switches on f, casts those
 * values back and runs the matching body. Every branch expects arg1 to be a Composer and arg2 a
 * Number, and every branch returns the same unit value. Kinds 0, 3, 4, 6 and the default branch
 * forward the captured values to a single composable call. Kind 5 does the same after a skip
 * check. Kinds 1 and 2 emit a node themselves and run the captured content inside it.
 */
package androidx.compose.foundation.lazy.layout

import app.material.a4_2
import app.material.u4_2
import androidx.compose.runtime.SkippableUpdater
import i0.n1_2
import p1.i1_2
import q1.h1_2
import q1.s1_2
import androidx.compose.runtime.Composer

class q0_2 : kotlin.jvm.internal.m_2, (Any?, Any?) -> Any? {
    /**
     * Selects the branch of invoke. The first constructor fixes it at 4 and the others take it
     * from the caller. Any value outside 0 to 6 falls to the last branch.
     */
    @JvmField
    val f: Int

    /**
     * g, h and i hold the captured arguments untyped. Each branch casts them to the types its call
     * needs, so a stored value that does not match the kind fails with ClassCastException only
     * when invoke runs.
     */
    @JvmField
    val g: Any?

    @JvmField
    val h: Any?

    @JvmField
    val i: Any?

    constructor(state: androidx.navigation.NavHostController, text: String, modifier: androidx.compose.ui.Modifier, onChange: (Any?) -> Any?, changed: Int) : super(2) {
        // modifier and changed are accepted but not stored. Only the controller, the text and the
        // callback are kept, which are the values the kind 4 branch reads back.
        f = 4
        g = state
        h = text
        i = onChange
    }

    /**
     * Stores the three values in order and takes the kind from the last parameter. changed is not
     * kept.
     */
    constructor(first: Any?, second: Any?, third: Any?, changed: Int, kind: Int) : super(2) {
        f = kind
        g = first
        h = second
        i = third
    }

    /**
     * Same layout as the previous constructor, with the third value typed as a two-argument
     * function.
     */
    constructor(first: Any?, second: Any?, content: (Any?, Any?) -> Any?, kind: Int) : super(2) {
        f = kind
        g = first
        h = second
        i = content
    }

    /**
     * The value returned is always the one held in unit, whichever branch runs.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val unit = y7.c0.a
        when (f) {
            0 -> {
                val composer = arg1 as Composer
                (arg2 as Number).toInt()
                // The flags passed on come from i0.r.Q(577), not from arg2.
                v_2.c(g as a1.w_2, h as z_2, i as n1.e1_2, composer, i0.r.Q(577))
                return unit
            }

            1 -> {
                val composer = arg1 as Composer
                // The body is skipped only when the low two bits of arg2 equal 2 and E() returns
                // true, in which case R() is called and the branch returns at once. For example,
                // flags 6 (binary 110) give 2 and can skip, while flags 7 give 3 and always run.
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.E()) {
                        composerImpl.R()
                        return unit
                    }
                }
                val fillModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.ui.Modifier.Companion, 1.0f)
                // g must be a t.z0_2. It goes through b0.c1_2 with 8 before joining the modifier
                // chain.
                val insets = g as t.z0_2
                t.d1_2.a
                // The row modifier wraps fillModifier with the converted insets, then h0.a_2.b,
                // then the value in h, which must be a t.m0_2.
                val rowModifier = androidx.compose.foundation.layout.b_2.g(
                    androidx.compose.foundation.layout.c_2.g(
                        no.nordicsemi.android.ble.e_2.E(fillModifier, b0.c1_2(insets, 8)),
                        h0.a_2.b
                    ),
                    h as t.m0_2
                )
                val arrangement = t.i_2.a
                val content = i as q0.a_2
                val composerImpl = composer as Composer
                // The calls from W(693286680) through the final r(false) run in a fixed sequence
                // that kind 2 repeats with a different first key. Both W calls stay ahead of Z,
                // and the four r calls stay after content.invoke, in the same order.
                composerImpl.W(693286680)
                val measurePolicy = t.s0_2.a(arrangement, u0.a_2.k, composerImpl)
                composerImpl.W(-1323940314)
                val compositeKeyHash = composerImpl.P
                val localMap: n1_2 = composerImpl.n()
                val nodeFactory = p1.i_2.b
                val modifierContent = n1.b1_2.h(rowModifier)
                composerImpl.Z()
                // composerImpl.O picks the path: when it is true the node is created with
                // m(nodeFactory), otherwise l0() is called.
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                i0.r.O(composerImpl, measurePolicy, p1.i_2.e)
                i0.r.O(composerImpl, localMap, p1.i_2.d)
                val setKeyHash = p1.i_2.f
                // The key hash is written through k5.e_2.t when O is true or when M() differs from
                // the hash read before the node started, so an unchanged hash on a later pass
                // skips the write.
                if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                    k5.e_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                // The modifier content is applied with the composer wrapped in SkippableUpdater,
                // and this happens before the captured content runs.
                k5.e_2.v(0, modifierContent, SkippableUpdater<Any?>(composerImpl), composerImpl, 2058660585)
                // The content in i receives three arguments: t.t0_2.a, the composer and 6.
                content.invoke(t.t0_2.a, composerImpl, 6)
                composerImpl.r(false)
                composerImpl.r(true)
                composerImpl.r(false)
                composerImpl.r(false)
                return unit
            }

            // Same node sequence as kind 1, but measured with t.m_2.c(u0.a_2.b, true, ...), and
            // the content takes only the composer and 0.
            2 -> {
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                // Uses the same skip test as kind 1: the low two bits must equal 2 and E() must
                // return true.
                if ((changed and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.E()) {
                        composerImpl.R()
                        return unit
                    }
                }
                val taggedModifier = androidx.compose.ui.layout.a_2.c(androidx.compose.ui.Modifier.Companion, "Container")
                // g must be a MutableState holding a z0.k_2. Its field a is read on every invoke,
                // so a newly stored value reaches the draw modifier on the next run.
                val color = ((g as androidx.compose.runtime.MutableState).value as z0.k_2).a
                val padding = h as t.m0_2
                u4_2.a
                // The colour and the value from h go into a4_2 together with 1. The result is
                // passed to a_2.c over the modifier built from the string Container.
                val drawModifier = androidx.compose.ui.draw.a_2.c(taggedModifier, a4_2(1, color, padding))
                val content = i as q0.a_2
                val composerImpl = composer as Composer
                composerImpl.W(733328855)
                val measurePolicy = t.m_2.c(u0.a_2.b, true, composerImpl)
                composerImpl.W(-1323940314)
                val compositeKeyHash = composerImpl.P
                val localMap: n1_2 = composerImpl.n()
                val nodeFactory = p1.i_2.b
                val modifierContent = n1.b1_2.h(drawModifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                i0.r.O(composerImpl, measurePolicy, p1.i_2.e)
                i0.r.O(composerImpl, localMap, p1.i_2.d)
                val setKeyHash = p1.i_2.f
                if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                    k5.e_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                // Unlike kind 1, the modifier content goes through k5.e_2.x, with the composer
                // given in two positions.
                k5.e_2.x(composerImpl, modifierContent, composerImpl, 0, 2058660585)
                content.invoke(composerImpl, 0)
                composerImpl.r(false)
                composerImpl.r(true)
                composerImpl.r(false)
                composerImpl.r(false)
                return unit
            }

            3 -> {
                val composer = arg1 as Composer
                (arg2 as Number).toInt()
                // g must be a NavBackStackEntry, h an r0.c_2 and i a q0.a_2.
                io.ktor.utils.io.h0_2.r(g as androidx.navigation.NavBackStackEntry, h as r0.c_2, i as q0.a_2, composer, i0.r.Q(457))
                return unit
            }

            4 -> {
                val composer = arg1 as Composer
                (arg2 as Number).toInt()
                // Reads back the controller, text and callback stored by the first constructor.
                io.ktor.utils.io.b0_2.i(g as androidx.navigation.NavHostController, h as String, i as (Any?) -> Any?, composer, i0.r.Q(1))
                return unit
            }

            5 -> {
                val composer = arg1 as Composer
                // Kind 5 masks with 0xb instead of 3, so bits 0, 1 and 3 together must equal 2.
                // Flags 2 or 6 can skip, but flags 10 (binary 1010) give 10 and always run.
                if (((arg2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.E()) {
                        composerImpl.R()
                        return unit
                    }
                }
                // Passes the literal 72 as flags rather than a value built by i0.r.Q.
                s1_2.a(g as q1.e0, h as h1_2, i as (Any?, Any?) -> Any?, composer, 72)
                return unit
            }

            6 -> {
                val composer = arg1 as Composer
                (arg2 as Number).toInt()
                // Calls the same s1_2.a as kind 5, but g must be an i1_2 rather than a q1.e0.
                // There is no skip check, and the flags come from i0.r.Q(73).
                s1_2.a(g as i1_2, h as h1_2, i as (Any?, Any?) -> Any?, composer, i0.r.Q(73))
                return unit
            }

            else -> {
                val composer = arg1 as Composer
                (arg2 as Number).toInt()
                // Reached by any kind other than 0 to 6.
                z.i0_2.f(g as androidx.compose.ui.Modifier, h as b0.x0_2, i as q0.a_2, composer, i0.r.Q(449))
                return unit
            }
        }
    }
}
