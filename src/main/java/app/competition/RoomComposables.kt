/*
 * Supplies thirteen shared content lambdas for the room screens as one class that implements a
 * three-argument function type, with `index` choosing the branch inside `invoke`. Every branch
 * first runs the same early-return check on the `changed` bits. It then does one of three things:
 * delegates to an `h0_2` call, renders one text label, or emits nested row, column and box layouts
 * holding skeleton blocks, texts and icons. Two vector icons are built on first use and kept in
 * static fields, so later calls reuse them. The composer passed in carries all state, and every
 * layout block opened must be closed in reverse order by `CommonUtils.endLayout`.
 */
package app.competition

import i0.*
import androidx.compose.runtime.Composer
import a1.g1_2
import a1.p1_2
import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import app.skeleton.Skeleton
import app.theme.AppPalette
import app.remote.CommonUtils
import e1.j0_2
import app.material.m8_2
import androidx.compose.material3.Typography
import app.material.p8_2
import app.material.z2_2
import app.material.l
import u0.Companion
import androidx.compose.runtime.SkippableUpdater
import io.ktor.util.t_2
import io.ktor.utils.io.h0_2
import n1.b1_2
import t.s0_2
import t.t0_2
import androidx.compose.ui.draw.clip

/** Compose content lambdas of the room screens; [index] picks the one that runs. */
class RoomComposables(@JvmField val index: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * Each instance holds only its index, so these thirteen constants can be shared by every
     * caller, and all share the one `invoke` body. INVITE_CODE_BUTTON_CONTENT uses 12, which has
     * no branch of its own.
     */
    companion object {
        @JvmField val FIRST_LIST_ITEM = RoomComposables(0)
        @JvmField val CARD_TITLE_SKELETON = RoomComposables(1)
        @JvmField val CARD_ROW_SKELETON = RoomComposables(2)
        @JvmField val CARD_DETAIL_SKELETON = RoomComposables(3)
        @JvmField val JOIN_BUTTON_LABEL = RoomComposables(4)
        @JvmField val CANCEL_BUTTON_LABEL = RoomComposables(5)
        @JvmField val SECOND_LIST_ITEM = RoomComposables(6)
        @JvmField val THIRD_LIST_ITEM = RoomComposables(7)
        @JvmField val FLAGGED_LIST_ITEM = RoomComposables(8)
        @JvmField val UNFLAGGED_LIST_ITEM = RoomComposables(9)
        @JvmField val MULTI_ROPE_CARD = RoomComposables(10)
        @JvmField val GO_SEE_BUTTON_LABEL = RoomComposables(11)
        @JvmField val INVITE_CODE_BUTTON_CONTENT = RoomComposables(12)
    }

    /**
     * The receiver argument is never read. composerArg must be a Composer and changedArg a Number,
     * or the casts throw ClassCastException. Every path returns Unit. Any index not matched below,
     * including 12, negatives and values above 12, runs the else branch.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // These three values are read once per call and reused by several branches: `columnScope`
        // builds the weighted modifiers, and the two alignments are passed to every row and column
        // policy below.
        val columnScope = t0_2.a
        val startAlign = u0.a_2.k
        val centerRowAlign = u0.a_2.m
        val result = Unit
        val composer = composerArg as Composer
        // Only the low bits of `changed` are read, by the early-return test at the top of each
        // branch.
        val changed = (changedArg as Number).toInt()
        when (index) {
            0 -> { // lazy list item
                // The test masks `changed` with 0x11 and compares the result to 16. For example,
                // 0x10 gives 16, so the code calls `c.E()` and, when it returns true, calls
                // `c.R()` and returns Unit without emitting anything. 0x11 gives 17 and 0 gives 0,
                // so both always render. Every branch below repeats this same check.
                if ((changed and 0x11) == 16) { val c = composer as Composer; if (c.E()) { c.R(); return result } }
                // This item delegates all of its content to `h0_2.v` with a first argument of 0.
                h0_2.v(0, composer)
            }

            1 -> { // Card content: column with two skeleton lines
                if ((changed and 0x11) == 16) { val c = composer as Composer; if (c.E()) { c.R(); return result } }
                val modifier = androidx.compose.ui.Modifier.Companion
                // The modifier is built from the inside out: 1.0f is applied first and 20f second,
                // and the result is handed to `b1_2.h` as the column's content.
                val columnModifier = b_2.h(c_2.c(modifier, 1.0f), 20f)
                val top = t.i_2.e
                val c = composer
                // Every column in this file opens with the key -483455358 followed by -1323940314,
                // and every row opens with 693286680 followed by -1323940314. Each such pair is
                // matched by one `CommonUtils.endLayout` call, so adding or removing a layout
                // means changing both ends.
                c.W(-483455358)
                val columnPolicy = t.q_2.a(top, centerRowAlign, c)
                c.W(-1323940314)
                val keyHash = c.P
                // The key hash and the locals are read before `c.Z()` because the emission steps
                // below compare against them and store them.
                val locals = c.n()
                val nodeFactory = p1.i_2.b
                val content = b1_2.h(columnModifier)
                // Emit the layout node, then set its measure policy, locals and key hash
                c.Z()
                // One of two paths runs depending on `c.O`: `c.m` receives the node factory, and
                // otherwise `c.l0()` is called. The policy and locals are then stored through
                // `i0.r.O` on both paths.
                if (c.O) c.m(nodeFactory) else c.l0()
                i0.r.O(c, columnPolicy, p1.i_2.e)
                i0.r.O(c, locals, p1.i_2.d)
                val setKeyHash = p1.i_2.f
                // The keyed step runs whenever `c.O` is true or `c.M()` differs from the hash read
                // from `c.P`. Otherwise it is skipped, which lets recompositions with an unchanged
                // hash avoid it.
                if (c.O || c.M() != keyHash) CommonUtils.emitKeyed(keyHash, c, keyHash, setKeyHash)
                // This runs the content built from `columnModifier` before the children, so the
                // two skeleton blocks below become its children.
                CommonUtils.invokeAndRestart(0, content, SkippableUpdater<Any?>(c), c, 2058660585)
                // The block gets a width of 200 dp and the numbers 28 and 8. The second block
                // below gets 150 dp, 14, and the 4 from `gap`.
                Skeleton.Block(null, androidx.compose.ui.unit.Dp(200f), 28f, 8f, c, 3504, 1)
                val gap = 4f
                // `t_2.z` is called between the two blocks with a 4f modifier, so the distance
                // between them changes with `gap`.
                t_2.z(c, c_2.g(modifier, gap))
                Skeleton.Block(null, androidx.compose.ui.unit.Dp(150f), 14f, gap, c, 3504, 1)
                // Closes the single column opened above.
                CommonUtils.endLayout(c, false, true, false, false)
            }

            2 -> { // Card content: skeleton row with a text column and two trailing blocks
                val zero = 0
                if ((changed and 0x11) == 16) { val c = composer as Composer; if (c.E()) { c.R(); return result } }
                val modifier = androidx.compose.ui.Modifier.Companion
                val fullWidth = c_2.e(modifier, 1.0f)
                val horizontalPadding = 16f
                val verticalPadding = 12f
                // The row's modifier combines full width (1.0f) with 16 and 12, and those same
                // values are later reused as skeleton block arguments.
                val rowModifier = b_2.i(fullWidth, horizontalPadding, verticalPadding)
                val c = composer
                c.W(693286680)
                // The row uses the default arrangement `t.i_2.a` and the start alignment. The
                // nested column uses `t.i_2.c` with the center alignment.
                val rowPolicy = s0_2.a(t.i_2.a, startAlign, c)
                c.W(-1323940314)
                val rowKeyHash = c.P
                val rowLocals = c.n()
                val nodeFactory = p1.i_2.b
                val rowContent = b1_2.h(rowModifier)
                c.Z()
                if (c.O) c.m(nodeFactory) else c.l0()
                val setPolicy = p1.i_2.e
                i0.r.O(c, rowPolicy, setPolicy)
                val setLocals = p1.i_2.d
                i0.r.O(c, rowLocals, setLocals)
                val setKeyHash = p1.i_2.f
                if (c.O || c.M() != rowKeyHash) CommonUtils.emitKeyed(rowKeyHash, c, rowKeyHash, setKeyHash)
                CommonUtils.invokeContent(c, rowContent, c, zero, 2058660585)
                // The column is weighted through `columnScope`, so it takes the row's free space
                // and pushes the two trailing blocks to the end.
                val columnModifier = t0_2.a(columnScope, modifier)
                c.W(-483455358)
                val columnPolicy = t.q_2.a(t.i_2.c, centerRowAlign, c)
                c.W(-1323940314)
                val columnKeyHash = c.P
                val columnLocals = c.n()
                val columnContent = b1_2.h(columnModifier)
                c.Z()
                if (c.O) c.m(nodeFactory) else c.l0()
                i0.r.O(c, columnPolicy, setPolicy)
                i0.r.O(c, columnLocals, setLocals)
                if (c.O || c.M() != columnKeyHash) CommonUtils.emitKeyed(columnKeyHash, c, columnKeyHash, setKeyHash)
                CommonUtils.invokeContent(c, columnContent, c, zero, 2058660585)
                val titleWidth = androidx.compose.ui.unit.Dp(120f)
                val gap = 4f
                // The title block reuses the 16 from `horizontalPadding` and the detail block
                // reuses the 12 from `verticalPadding`, so editing the padding values also changes
                // these blocks.
                Skeleton.Block(null, titleWidth, horizontalPadding, gap, c, 3504, 1)
                t_2.z(c, c_2.g(modifier, gap))
                Skeleton.Block(null, androidx.compose.ui.unit.Dp(180f), verticalPadding, gap, c, 3504, 1)
                // This first `endLayout` closes the inner column, and the one at the end of the
                // branch closes the row.
                CommonUtils.endLayout(c, false, true, false, false)
                // A second weighted modifier sits between the column and the trailing blocks, so
                // the free space is split between the two weighted parts.
                t_2.z(c, t0_2.a(columnScope, modifier))
                val blockWidth = androidx.compose.ui.unit.Dp(60f)
                val smallGap = 8f
                Skeleton.Block(null, blockWidth, 36f, smallGap, c, 3504, 1)
                t_2.z(c, c_2.o(modifier, smallGap))
                val square = 24f
                // The square block is given 24 for both of its sizes, with 12 as the last numeric
                // value.
                Skeleton.Block(null, androidx.compose.ui.unit.Dp(square), square, verticalPadding, c, 3504, 1)
                CommonUtils.endLayout(c, false, true, false, false)
            }

            3 -> { // Card content: skeleton row with a detail column and an inner row
                val zero = 0
                if ((changed and 0x11) == 16) { val c = composer as Composer; if (c.E()) { c.R(); return result } }
                val modifier = androidx.compose.ui.Modifier.Companion
                val padding = 16f
                val rowModifier = b_2.h(modifier, padding)
                val defaultArrangement = t.i_2.a
                val spacing = 12f
                // The row spaces its children 12 apart through `t.f_2`, and the same `spacing`
                // value is passed to two of the skeleton blocks.
                val rowArrangement = t.f_2(spacing)
                val c = composer as Composer
                c.W(693286680)
                val rowPolicy = s0_2.a(rowArrangement, startAlign, c)
                c.W(-1323940314)
                val rowKeyHash = c.P
                val rowLocals = c.n()
                val nodeFactory = p1.i_2.b
                val rowContent = b1_2.h(rowModifier)
                c.Z()
                if (c.O) c.m(nodeFactory) else c.l0()
                val setPolicy = p1.i_2.e
                i0.r.O(c, rowPolicy, setPolicy)
                val setLocals = p1.i_2.d
                i0.r.O(c, rowLocals, setLocals)
                val setKeyHash = p1.i_2.f
                if (c.O || c.M() != rowKeyHash) CommonUtils.emitKeyed(rowKeyHash, c, rowKeyHash, setKeyHash)
                CommonUtils.invokeContent(c, rowContent, c, zero, 2058660585)
                val columnModifier = t0_2.a(columnScope, modifier)
                c.W(-483455358)
                val columnPolicy = t.q_2.a(t.i_2.c, centerRowAlign, c)
                c.W(-1323940314)
                val columnKeyHash = c.P
                val columnLocals = c.n()
                val columnContent = b1_2.h(columnModifier)
                c.Z()
                if (c.O) c.m(nodeFactory) else c.l0()
                i0.r.O(c, columnPolicy, setPolicy)
                i0.r.O(c, columnLocals, setLocals)
                if (c.O || c.M() != columnKeyHash) CommonUtils.emitKeyed(columnKeyHash, c, columnKeyHash, setKeyHash)
                CommonUtils.invokeContent(c, columnContent, c, zero, 2058660585)
                val titleWidth = androidx.compose.ui.unit.Dp(150f)
                val corner = 4f
                Skeleton.Block(null, titleWidth, padding, corner, c, 3504, 1)
                // A 6f modifier separates the title block from the inner row below.
                t_2.z(c, c_2.g(modifier, 6f))
                val innerSpacing = 8f
                val innerArrangement = t.f_2(innerSpacing)
                // This third level of nesting is a row inside the column, which is itself inside
                // the outer row, and it is spaced 8 apart.
                c.W(693286680)
                val innerPolicy = s0_2.a(innerArrangement, startAlign, c)
                c.W(-1323940314)
                val innerKeyHash = c.P
                val innerLocals = c.n()
                val innerContent = b1_2.h(modifier)
                c.Z()
                if (c.O) c.m(nodeFactory) else c.l0()
                i0.r.O(c, innerPolicy, setPolicy)
                i0.r.O(c, innerLocals, setLocals)
                if (c.O || c.M() != innerKeyHash) CommonUtils.emitKeyed(innerKeyHash, c, innerKeyHash, setKeyHash)
                CommonUtils.invokeContent(c, innerContent, c, zero, 2058660585)
                Skeleton.Block(null, androidx.compose.ui.unit.Dp(60f), 20f, innerSpacing, c, 3504, 1)
                Skeleton.Block(null, androidx.compose.ui.unit.Dp(40f), spacing, corner, c, 3504, 1)
                val dot = 14f
                // The dot passes 14 for both sizes with 7 as the last value, which is half of 14.
                Skeleton.Block(null, androidx.compose.ui.unit.Dp(dot), dot, 7f, c, 3504, 1)
                // The three closes unwind in reverse order of opening: this one closes the inner
                // row, the next closes the column, and the last in this branch closes the outer
                // row.
                CommonUtils.endLayout(c, false, true, false, false)
                CommonUtils.endLayout(c, false, true, false, false)
                // This block comes after the column closes but before the outer row closes, so it
                // is the row's last child, next to the column.
                Skeleton.Block(null, androidx.compose.ui.unit.Dp(80f), spacing, corner, c, 3504, 1)
                CommonUtils.endLayout(c, false, true, false, false)
            }

            4 -> { // TextButton label
                if ((changed and 0x11) == 16) { val c = composer as Composer; if (c.E()) { c.R(); return result } }
                // Renders a fixed label with only the text and composer set. The trailing integers
                // 6, 0 and 131070 appear whenever no color, size or weight is passed.
                m8_2.b("加入", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            }

            5 -> { // TextButton label
                if ((changed and 0x11) == 16) { val c = composer as Composer; if (c.E()) { c.R(); return result } }
                // Same call shape as branch 4 with a different literal.
                m8_2.b("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            }

            6 -> { // lazy list item
                if ((changed and 0x11) == 16) { val c = composer as Composer; if (c.E()) { c.R(); return result } }
                // Delegates to `h0_2.y` and branch 7 delegates to `h0_2.u`, each with 0, in the
                // same way as branch 0.
                h0_2.y(0, composer)
            }

            7 -> { // lazy list item
                if ((changed and 0x11) == 16) { val c = composer as Composer; if (c.E()) { c.R(); return result } }
                h0_2.u(0, composer)
            }

            8 -> { // lazy list item, flag set
                if ((changed and 0x11) == 16) { val c = composer as Composer; if (c.E()) { c.R(); return result } }
                // Branches 8 and 9 make the same `h0_2.x` call and differ only in the boolean,
                // true here and false in branch 9.
                h0_2.x(true, composer, 6)
            }

            9 -> { // lazy list item, flag cleared
                if ((changed and 0x11) == 16) { val c = composer as Composer; if (c.E()) { c.R(); return result } }
                h0_2.x(false, composer, 6)
            }

            10 -> { // Card content: multi-rope mode entry with icon, texts and "enter" label
                val zero = 0
                if ((changed and 0x11) == 16) { val c = composer as Composer; if (c.E()) { c.R(); return result } }
                val modifier = androidx.compose.ui.Modifier.Companion
                // The full-width row is given the values 16 and 14, and its children are the icon
                // box, a weighted text column and a trailing label.
                val rowModifier = b_2.i(c_2.e(modifier, 1.0f), 16f, 14f)
                val c = composer as Composer
                c.W(693286680)
                val rowPolicy = s0_2.a(t.i_2.a, startAlign, c)
                c.W(-1323940314)
                val rowKeyHash = c.P
                val rowLocals = c.n()
                val nodeFactory = p1.i_2.b
                val rowContent = b1_2.h(rowModifier)
                c.Z()
                if (c.O) c.m(nodeFactory) else c.l0()
                val setPolicy = p1.i_2.e
                i0.r.O(c, rowPolicy, setPolicy)
                val setLocals = p1.i_2.d
                i0.r.O(c, rowLocals, setLocals)
                val setKeyHash = p1.i_2.f
                if (c.O || c.M() != rowKeyHash) CommonUtils.emitKeyed(rowKeyHash, c, rowKeyHash, setKeyHash)
                CommonUtils.invokeContent(c, rowContent, c, zero, 2058660585)
                // The icon box modifier is built from the inner call outward: only the third slot
                // of `b_2.k` is set (12f), then size 36f, then clipping with an 8f shape from
                // `y.e_2.a`, and finally `AppPalette.borderColor` is applied.
                val iconBoxModifier = a_2.b(
                    c_2.l(b_2.k(modifier, 0.0f, 0.0f, 12f, 0.0f, 11), 36f).clip(y.e_2.a(8f)),
                    AppPalette.borderColor,
                    g1_2.a
                )
                c.W(733328855)
                // A box opens with the key 733328855 and is closed by the first `endLayout` after
                // the icon is drawn.
                val boxPolicy = t.m_2.c(u0.a_2.f, false, c)
                c.W(-1323940314)
                val boxKeyHash = c.P
                val boxLocals = c.n()
                val boxContent = b1_2.h(iconBoxModifier)
                c.Z()
                if (c.O) c.m(nodeFactory) else c.l0()
                i0.r.O(c, boxPolicy, setPolicy)
                i0.r.O(c, boxLocals, setLocals)
                if (c.O || c.M() != boxKeyHash) CommonUtils.emitKeyed(boxKeyHash, c, boxKeyHash, setKeyHash)
                CommonUtils.invokeContent(c, boxContent, c, zero, 2058660585)
                // Build the "Filled.Sports" icon once and cache it
                var sportsIcon = i1.f_2.g_3
                // The icon is built only while the static field is null. After the first build,
                // every call, in this class or anywhere else that reads the same field, draws the
                // stored icon, so changes to the path numbers below do not show once the field has
                // been set.
                if (sportsIcon == null) {
                    val builder = e1.e_2("Filled.Sports", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultFillType = j0_2.a
                    val fillColor = a1.b0_2.b
                    val fill = p1_2(fillColor)
                    val path = e1.h_2(0)
                    // The path commands below use fixed coordinates inside the 24 by 24 size
                    // passed to the builder, and each group ends with `path.e()` before the next
                    // shape starts.
                    path.l(11.23f, 6.0f)
                    path.f(9.57f, 6.0f, 8.01f, 6.66f, 6.87f, 7.73f)
                    path.f(6.54f, 6.73f, 5.61f, 6.0f, 4.5f, 6.0f)
                    path.f(3.12f, 6.0f, 2.0f, 7.12f, 2.0f, 8.5f)
                    path.f(2.0f, 9.88f, 3.12f, 11.0f, 4.5f, 11.0f)
                    path.g(0.21f, 0.0f, 0.41f, -0.03f, 0.61f, -0.08f)
                    path.g(-0.05f, 0.25f, -0.09f, 0.51f, -0.1f, 0.78f)
                    path.g(-0.18f, 3.68f, 2.95f, 6.68f, 6.68f, 6.27f)
                    path.g(2.55f, -0.28f, 4.68f, -2.26f, 5.19f, -4.77f)
                    path.g(0.15f, -0.71f, 0.15f, -1.4f, 0.06f, -2.06f)
                    path.g(-0.09f, -0.6f, 0.38f, -1.13f, 0.99f, -1.13f)
                    path.h(22.0f)
                    path.q(6.0f)
                    path.h(11.23f)
                    path.e()
                    path.l(4.5f, 9.0f)
                    path.f(4.22f, 9.0f, 4.0f, 8.78f, 4.0f, 8.5f)
                    path.f(4.0f, 8.22f, 4.22f, 8.0f, 4.5f, 8.0f)
                    path.m(5.0f, 8.22f, 5.0f, 8.5f)
                    path.f(5.0f, 8.78f, 4.78f, 9.0f, 4.5f, 9.0f)
                    path.e()
                    path.l(11.0f, 15.0f)
                    path.g(-1.66f, 0.0f, -3.0f, -1.34f, -3.0f, -3.0f)
                    path.n(1.34f, -3.0f, 3.0f, -3.0f)
                    path.n(3.0f, 1.34f, 3.0f, 3.0f)
                    path.m(12.66f, 15.0f, 11.0f, 15.0f)
                    path.e()
                    // Adds the path's node list to the builder with the first fill. The circle
                    // below is added as a separate shape with its own fill of the same color.
                    e1.e_2.a(builder, path.f, fill)
                    val circleFill = p1_2(fillColor)
                    // Builds the second shape directly as a node list: one start point, one offset
                    // of -2, then two arc nodes of radius 2 that move +4 and then -4 along x.
                    val circleNodes = ArrayList<Any>(32)
                    circleNodes.add(e1.p_2(11.0f, 12.0f))
                    circleNodes.add(e1.x_2(-2.0f, 0.0f))
                    circleNodes.add(e1.t_2(2.0f, 2.0f, 0.0f, true, true, 4.0f, 0.0f))
                    circleNodes.add(e1.t_2(2.0f, 2.0f, 0.0f, true, true, -4.0f, 0.0f))
                    e1.e_2.a(builder, circleNodes, circleFill)
                    // `builder.b()` produces the icon, and it is written back to the static field
                    // so that the null check above fails on later calls.
                    sportsIcon = builder.b()
                    i1.f_2.g_3 = sportsIcon
                }
                val tint = AppPalette.contentColor
                // The icon is drawn at 20f with `AppPalette.contentColor`, and that same tint is
                // reused for the trailing label.
                z2_2.b(sportsIcon, null, c_2.l(modifier, 20f), tint, c, 432, 0)
                CommonUtils.endLayout(c, false, true, false, false)
                val columnModifier = t0_2.a(columnScope, modifier)
                c.W(-483455358)
                val columnPolicy = t.q_2.a(t.i_2.c, centerRowAlign, c)
                c.W(-1323940314)
                val columnKeyHash = c.P
                val columnLocals = c.n()
                val columnContent = b1_2.h(columnModifier)
                c.Z()
                if (c.O) c.m(nodeFactory) else c.l0()
                i0.r.O(c, columnPolicy, setPolicy)
                i0.r.O(c, columnLocals, setLocals)
                if (c.O || c.M() != columnKeyHash) CommonUtils.emitKeyed(columnKeyHash, c, columnKeyHash, setKeyHash)
                CommonUtils.invokeContent(c, columnContent, c, zero, 2058660585)
                // The weight `c2.q_2.j` is shared by the title here and the trailing label. Calls
                // that pass a color and weight use 196614 and 131034 as their trailing integers
                // instead of 6 and 131070.
                val bold = c2.q_2.j
                m8_2.b("多绳模式", null, AppPalette.labelColor, 0L, bold, 0L, null, 0L, 0, false, 0, 0, null, c, 196614, 0, 131034)
                // The cast assumes the value read for p8_2.a is a Typography. Any other type throws
                // ClassCastException.
                val hintStyle = (c.k(p8_2.a) as Typography).l
                // The hint text takes its color from `AppPalette.hintColor` and its style from
                // `hintStyle`. Its trailing integers are 6 and 65530, because the style argument
                // is set.
                m8_2.b("建议 4 条，最多 6 条", null, AppPalette.hintColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, c, 6, 0, 65530)
                // Closes the text column. The label that follows is therefore the row's last
                // child, placed after the weighted column.
                CommonUtils.endLayout(c, false, true, false, false)
                m8_2.b("进入", null, tint, 0L, bold, 0L, null, 0L, 0, false, 0, 0, null, c, 196614, 0, 131034)
                // Closes the outer row that opened this branch, balancing its three opens with
                // three closes.
                CommonUtils.endLayout(c, false, true, false, false)
            }

            11 -> { // OutlinedButton label
                if ((changed and 0x11) == 16) { val c = composer as Composer; if (c.E()) { c.R(); return result } }
                // Passes only the weight, together with the trailing integers 196614 and 131038.
                m8_2.b("去看", null, 0L, 0L, c2.q_2.j, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038)
            }

            else -> { // Button content: invite-code label and list icon
                if ((changed and 0x11) == 16) { val c = composer as Composer; if (c.E()) { c.R(); return result } }
                // The font size comes from `t_2.Z(16)`, and the label call passes tint, size and
                // weight, together with the trailing integers 199686 and 131026.
                val fontSize = t_2.Z(16)
                val bold = c2.q_2.j
                val tint = AppPalette.contentColor
                m8_2.b("邀请码加入", null, tint, fontSize, bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026)
                // An 8f modifier passed to `t_2.z` separates the label from the icon. This branch
                // opens no layout of its own, so the label and icon are emitted straight into the
                // caller's scope.
                t_2.z(composer, c_2.o(androidx.compose.ui.Modifier.Companion, 8f))
                // Build the "AutoMirrored.Filled.ViewList" icon once and cache it
                var listIcon = i1.f_2.a
                // This uses the same build-once pattern as the icon in branch 10, but stores the
                // result in a different static field, `i1.f_2.a`.
                if (listIcon == null) {
                    // Unlike the icon in branch 10, this builder gets true as its eighth argument.
                    val builder = e1.e_2("AutoMirrored.Filled.ViewList", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
                    val defaultFillType = j0_2.a
                    val fillColor = a1.b0_2.b
                    val fill = p1_2(fillColor)
                    val path = e1.h_2(0)
                    // Each of the six groups traces one rectangle from fixed coordinates and
                    // closes it with `path.e()`. The three at x 3 form one column and the three at
                    // x 8 form the other, at the same heights.
                    path.l(3.0f, 14.0f)
                    path.i(4.0f)
                    path.r(-4.0f)
                    path.h(3.0f)
                    path.q(14.0f)
                    path.e()
                    path.l(3.0f, 19.0f)
                    path.i(4.0f)
                    path.r(-4.0f)
                    path.h(3.0f)
                    path.q(19.0f)
                    path.e()
                    path.l(3.0f, 9.0f)
                    path.i(4.0f)
                    path.q(5.0f)
                    path.h(3.0f)
                    path.q(9.0f)
                    path.e()
                    path.l(8.0f, 14.0f)
                    path.i(13.0f)
                    path.r(-4.0f)
                    path.h(8.0f)
                    path.q(14.0f)
                    path.e()
                    path.l(8.0f, 19.0f)
                    path.i(13.0f)
                    path.r(-4.0f)
                    path.h(8.0f)
                    path.q(19.0f)
                    path.e()
                    path.l(8.0f, 5.0f)
                    path.r(4.0f)
                    path.i(13.0f)
                    path.q(5.0f)
                    path.h(8.0f)
                    path.e()
                    // All six rectangles go into one path with a single fill, so they are added to
                    // the builder in one call.
                    e1.e_2.a(builder, path.f, fill)
                    listIcon = builder.b()
                    i1.f_2.a = listIcon
                }
                // The icon gets no modifier (null), the same tint as the label, and the trailing
                // integers 48 and 4.
                z2_2.b(listIcon, null, null, tint, composer, 48, 4)
            }
        }
        // Every branch reaches this line unless the early-return check has already returned, and
        // both exits return the same Unit value.
        return result
    }
}
