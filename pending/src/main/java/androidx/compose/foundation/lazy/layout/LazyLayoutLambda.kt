/*
 * Packs many unrelated two-argument callbacks into one Lambda class, x_2. Its field f chooses the
 * branch of invoke, and g and h hold the two captured values that each branch casts to its own
 * types. Composable branches receive a Composer and an Int of change flags, and most of them can
 * return early through the composer's E() and R() before doing any work. Branches 4, 5 and 15
 * share one composer call sequence and differ only in measure policy, modifier and content. Other
 * branches update float or long refs, measure content inside a BoxWithConstraintsScope or, in the
 * default branch, split a grid width into three columns.
 */
package androidx.compose.foundation.lazy.layout

import a1.n1_2
import android.os.Build
import app.material.f4_2
import androidx.compose.material3.SnackbarData
import app.material.m8_2
import app.material.x5_2
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.Composer

/**
 * Each instance is fixed to one branch by f, and arity 2 matches the Function2 it implements.
 * Because g and h are cast anew on every call, a kind paired with values of the wrong types fails
 * with a ClassCastException.
 */
class x_2(
    @JvmField val f: Int,
    @JvmField val g: Any?,
    @JvmField val h: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * The leading Int is not stored; kind, first and second become f, g and h.
     */
    constructor(unusedId: Int, kind: Int, first: Any?, second: Any?) : this(kind, first, second)

    /**
     * Kind 21 has no case of its own, so these instances run the else branch with g as the padding
     * and h as the arrangement; owner is not stored.
     */
    constructor(contentPadding: t.n0_2, owner: v.a_2, arrangement: t.e_2) : this(21, contentPadding, arrangement)

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val unit = Unit
        val second = h
        val first = g
        when (f) {
            // Composes the cached item for slot s from the cache in g, first checking that s.c
            // still points at the slot's key.
            0 -> {
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                val cache = first as z_2
                val s = second as y_2
                // When the flags masked with 0xb equal 2 and E() returns true, only R() runs and
                // the rest of the branch is skipped; the same guard recurs in later branches.
                if ((changed and 0xb) == 2) {
                    val skipping = composer as Composer
                    if (skipping.E()) {
                        skipping.R()
                        return unit
                    }
                }

                val provider = cache.b.invoke() as c0
                var index = s.c
                val savedKey = s.a

                // If there's no content at that cached position, try to find it again using the key
                if (index >= provider.b() || provider.c(index) != savedKey) {
                    index = provider.a(savedKey)
                    if (index != -1) {
                        // When the lookup yields -1, the old index stays in s.c and nothing is
                        // composed for the item below.
                        s.c = index // Update the cached index
                    }
                }

                val present = index != -1
                val composerImpl = composer as Composer
                // Y and g take the present flag; v_2.e runs only when present, o(presentChanged)
                // runs otherwise, and w() follows either way, the same pattern branch 14 uses for
                // visibility.
                composerImpl.Y(present)
                val presentChanged = composerImpl.g(present)
                if (present) {
                    v_2.e(
                        provider,
                        cache.a,
                        index,
                        s.a,
                        composerImpl,
                        0
                    )
                } else {
                    composerImpl.o(presentChanged)
                }
                composerImpl.w()
                // i0.r.c gets the saved key and an n1_2 built from s on every non-skipped call,
                // whether or not the item was found.
                i0.r.c(savedKey, n1_2(s, 1), composerImpl)

                return unit
            }

            1 -> {
                // Wraps the scope in an i0_2 bound to the cache in g and returns what the function
                // in h gives for it and a new j2.b_2 holding the same constraints.
                val scope = arg1 as n1.f1_2
                val constraints = (arg2 as j2.b_2).a
                val itemScope = i0_2(first as z_2, scope)
                return (second as Function2<Any?, Any?, Any?>).invoke(itemScope, j2.b_2(constraints))
            }

            2 -> {
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                val holder = first as d1_2
                if ((changed and 0xb) == 2) {
                    val skipping = composer as Composer
                    if (skipping.E()) {
                        skipping.R()
                        return unit
                    }
                }
                // holder.b is set to the result of e_2.B0(composer) before the content in h runs,
                // so the content receives a holder whose b is already updated.
                val registry = no.nordicsemi.android.ble.e_2.B0(composer)
                holder.b.setValue(registry)
                (second as q0.a_2).invoke(holder, composer, 8)

                return unit
            }

            3 -> {
                // Stores the two floats into the state's h and i and keeps the first one in the
                // FloatRef in h.
                val firstValue = (arg1 as Number).toFloat()
                val secondValue = (arg2 as Number).toFloat()
                val state = (first as g0.q_2).a
                state.h.h(firstValue)
                state.i.h(secondValue)
                (second as Ref.FloatRef).element = firstValue
                return unit
            }

            4 -> {
                val composer = arg1 as Composer
                // Branches 4 to 8 mask the flags with 3 rather than 0xb before the same skip test.
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as Composer
                    if (skipping.E()) {
                        skipping.R()
                        return unit
                    }
                }
                // The t.m0_2 in g feeds this modifier, and the Function3 in h is invoked with
                // t.t0_2.a and flags 6 after the setup below.
                val modifier = androidx.compose.foundation.layout.b_2.g(
                    androidx.compose.foundation.layout.c_2.a(androidx.compose.ui.Modifier.Companion, g0.o0_2.c, g0.o0_2.d),
                    first as t.m0_2
                )
                val horizontalArrangement = t.i_2.e
                val content = second as Function3<Any?, Any?, Any?, Any?>
                val composerImpl = composer as Composer
                composerImpl.W(693286680)
                val measurePolicy = t.s0_2.a(horizontalArrangement, u0.a_2.k, composerImpl)
                composerImpl.W(-1323940314)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.n()
                val nodeFactory = p1.i_2.b
                val skippableUpdate = n1.b1_2.h(modifier)
                composerImpl.Z()
                // O chooses between m(nodeFactory) and l0(). O, or an M() value that differs from
                // compositeKeyHash, also makes k5.e_2.t run after the policy and local map are
                // set.
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                i0.r.O(composerImpl, measurePolicy, p1.i_2.e)
                i0.r.O(composerImpl, localMap, p1.i_2.d)
                val setCompositeKeyHash = p1.i_2.f
                if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                    k5.e_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                k5.e_2.v(0, skippableUpdate, SkippableUpdater<Any?>(composerImpl), composerImpl, 2058660585)
                content.invoke(t.t0_2.a, composerImpl, 6)
                // The closing r calls, false, true, false, false, appear in the same order in
                // branches 5 and 15.
                composerImpl.r(false)
                composerImpl.r(true)
                composerImpl.r(false)
                composerImpl.r(false)

                return unit
            }

            5 -> {
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                val zero = 0
                if ((changed and 3) == 2) {
                    val skipping = composer as Composer
                    if (skipping.E()) {
                        skipping.R()
                        return unit
                    }
                }
                // The modifier joins v1.o_2.a, a b0.c1_2 built from the insets in g and 8, and, on
                // API 33 and above only, e_2.Y; below that the plain Modifier companion is chained
                // instead.
                val companion = androidx.compose.ui.Modifier.Companion
                val semanticsModifier = v1.o_2.a(companion, false, g0.t0_2.j)
                val insets = first as t.z0_2
                val modifierLocal = t.d1_2.a
                val modifier = no.nordicsemi.android.ble.e_2.E(semanticsModifier, b0.c1_2(insets, 8))
                    .j(if (Build.VERSION.SDK_INT >= 33) no.nordicsemi.android.ble.e_2.Y(companion) else companion)
                val contentState: State = second as androidx.compose.runtime.MutableState
                val composerImpl = composer as Composer
                composerImpl.W(733328855)
                val measurePolicy = t.m_2.c(u0.a_2.b, false, composerImpl)
                composerImpl.W(-1323940314)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.n()
                val nodeFactory = p1.i_2.b
                val skippableUpdate = n1.b1_2.h(modifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                i0.r.O(composerImpl, measurePolicy, p1.i_2.e)
                i0.r.O(composerImpl, localMap, p1.i_2.d)
                val setCompositeKeyHash = p1.i_2.f
                if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                    k5.e_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                k5.e_2.x(composerImpl, skippableUpdate, composerImpl, zero, 2058660585)
                (contentState.getValue() as Function2<Any?, Any?, Any?>).invoke(composerImpl, zero)
                composerImpl.r(false)
                composerImpl.r(true)
                composerImpl.r(false)
                composerImpl.r(false)

                return unit
            }

            6 -> {
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                val state = first as State
                if ((changed and 3) == 2) {
                    val skipping = composer as Composer
                    if (skipping.E()) {
                        skipping.R()
                        return unit
                    }
                }
                val modifier = androidx.compose.ui.layout.a_2.c(androidx.compose.ui.Modifier.Companion, "indicator")
                val composerImpl = composer as Composer
                composerImpl.W(1844203561)
                val stateChanged = composerImpl.f(state)
                var value = composerImpl.M()
                // The n1_2(state, 9) lambda is stored with i0 and reused until f(state) reports a
                // change or M() yields the i0.k_2.b marker.
                if (stateChanged || value === i0.k_2.b) {
                    value = n1_2(state, 9)
                    composerImpl.i0(value)
                }
                val lambda = value as Function1<Any?, Any?>
                composerImpl.r(false)
                val layerModifier = androidx.compose.ui.graphics.a_2.a(modifier, lambda)
                val color = (second as f4_2).c
                val tokenSize = h0.q_2.a
                t.m_2.a(androidx.compose.foundation.a_2.b(layerModifier, color, x5_2.a(5, composerImpl)), composerImpl, 0)

                return unit
            }

            7 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as Composer
                    if (skipping.E()) {
                        skipping.R()
                        return unit
                    }
                }
                val itemContent = first as Function3<Any?, Any?, Any?, Any?>
                itemContent.invoke(second as SnackbarData, composer, 0)

                return unit
            }

            8 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as Composer
                    if (skipping.E()) {
                        skipping.R()
                        return unit
                    }
                }
                (first as Function3<Any?, Any?, Any?, Any?>).invoke(
                    second as ArrayList<*>,
                    composer,
                    0
                )

                return unit
            }

            9 -> {
                val composer = arg1 as Composer
                // Unlike the branches around it, this one has no skip test and always forwards g
                // and h to m8_2.a, as branches 11 and 18 do with their own targets.
                m8_2.a(
                    first as x1.c0, second as Function2<Any?, Any?, Any?>, composer, i0.r.Q(1)
                )

                return unit
            }

            10 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 0xb) == 2) {
                    val skipping = composer as Composer
                    if (skipping.E()) {
                        skipping.R()
                        return unit
                    }
                }
                (first as k3.n_2).n.invoke(second as androidx.navigation.NavBackStackEntry, composer, 8)

                return unit
            }

            11 -> {
                val composer = arg1 as Composer
                io.ktor.utils.io.d0.o(
                    first as List<*>,
                    second as Collection<*>,
                    composer,
                    i0.r.Q(65)
                )

                return unit
            }

            12 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 0xb) == 2) {
                    val skipping = composer as Composer
                    if (skipping.E()) {
                        skipping.R()
                        return unit
                    }
                }
                io.ktor.utils.io.h0_2.A(
                    first as r0.c_2,
                    second as q0.a_2,
                    composer,
                    56
                )

                return unit
            }

            13 -> {
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                val entry = first as androidx.navigation.NavBackStackEntry
                if ((changed and 0xb) == 2) {
                    val skipping = composer as Composer
                    if (skipping.E()) {
                        skipping.R()
                        return unit
                    }
                }
                // A destination in entry.g that is not a k3.i_2 makes this cast throw.
                val destination = entry.g as k3.i_2
                destination.m.d(second as androidx.compose.animation.AnimatedContentScope, entry, composer, 72)

                return unit
            }

            14 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 0xb) == 2) {
                    val skipping = composer as Composer
                    if (skipping.E()) {
                        skipping.R()
                        return unit
                    }
                }
                // The Boolean comes from the f state of the n1.a0_2 in g and is read on each run;
                // the content in h is composed only while it is true.
                val visible = (first as n1.a0_2).f.getValue() as Boolean
                val content = second as Function2<Any?, Any?, Any?>
                val composerImpl = composer as Composer
                composerImpl.Y(visible)
                val visibleChanged = composerImpl.g(visible)
                if (visible) {
                    content.invoke(composerImpl, 0)
                } else {
                    composerImpl.o(visibleChanged)
                }
                composerImpl.w()
                return unit
            }

            15 -> {
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                val popup = first as n2.s_2
                if ((changed and 0xb) == 2) {
                    val skipping = composer as Composer
                    if (skipping.E()) {
                        skipping.R()
                        return unit
                    }
                }
                // The b0_2.n argument is 1.0 when popup.getCanCalculatePosition() is true and 0.0
                // otherwise, and the popup also feeds n2.h_2 into the modifier chain.
                val modifier = io.ktor.utils.io.b0_2.n(
                    n1.b1_2.i(v1.o_2.a(androidx.compose.ui.Modifier.Companion, false, n2.c_2.j), n2.h_2(popup, 1)),
                    if (popup.getCanCalculatePosition()) 1.0f else 0.0f
                )
                // The content wraps the MutableState in h through n2.d_2 and q0.g_2.b, and runs
                // with flags 6 inside the node built below with policy n2.f_2.c.
                val content = q0.g_2.b(composer, 606497925, n2.d_2(2, second as androidx.compose.runtime.MutableState))
                val composerImpl = composer as Composer
                composerImpl.W(1406149896)
                val measurePolicy = n2.f_2.c
                composerImpl.W(-1323940314)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.n()
                val nodeFactory = p1.i_2.b
                val skippableUpdate = n1.b1_2.h(modifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                i0.r.O(composerImpl, measurePolicy, p1.i_2.e)
                i0.r.O(composerImpl, localMap, p1.i_2.d)
                val setCompositeKeyHash = p1.i_2.f
                if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                    k5.e_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                k5.e_2.v(0, skippableUpdate, SkippableUpdater<Any?>(composerImpl), composerImpl, 2058660585)
                content.invoke(composerImpl, 6)
                composerImpl.r(false)
                composerImpl.r(true)
                composerImpl.r(false)
                composerImpl.r(false)

                return unit
            }

            16 -> {
                // Hands the change and the l1.d_2 in g to l1.e_2.a, calls change.a() afterwards,
                // and records the offset's a field in the LongRef in h.
                val change = arg1 as k1.u_2
                val offset = (arg2 as z0.e_2).a
                l1.e_2.a(first as l1.d_2, change)
                change.a()
                (second as Ref.LongRef).element = offset
                return unit
            }

            17 -> {
                // The ref ends at last + h.a(value - last). For example, with last 10 and value
                // 16, an a that returns 3 for the delta of 6 leaves 13.
                val value = (arg1 as Number).toFloat()
                val previous = first as Ref.FloatRef
                val last = previous.element
                previous.element = (second as q.y0_2).a(value - last) + last
                return unit
            }

            18 -> {
                val composer = arg1 as Composer
                q1.c1_2.a(
                    first as q1.e0,
                    second as Function2<Any?, Any?, Any?>,
                    composer,
                    i0.r.Q(9)
                )

                return unit
            }

            19 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 0xb) == 2) {
                    val skipping = composer as Composer
                    if (skipping.E()) {
                        skipping.R()
                        return unit
                    }
                }
                (first as q0.a_2).invoke(second as androidx.compose.foundation.layout.BoxWithConstraintsScope, composer, 0)
                return unit
            }

            20 -> {
                // Builds a BoxWithConstraintsScope from the scope and constraints and wraps it
                // with the content from h in a branch-19 x_2. It passes that to scope.u, then
                // measures the result with the policy in g using the same constraints.
                val scope = arg1 as n1.f1_2
                val constraints = (arg2 as j2.b_2).a
                val boxScope = androidx.compose.foundation.layout.BoxWithConstraintsScope(scope, constraints)
                val content = x_2(19, second as q0.a_2, boxScope)
                val measurables = scope.u(unit, q0.a_2(-1945019079, content, true))
                return (first as n1.m0_2).c(scope, measurables, constraints)
            }

            else -> {
                val density = arg1 as androidx.compose.ui.unit.Density
                val constraints = (arg2 as j2.b_2).a
                val contentPadding = first as t.n0_2

                // A max width of Int.MAX_VALUE cannot be split into columns, so it throws.
                if (j2.b_2.i(constraints) == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
                }

                // Padding and the arrangement are resolved with Ltr only.
                val layoutDirection = j2.s_2.Ltr
                val startPadding = androidx.compose.foundation.layout.b_2.d(contentPadding, layoutDirection)
                val totalHorizontalPadding =
                    androidx.compose.foundation.layout.b_2.c(contentPadding, layoutDirection) + startPadding
                // The padding from b_2.d and b_2.c goes through density.O before it comes off the
                // max width, as does the arrangement's a() spacing.
                val horizontalPadding = density.O(totalHorizontalPadding)
                val innerWidth = j2.b_2.i(constraints) - horizontalPadding
                val horizontalArrangement = second as t.e_2
                val horizontalSpacing = density.O(horizontalArrangement.a())

                // Space occupied by the gaps between the three columns.
                val occupiedSpace = (horizontalSpacing * (3 - 1))
                // Leftover pixels go one each to the leading columns. For example, innerWidth 101
                // and spacing 5 give occupied 10, size 91, columnSize 30 and remainder 1, so the
                // sizes are 31, 30, 30.
                val size = innerWidth - occupiedSpace
                val columnSize = size / 3
                val remainder = size % 3
                val sizes = IntArray(3) { columnSize + if (it < remainder) 1 else 0 }

                val positions = IntArray(sizes.size)
                // positions is filled in place by the arrangement's b from the sizes across
                // innerWidth, and both arrays go into the returned d0 with 21.
                horizontalArrangement.b(density, innerWidth, sizes, layoutDirection, positions)
                return d0(21, sizes, positions)
            }

        }
    }
}
