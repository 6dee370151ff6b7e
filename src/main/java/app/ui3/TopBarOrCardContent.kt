/*
 * Builds one of two layouts chosen by kind, both handing on the same two lambdas. Kind 0 calls
 * j3_2.e twice, pairing primaryText with MainTabIcons.primaryActionIcon and secondaryText with
 * MainTabIcons.secondaryActionIcon. Any other kind lays out a padded row holding a column of two
 * fixed text lines, then a j3_2.i element bordered and colored with AppColors.primary and a j3_2.e
 * element, which receive primaryText and secondaryText in that order. The row and column nodes are
 * opened by hand, so their start calls must be closed by the later endLayoutGroups calls,
 * innermost first.
 */
package app.ui3

import app.competition.KeyedLambdas
import app.compose.ComposeGroups
import app.theme.AppColors
import app.material.j3_2
import app.material.m8_2
import app.material.o0_2
import androidx.compose.material3.Typography
import app.material.p8_2
import app.material.l
import u0.Companion
import i0.*
import androidx.compose.runtime.Composer

/**
 * primaryText and secondaryText are never called here, only passed to the j3_2 calls.
 */
internal class TopBarOrCardContent(
    private val primaryText: () -> Unit,
    private val secondaryText: () -> Unit,
    private val kind: Int,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(
        value: Any?,
        composer: Composer,
        changed: Int,
    ) {
        when (kind) {
            0 -> {
                // This cast throws if value is not a RowScope, so the receiver the caller passes must
                // match kind.
                value as androidx.compose.foundation.layout.RowScope
                // changed 16 with E() true skips both calls, while changed 17 always draws them.
                if (changed and 17 == 16 && (composer as Composer).E()) {
                    (composer as Composer).R()
                } else {
                    j3_2.e(
                        primaryText,
                        null,
                        false,
                        null,
                        null,
                        MainTabIcons.primaryActionIcon,
                        composer,
                        196608,
                        30,
                    )
                    j3_2.e(
                        secondaryText,
                        null,
                        false,
                        null,
                        null,
                        MainTabIcons.secondaryActionIcon,
                        composer,
                        196608,
                        30,
                    )
                }
            }
            else -> {
                // The card branch needs a t.r receiver, checked only by this cast.
                value as t.r
                if (changed and 17 == 16 && (composer as Composer).E()) {
                    (composer as Composer).R()
                } else {
                    val modifier = androidx.compose.ui.Modifier.Companion
                    // cardPadding adds b_2.i with 16f and 12f over c_2.e with 1.0F, and only the
                    // row node receives it.
                    val cardPadding =
                        androidx.compose.foundation.layout.b_2.i(
                            androidx.compose.foundation.layout.c_2.e(modifier, 1.0F),
                            16f,
                            12f,
                        )
                    val impl = composer as Composer

                    // Row layout node
                    impl.W(693286680)
                    // The row policy combines t.i_2.a with u0.a_2.k, whereas the column below uses
                    // t.i_2.c and u0.a_2.m.
                    val rowPolicy = t.s0_2.a(t.i_2.a, u0.a_2.k, impl)
                    impl.W(-1323940314)
                    // rowHash is captured before Z() and later compared with M() to decide whether
                    // setHash must be applied.
                    val rowHash = impl.P
                    val rowLocals = impl.n()
                    val nodeFactory = p1.i_2.b
                    val rowContent = n1.b1_2.h(cardPadding)
                    impl.Z()
                    // O picks between m(nodeFactory) and l0(), and the column reuses the same
                    // nodeFactory.
                    if (impl.O) {
                        impl.m(nodeFactory)
                    } else {
                        impl.l0()
                    }
                    val setPolicy = p1.i_2.e
                    i0.r.O(impl, rowPolicy, setPolicy)
                    val setLocals = p1.i_2.d
                    i0.r.O(impl, rowLocals, setLocals)
                    val setHash = p1.i_2.f
                    // The hash is rewritten only when O is true or M() differs from rowHash;
                    // otherwise it is left as it is.
                    if (impl.O || impl.M() != rowHash) {
                        ComposeGroups.updateCompositeKeyHash(rowHash, impl, rowHash, setHash)
                    }
                    // Row and column both start with key 2058660585, and each is closed by one
                    // endLayoutGroups call further down, the column first.
                    ComposeGroups.startLayoutContent(impl, rowContent, impl, 0, 2058660585)

                    // Column layout node with the two text lines
                    impl.W(-483455358)
                    val columnPolicy = t.q_2.a(t.i_2.c, u0.a_2.m, impl)
                    impl.W(-1323940314)
                    val columnHash = impl.P
                    val columnLocals = impl.n()
                    // The column gets the bare modifier, so only the row carries the padding.
                    val columnContent = n1.b1_2.h(modifier)
                    impl.Z()
                    if (impl.O) {
                        impl.m(nodeFactory)
                    } else {
                        impl.l0()
                    }
                    i0.r.O(impl, columnPolicy, setPolicy)
                    i0.r.O(impl, columnLocals, setLocals)
                    if (impl.O || impl.M() != columnHash) {
                        ComposeGroups.updateCompositeKeyHash(columnHash, impl, columnHash, setHash)
                    }
                    ComposeGroups.startLayoutContent(impl, columnContent, impl, 0, 2058660585)
                    m8_2.b(
                        "参与竞赛/小组",
                        null,
                        0L,
                        0L,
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
                        196614,
                        0,
                        131038,
                    )
                    // The subtitle style is looked up through k after the title is drawn, taking
                    // field l of Typography.
                    val subtitleStyle = (impl.k(p8_2.a) as Typography).l
                    m8_2.b(
                        "需连接智能跳绳",
                        null,
                        AppColors.secondaryText,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        subtitleStyle,
                        impl,
                        6,
                        0,
                        65530,
                    )
                    // Closes the column, so the t_2.z element and both j3_2 calls after it belong
                    // to the row.
                    ComposeGroups.endLayoutGroups(impl, false, true, false, false)
                    io.ktor.util.t_2.z(impl, t.t0_2.a(t.t0_2.a, modifier))

                    val buttonModifier = androidx.compose.foundation.layout.c_2.g(modifier, 40f)
                    // corner sets both the button shape and the first numeric argument of
                    // iconModifier, so changing it moves both.
                    val corner = 8f
                    val buttonShape = y.e_2.a(corner)
                    val accent = AppColors.primary
                    // accent is shared by the border and the colors, so both follow
                    // AppColors.primary.
                    val buttonBorder = io.ktor.utils.io.b0_2.b(1f, accent)
                    val buttonColors = o0_2.f(accent, impl)
                    // primaryText goes to j3_2.i with KeyedLambdas.enterButtonLambda as content,
                    // and flags 805306416 and 420.
                    j3_2.i(
                        primaryText,
                        buttonModifier,
                        false,
                        buttonShape,
                        buttonColors,
                        buttonBorder,
                        null,
                        null,
                        KeyedLambdas.enterButtonLambda,
                        impl,
                        805306416,
                        420,
                    )
                    val iconModifier =
                        androidx.compose.foundation.layout.b_2.k(modifier, corner, 0.0F, 0.0F, 0.0F, 14)
                    j3_2.e(
                        secondaryText,
                        iconModifier,
                        false,
                        null,
                        null,
                        KeyedLambdas.closeButtonLambda,
                        impl,
                        196656,
                        28,
                    )
                    // Closes the row, which must stay after the last j3_2.e call so both elements
                    // remain inside it.
                    ComposeGroups.endLayoutGroups(impl, false, true, false, false)
                }
            }
        }
    }
}
