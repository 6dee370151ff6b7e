/*
 * Two-argument function object whose kind is set by which constructor is used. Kind 0 and the
 * default branch take an x and y delta, launch a coroutine in scope h and return true. Kinds 1 and
 * 2 call a composable with the stored modifier or value. The Boolean g picks the axis in kind 0
 * and is passed on in the other kinds.
 */
package androidx.compose.foundation.lazy.layout

import app.ui4.m1_2
import app.ui4.q1_2

class w0_2 : kotlin.jvm.internal.m_2, (Any?, Any?) -> Any? {
    @JvmField
    val f: Int

    @JvmField
    val h: Any?

    @JvmField
    val i: Any?

    @JvmField
    val g: Boolean

    constructor(modifier: androidx.compose.ui.Modifier, source: () -> Boolean, flag: Boolean, changed: Int) : super(2) {
        f = 1
        h = modifier
        i = source
        g = flag
    }

    /**
     * Uses the same slots as kind 0 but stores a q1_2 state, which only the default branch reads.
     */
    constructor(scope: z8.c_2, flag: Boolean, state: q1_2) : super(2) {
        f = 3
        h = scope
        g = flag
        i = state
    }

    constructor(flag: Boolean, value: i2.u_2, state: b0.x0_2, changed: Int) : super(2) {
        f = 2
        g = flag
        h = value
        i = state
    }

    constructor(flag: Boolean, scope: z8.c_2, state: r0_2) : super(2) {
        f = 0
        g = flag
        h = scope
        i = state
    }

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (f) {
            0 -> {
                val x = (arg1 as Number).toFloat()
                val y = (arg2 as Number).toFloat()
                // When g is true the y delta is used, otherwise x. For example, arguments (3, 7)
                // give 7 when g is true and 3 when it is false.
                val delta = if (g) y else x
                val scope = h as z8.c_2
                val state = i as r0_2
                // Launches v0_2 kind 0 in the scope and returns true without waiting for it to
                // finish.
                u8.b0_2.u(scope, null, v0_2(state, delta, null, 0), 3)
                return true
            }

            1 -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                (arg2 as Number).toInt()
                val modifier = h as androidx.compose.ui.Modifier
                val source = i as () -> Boolean
                val changed = i0.r.Q(1)
                // Forwards the modifier, the Boolean supplier and g with flags from i0.r.Q(1).
                m8.a_2.m(modifier, source, g, composer, changed)
                return y7.c0.a
            }

            2 -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                (arg2 as Number).toInt()
                val value = h as i2.u_2
                val state = i as b0.x0_2
                val changed = i0.r.Q(519)
                // The Boolean g goes first, followed by the value, the state and flags from
                // i0.r.Q(519).
                a.a_2.u(g, value, state, composer, changed)
                return y7.c0.a
            }

            else -> {
                val x = (arg1 as Number).toFloat()
                val y = (arg2 as Number).toFloat()
                val scope = h as z8.c_2
                val state = i as q1_2
                // Passes both deltas to m1_2 in y, x order, together with g and the state, then
                // returns true without waiting.
                u8.b0_2.u(scope, null, m1_2(g, state, y, x, null), 3)
                return true
            }
        }
    }
}
