/*
 * Bundles twenty no-argument callbacks into one Function0. The kind value, fixed at construction,
 * picks the branch that invoke runs, and target and argument carry the two values that branch
 * casts to its own types. Kinds 0, 3, 15 and 16 return a computed value, and every other kind
 * returns Unit. Several branches put their outcome into a shared Ref or MutableState, where
 * callers read it after invoke.
 */
package app.task

import app.task.x0_2
import app.task.z0_2

import app.material.d6_2
import app.material.e6_2
import androidx.compose.material3.SnackbarData
import app.material.h6_2
import app.material.l2
import app.material.p3_2

import kotlin.jvm.internal.Ref

import p1.o1_2

import q1.s2_2
import q1.t2_2
import androidx.compose.runtime.MutableState

/** Merged no-argument callbacks; [kind] selects which one runs. */
class ActionLambda(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Function0<Any?> {

    /**
     * Builds the kind-6 callback, which on invoke passes entry to owner.d.
     */
    constructor(owner: j3.p_2, entry: androidx.navigation.NavBackStackEntry, flag: Boolean) : this(6, owner, entry)

    override fun invoke(): Any? {
        // Yields a packed position for the active selection handle near the drag point. It falls
        // back to z0.e_2.d when there is no start offset from manager.g(), no text or empty text,
        // no handle in manager.o, or no layout result. It also falls back when the drag is too far
        // from the line.
        fun case0(manager: x0_2, sizeState: MutableState): z0.e_2 {
            // Only the high 32 bits of this packed Long are used, as the base of the distance
            // limit below.
            val containerSize = (sizeState.value as j2.r).a
            val startOffset = manager.g()
            val position: Long
            if (startOffset != null) {
                val dragPosition = startOffset.a
                val fieldState = manager.d
                val fieldText = if (fieldState != null) fieldState.a.a else null
                if (fieldText != null && fieldText.f.length != 0) {
                    val handle = manager.o.value as z.a0_2?
                    val handleCase = if (handle == null) -1 else z0_2.`$SwitchMap$z$a0_2`[handle.ordinal]
                    // -1 marks a null handle and leads straight to the fallback position.
                    if (handleCase != -1) {
                        // Selection start is packed in the high 32 bits, end in the low 32 bits
                        val selectionEdge: Long
                        // Mapped cases 1 and 2 read the start half and case 3 the end half; any
                        // other mapped value throws c4.f_2.
                        if (handleCase != 1 && handleCase != 2) {
                            if (handleCase != 3) {
                                throw c4.f_2()
                            }
                            // For b = 0x0000000500000009 the mask keeps 9, while the shift in the
                            // other branch keeps 5.
                            selectionEdge = manager.i().b and 0xffffffffL
                        } else {
                            selectionEdge = manager.i().b shr 32
                        }
                        val transformedOffset = selectionEdge.toInt()
                        val layoutState = manager.d
                        val layoutResult = layoutState?.d()
                        if (layoutResult != null) {
                            val textState = manager.d
                            val annotatedText = if (textState != null) textState.a.a else null
                            if (annotatedText != null) {
                                // The offset from manager.b.g goes to t_2.K with the bounds 0 and
                                // the text length, and the line for that result is looked up
                                // below.
                                val clampedOffset = io.ktor.util.t_2.K(
                                    manager.b.g(transformedOffset), 0, annotatedText.f.length
                                )
                                val dragX = z0.e_2.d(layoutResult.d(dragPosition))
                                val textLayout = layoutResult.a
                                val line = textLayout.f(clampedOffset)
                                val lineLeft = textLayout.h(line)
                                val lineRight = textLayout.i(line)
                                val clampedX = io.ktor.util.t_2.J(
                                    dragX, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight)
                                )
                                // The limit uses integer halving: a high word of 41 gives 20, so a
                                // gap of 25 between the drag x and the line x returns the
                                // fallback.
                                if (Math.abs(dragX - clampedX) > (containerSize shr 32).toInt() / 2) {
                                    position = z0.e_2.d
                                } else {
                                    val lineTop = textLayout.k(line)
                                    // The y is the midpoint between textLayout.k(line) and
                                    // textLayout.d(line): for 10 and 30 it is (30 - 10) / 2 + 10 =
                                    // 20.
                                    position = z7.c0.d(clampedX, (textLayout.d(line) - lineTop) / 2 + lineTop)
                                }
                            } else {
                                position = z0.e_2.d
                            }
                        } else {
                            position = z0.e_2.d
                        }
                    } else {
                        position = z0.e_2.d
                    }
                } else {
                    position = z0.e_2.d
                }
            } else {
                position = z0.e_2.d
            }
            return z0.e_2(position)
        }

        // When targetValue maps to a real offset through state.d().d, that offset goes to
        // anchors.a.h, 0 goes to anchors.a.i and state.h is cleared. A NaN offset skips those
        // writes, and state.g receives targetValue in both cases.
        fun case1(state: g0.t_2, targetValue: e6_2) {
            val anchors = state.l
            val offset = state.d().d(targetValue)
            if (!offset.isNaN()) {
                val owner = anchors.a
                owner.h.h(offset)
                owner.i.h(0.0f)
                state.h(null)
            }
            state.g(targetValue)
        }

        fun case2(sheet: d6_2, density: androidx.compose.ui.unit.Density) {
            sheet.c = density
        }

        // Hands p3_2(sheet, null, 3) to u8.b0_2.u with scope only when sheet.b.c accepts
        // PartiallyExpanded; the result is true either way.
        fun case3(sheet: d6_2, scope: Any?): Boolean {
            if (sheet.b.c.invoke(e6_2.PartiallyExpanded) as Boolean) {
                u8.b0_2.u(scope as z8.c_2, null, p3_2(sheet, null, 3), 3)
            }
            return true
        }

        // Does nothing when state is already holder.a. Otherwise it passes h6_2(state, 1) to
        // z7.v_2.w with holder.b, and if holder.c and its b are both set, it calls b.p(anchor,
        // null).
        fun case4(state: SnackbarData, holder: l2) {
            if (state != holder.a) {
                z7.v_2.w(holder.b, h6_2(state, 1))
                val anchor = holder.c
                if (anchor != null) {
                    val composition = anchor.b
                    if (composition != null) {
                        composition.p(anchor, null)
                    }
                }
            }
        }

        fun case5(set: k0.b_2, composition: i0.w_2) {
            val requests = set.g
            val totalCount = set.f
            // Only the first set.f slots of set.g are read, in index order.
            for (i in 0 until totalCount) {
                composition.x(requests[i] as Any)
            }
        }

        fun case6(owner: j3.p_2, entry: androidx.navigation.NavBackStackEntry) {
            owner.d(entry)
        }

        fun case7(owner: k3.o_2, entry: androidx.navigation.NavBackStackEntry) {
            owner.e(entry, false)
        }

        fun case8(sink: w8.j_2, element: Any?) {
            sink.p(element)
        }

        fun case9(result: Ref.ObjectRef<Any?>, node: p.c0) {
            result.element = p1.f_2.p(node, n1.s0_2.a)
        }

        // Walks the nodes from mask.d along j. Under each node whose h has the 8 bit, it visits
        // that chain and its matching children depth-first, passing every o1_2 it finds to B with
        // the v1.m_2 held in that.element.
        fun case10(layoutNode: androidx.compose.ui.node.a_2, that: Ref.ObjectRef<Any?>) {
            val mask = layoutNode.B
            // Leaves at once when the 8 bit is clear in mask.e.i.
            if ((mask.e.i and 8) == 0) return

            var current: u0.l_2? = mask.d
            while (current != null) {
                if ((current.h and 8) != 0) {
                    var nextMatching: u0.l_2? = current
                    var stack: k0.f_2? = null

                    while (nextMatching != null) {
                        // When e0() is true, a fresh v1.m_2 with h set replaces that.element.
                        // Otherwise that.element must already hold a v1.m_2, since f0() and B cast
                        // it.
                        if (nextMatching is o1_2) {
                            val node = nextMatching
                            if (node.e0()) {
                                val configuration = v1.m_2()
                                that.element = configuration
                                configuration.h = true
                            }
                            if (node.f0()) {
                                (that.element as v1.m_2).g = true
                            }
                            node.B(that.element as v1.m_2)
                        } else if ((nextMatching.h and 8) != 0 && nextMatching is p1.m_2) {
                            var child = nextMatching.t
                            var matchCount = 0

                            while (child != null) {
                                if ((child.h and 8) != 0) {
                                    matchCount++
                                    if (matchCount == 1) {
                                        nextMatching = child
                                    } else {
                                        if (stack == null) {
                                            stack = k0.f_2(arrayOfNulls<u0.l_2>(16))
                                        }
                                        if (nextMatching != null) {
                                            stack.c(nextMatching)
                                            nextMatching = null
                                        }
                                        stack.c(child)
                                    }
                                }
                                child = child.k
                            }
                            // A single match continues into that child. Zero or several matches
                            // take the next node from p1.f_2.f(stack), and the inner walk ends
                            // when that returns null.
                            if (matchCount == 1) continue
                        }
                        nextMatching = p1.f_2.f(stack)
                    }
                }
                current = current.j
            }
        }

        // The placement scope comes from delegate.a().p when it is set, and otherwise from the
        // owner cast to q1.e0. Placement is at (G, H): through k with the layer F when F exists,
        // and through e when F is null.
        fun case11(delegate: p1.m0_2, placement: Any?) {
            val placementScope = delegate.a().p?.m
                ?: (p1.f_2.z(delegate.a) as q1.e0).placementScope
            val position = placement as p1.k0_2
            val graphicsLayer = position.F
            if (graphicsLayer == null) {
                placementScope.e(delegate.a(), position.G, position.H)
            } else {
                placementScope.k(delegate.a(), position.G, position.H, graphicsLayer)
            }
        }

        fun case12(coordinator: p1.z0_2, canvas: a1.v_2) {
            coordinator.D0(canvas)
        }

        // Undoes the handler's records for holder: holder leaves the layout and its
        // holderToLayoutNode entry is removed. The removed value is then the key dropped from
        // layoutNodeToHolder. An importantForAccessibility of 0 is View's auto setting.
        fun case13(view: q1.e0, holder: m2.n_2) {
            view.androidViewsHandler.removeViewInLayout(holder)
            val layoutNodeToHolder = view.androidViewsHandler.layoutNodeToHolder
            val removed = view.androidViewsHandler.holderToLayoutNode.remove(holder)
            layoutNodeToHolder.remove(removed)
            y2.o_2.a
            holder.importantForAccessibility = 0
        }

        // Each delta is the anchor's current value, from invoking its a, minus the value saved
        // last time; it is 0 when the anchor or the saved value is null. For example, a saved h of
        // 100 and a current 112 give 12.
        fun case14(delegate: q1.t0_2, scroll: s2_2) {
            val startAnchor = scroll.j
            val endAnchor = scroll.k
            val startStartPosition = scroll.h
            val endStartPosition = scroll.i
            val startDelta = if (startAnchor != null && startStartPosition != null)
                ((startAnchor.a as Function0<*>).invoke() as Number).toFloat() - startStartPosition
            else 0.0f
            val endDelta = if (endAnchor != null && endStartPosition != null)
                ((endAnchor.a as Function0<*>).invoke() as Number).toFloat() - endStartPosition
            else 0.0f

            // Only a nonzero delta acts. The focused child's screen bounds go to delegate.s and
            // delegate.i is invalidated. If the scrolled node reaches a layout node, its anchors
            // are saved in u and v under its id before z runs.
            if (startDelta != 0.0f || endDelta != 0.0f) {
                val virtualViewId = delegate.D(scroll.f)
                val focusedChild = delegate.q()[delegate.r] as t2_2?
                if (focusedChild != null) {
                    // An IllegalStateException from setBoundsInScreen is dropped, so the
                    // invalidate and the anchor records still run.
                    try {
                        val accessibilityNode = delegate.s
                        if (accessibilityNode != null) {
                            accessibilityNode.setBoundsInScreen(delegate.i(focusedChild))
                        }
                    } catch (ex: IllegalStateException) {
                    }
                }
                delegate.i.invalidate()

                val childNode = delegate.q()[virtualViewId] as t2_2?
                if (childNode != null) {
                    val semanticsNode = childNode.a
                    if (semanticsNode != null) {
                        val layoutNode = semanticsNode.c
                        if (layoutNode != null) {
                            if (startAnchor != null) {
                                delegate.u[virtualViewId] = startAnchor
                            }
                            if (endAnchor != null) {
                                delegate.v[virtualViewId] = endAnchor
                            }
                            delegate.z(layoutNode)
                        }
                    }
                }
            }

            // The saved values are refreshed on every call, after the check, so the next delta is
            // measured from now.
            if (startAnchor != null) {
                scroll.h = (startAnchor.a as Function0<*>).invoke() as Float?
            }
            if (endAnchor != null) {
                scroll.i = (endAnchor.a as Function0<*>).invoke() as Float?
            }
        }

        fun case15(itemProviderState: i0.e0, positionManager: v.x_2): v.m_2 {
            val sourceManager = itemProviderState.value as androidx.compose.foundation.lazy.grid.LazyGridScope
            val positions = androidx.compose.foundation.lazy.layout.f1_2(
                positionManager.a.f.value as p8.k_2,
                sourceManager
            )
            return v.m_2(positionManager, sourceManager, positions)
        }

        // A non-null anchor is returned unchanged. Otherwise source's t is used only while y() is
        // true, giving z7.e0.a of z0.e_2.b and its converted size; the result is null when t is
        // missing or y() is false.
        fun case16(anchor: androidx.compose.ui.geometry.Rect?, source: Any?): Any? {
            var result: Any? = null
            if (anchor == null) {
                var coordinates = (source as w.g_2).t
                if (coordinates == null || !coordinates.y()) {
                    coordinates = null
                }
                if (coordinates != null) {
                    val size = io.ktor.utils.io.h0_2.g0(coordinates.F())
                    result = z7.e0.a(z0.e_2.b, size)
                }
            } else {
                result = anchor
            }
            return result
        }

        fun case17(owner: x0.b_2, event: androidx.compose.ui.draw.CacheDrawScope) {
            owner.u.invoke(event)
        }

        fun case18(result: Ref.ObjectRef<Any?>, node: y0.q_2) {
            result.element = node.F0()
        }

        // State is written only when x1.a0_2.a reports the b selections unequal or the c fields
        // differ, so an equal value leaves state untouched.
        fun case19(newValue: d2.e0, state: MutableState) {
            val selection = newValue.b
            if (!x1.a0_2.a(selection, (state.value as d2.e0).b) ||
                newValue.c != (state.value as d2.e0).c
            ) {
                state.value = newValue
            }
        }

        @Suppress("UNCHECKED_CAST")
        return when (this.kind) {
            0 -> case0(target as x0_2, argument as MutableState)
            1 -> { case1(target as g0.t_2, argument as e6_2); Unit }
            2 -> { case2(target as d6_2, argument as androidx.compose.ui.unit.Density); Unit }
            3 -> case3(target as d6_2, argument)
            4 -> { case4(target as SnackbarData, argument as l2); Unit }
            5 -> { case5(target as k0.b_2, argument as i0.w_2); Unit }
            6 -> { case6(target as j3.p_2, argument as androidx.navigation.NavBackStackEntry); Unit }
            7 -> { case7(target as k3.o_2, argument as androidx.navigation.NavBackStackEntry); Unit }
            8 -> { case8(target as w8.j_2, argument); Unit }
            9 -> { case9(target as Ref.ObjectRef<Any?>, argument as p.c0); Unit }
            10 -> { case10(target as androidx.compose.ui.node.a_2, argument as Ref.ObjectRef<Any?>); Unit }
            11 -> { case11(target as p1.m0_2, argument); Unit }
            12 -> { case12(target as p1.z0_2, argument as a1.v_2); Unit }
            13 -> { case13(target as q1.e0, argument as m2.n_2); Unit }
            // This branch alone takes the delegate from argument and the scroll state from target.
            14 -> { case14(argument as q1.t0_2, target as s2_2); Unit }
            15 -> case15(target as i0.e0, argument as v.x_2)
            16 -> case16(target as androidx.compose.ui.geometry.Rect?, argument)
            17 -> { case17(target as x0.b_2, argument as androidx.compose.ui.draw.CacheDrawScope); Unit }
            18 -> { case18(target as Ref.ObjectRef<Any?>, argument as y0.q_2); Unit }
            else -> { case19(target as d2.e0, argument as MutableState); Unit }
        }
    }
}
