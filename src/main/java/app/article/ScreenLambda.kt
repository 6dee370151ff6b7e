/*
 * Renders one of several fixed Compose UI fragments, picked by the kind passed at construction,
 * with every fragment wired to the same onClick callback. The instance is itself a function of a
 * Composer and a changed bitmask, so a parent can hand it to code that expects composable content.
 * Most branches make a single call with a label or a content lambda. Branches 3, 8 and 13 instead
 * emit Box and Row layout nodes by hand, opening and closing composer groups and nodes in a strict
 * nested order.
 */
package app.article

import a1.b0_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.account.AccountComposables
import app.competition.KeyedLambdas
import app.competition2.CompetitionComposables
import app.device.DeviceComposables
import app.icons.AppIcons
import app.layout.LayoutOutlines
import app.profile2.ProfileDestinations
import app.galdelin.FreeModeComposables
import app.theme.AppColors
import app.ui3.ScreenComponents
import app.material.j3_2
import app.material.m8_2
import androidx.compose.material3.Typography
import app.material.p8_2
import androidx.compose.material3.ColorScheme
import app.material.s1_2
import androidx.compose.runtime.SkippableUpdater
import n1.b1_2
import t.s0_2
import app.material.a
import app.material.g

/**
 * kind selects the branch in invoke, and any value outside 0 to 21, negatives included, falls
 * through to the else navigation item. Both fields are fixed for the life of the instance, so
 * every recomposition draws the same fragment with the same callback.
 */
class ScreenLambda(val onClick: () -> Unit, val kind: Int) : (Composer, Int) -> Unit {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing to redraw when the inputs are unchanged
        if ((changed and 3) == 2 && composer.skipping) {
            // The current group must still be closed when skipping, so the composer's position
            // stays consistent with the content it recorded on the earlier pass.
            composer.skipToGroupEnd()
            return
        }
        // onClick is passed through unchanged in every branch. The trailing integer arguments are
        // fixed constants that follow each callee's parameter order, so they must be kept in step
        // if an argument is added or removed.
        when (kind) {
            0 -> j3_2.e(onClick, null, false, null, null, ArticleComposables.backButtonContent, composer, 196608, 30)
            1 -> ScreenComponents.NavigationItem(onClick, "注册", null, false, null, composer, 48, 28)
            2 -> j3_2.l(onClick, null, false, null, null, null, null, FreeModeComposables.freeModeLambda4, composer, 805306368, 510)
            3 -> {
                val companion = Modifier.Companion
                // The Box spans the full width and paints the bottom bar color in a square shape
                // behind its only child.
                val boxModifier = companion.fillMaxWidth(1.0f).background(AppColors.bottomBarBackground, RectangleShape)
                // Box layout
                composer.startReplaceableGroup(733328855)
                val measurePolicy = t.m_2.c(u0.a_2.b, false, composer)
                composer.startReplaceableGroup(-1323940314)
                // The key hash and the composition local map are read before the node starts, so
                // the node receives the values that belong to its own position in the tree.
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val factory = p1.i_2.b
                val materializer = b1_2.h(boxModifier)
                composer.startReusableNode()
                // A new node is created only while the composer is inserting. On recomposition the
                // existing node is reused in place, which keeps whatever state is attached below
                // it.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                i0.r.O(composer, measurePolicy, p1.i_2.e)
                i0.r.O(composer, localMap, p1.i_2.d)
                val setCompositeKeyHash = p1.i_2.f
                // The key hash is written when the node is new or when the remembered value no
                // longer equals the current hash, for example after the node has moved to a
                // different position.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    LayoutOutlines.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                // The Box modifier is materialized against this node before any child is emitted.
                LayoutOutlines.applyMaterializer(0, materializer, SkippableUpdater<Any?>(composer), composer, 2058660585)
                val buttonModifier = companion.fillMaxWidth(1.0f)
                val padding = 16.dp
                // With 16 dp on both axes, the button sits 16 dp inside the full-width bar on
                // every side.
                val paddedModifier = buttonModifier.padding(horizontal = padding, vertical = padding)
                val fontSize = io.ktor.util.t_2.Z(16)
                no.nordicsemi.android.ble.e_2.d("完成", onClick, paddedModifier, false, false, 0.0f, fontSize, null, null,
                    composer, 1573254, 440)
                // Closes the groups and the node opened above. The boolean arguments differ from
                // branch 13, which closes its inner Row itself before calling this.
                LayoutOutlines.endLayout(composer, false, true, false, false)
            }
            4 -> j3_2.l(onClick, null, false, null, null, null, null, DeviceComposables.buttonContent, composer, 805306368, 510)
            5 -> {
                // Here the full-width modifier gets 16 dp padding on all sides, and 56.0f is
                // passed where branches 3 and 6 pass 0.0f.
                val modifier = Modifier.Companion.fillMaxWidth(1.0f).padding(16.dp)
                val fontSize = io.ktor.util.t_2.Z(16)
                no.nordicsemi.android.ble.e_2.d("开始跟练", onClick, modifier, false, false, 56.0f, fontSize,
                    null, null, composer, 1769862, 408)
            }
            6 -> {
                val modifier = Modifier.Companion.fillMaxWidth(1.0f)
                val fontSize = io.ktor.util.t_2.Z(16)
                // Only this variant passes an icon, in the slot that the other calls of this
                // helper leave null.
                val icon = AppIcons.createIcon()
                no.nordicsemi.android.ble.e_2.d("创建竞赛", onClick, modifier, false, false, 0.0f, fontSize,
                    icon, null, composer, 1573254, 312)
            }
            7 -> j3_2.l(onClick, null, false, null, null, null, null, KeyedLambdas.cancelButtonLambda, composer, 805306368, 510)
            8 -> {
                val companion = Modifier.Companion
                val modifier = no.nordicsemi.android.ble.e_2.G0(companion.fillMaxWidth(1.0f))
                val spacing = 8.dp
                // An 8 dp inset on both axes, applied after the full-width modifier, so the
                // padding sits inside the full row width.
                val rowModifier = modifier.padding(horizontal = spacing, vertical = spacing)
                val arrangement = t.i_2.a
                // Row layout
                composer.startReplaceableGroup(693286680)
                val measurePolicy = s0_2.a(arrangement, u0.a_2.k, composer)
                composer.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val factory = p1.i_2.b
                val materializer = b1_2.h(rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                i0.r.O(composer, measurePolicy, p1.i_2.e)
                i0.r.O(composer, localMap, p1.i_2.d)
                val setCompositeKeyHash = p1.i_2.f
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    LayoutOutlines.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                LayoutOutlines.applyMaterializer(0, materializer, SkippableUpdater<Any?>(composer), composer, 2058660585)
                // The leading item is emitted first so it sits at the start of the row. The title
                // that follows gets an 8 dp start padding to separate it from that item.
                j3_2.e(onClick, null, false, null, null, CompetitionComposables.iconContent, composer, 196608, 30)
                // The style is read from the Typography provided through composition locals, so
                // the title follows the current theme.
                val style = (composer.consume(p8_2.a) as Typography).g
                val fontWeight = c2.q_2.k
                m8_2.b("创建竞赛", companion.padding(start = spacing), 0L, 0L, fontWeight, 0L,
                    null, 0L, 0, false, 0, 0, style, composer, 196662, 0, 65500)
                LayoutOutlines.endLayout(composer, false, true, false, false)
            }
            9 -> {
                val modifier = Modifier.Companion.fillMaxWidth(1.0f)
                // Unlike the other calls of this helper, this one passes 0L where the others pass
                // a computed 16 size.
                no.nordicsemi.android.ble.e_2.d("查看排行榜", onClick, modifier, false, false,
                    0.0f, 0L, null, null, composer, 390, 504)
            }
            10 -> ScreenComponents.NavigationItem(onClick, "忘记密码", null, false, null, composer, 48, 28)
            11 -> j3_2.l(onClick, null, false, null, null, null, null, AccountComposables.primaryButtonContent, composer, 805306368, 510)
            12 -> j3_2.l(onClick, null, false, null, null, null, null, AccountComposables.secondaryButtonContent, composer, 805306368, 510)
            13 -> {
                // The same zero is passed as the fourth argument of both invokeMaterializer calls
                // below.
                val changedZero = 0
                val companion = Modifier.Companion
                val local = s1_2.a
                // The background color is read from the ColorScheme provided through composition,
                // so the box follows the active theme.
                val boxModifier = companion.background((composer.consume(local) as ColorScheme).a, RectangleShape)
                // Box layout
                composer.startReplaceableGroup(733328855)
                val measurePolicy = t.m_2.c(u0.a_2.b, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val factory = p1.i_2.b
                val materializer = b1_2.h(boxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // The setters and the factory are kept in locals because the nested Row below
                // reuses them for its own node.
                val setMeasurePolicy = p1.i_2.e
                i0.r.O(composer, measurePolicy, setMeasurePolicy)
                val setLocals = p1.i_2.d
                i0.r.O(composer, localMap, setLocals)
                val setCompositeKeyHash = p1.i_2.f
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    LayoutOutlines.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                LayoutOutlines.invokeMaterializer(composer, materializer, composer, changedZero, 2058660585)
                // The Row is nested inside the Box. It spans the full width with 16 dp horizontal
                // and 8 dp vertical padding.
                val rowModifier = no.nordicsemi.android.ble.e_2.G0(companion.fillMaxWidth(1.0f))
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                val arrangement = t.i_2.g
                // Row layout
                composer.startReplaceableGroup(693286680)
                val rowMeasurePolicy = s0_2.a(arrangement, u0.a_2.k, composer)
                composer.startReplaceableGroup(-1323940314)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowMaterializer = b1_2.h(rowModifier)
                // For the inner node, the same insert-or-reuse rule applies on its own,
                // independent of the outer Box.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                i0.r.O(composer, rowMeasurePolicy, setMeasurePolicy)
                i0.r.O(composer, rowLocalMap, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    LayoutOutlines.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                }
                LayoutOutlines.invokeMaterializer(composer, rowMaterializer, composer, changedZero, 2058660585)
                j3_2.e(onClick, null, false, null, null, ProfileDestinations.BackKey, composer, 196608, 30)
                val style = (composer.consume(p8_2.a) as Typography).g
                val fontWeight = c2.q_2.k
                // Unlike branch 8, the title here gets no modifier and takes a color argument.
                m8_2.b("编辑资料", null, b0_2.c, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, style, composer,
                    196998, 0, 65498)
                // A 48 dp wide modifier is passed as the last element of the row, after the title.
                io.ktor.util.t_2.z(composer, companion.width(48.dp))
                // These explicit ends close the Row's group and node, so the endLayout call and
                // the two final group ends can unwind the outer Box. Each start above needs
                // exactly one matching end, in reverse order.
                composer.endReplaceableGroup()
                composer.endNode()
                LayoutOutlines.endLayout(composer, false, false, false, true)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
            // Branches 14 to 18 differ only in the content lambda they pass, each one taken from
            // ProfileDestinations.
            14 -> j3_2.l(onClick, null, false, null, null, null, null, ProfileDestinations.WeightHintKey, composer, 805306368, 510)
            15 -> j3_2.l(onClick, null, false, null, null, null, null, ProfileDestinations.HeightInputKey, composer, 805306368, 510)
            16 -> j3_2.l(onClick, null, false, null, null, null, null, ProfileDestinations.GenderHintKey, composer, 805306368, 510)
            17 -> j3_2.l(onClick, null, false, null, null, null, null, ProfileDestinations.PasswordKey, composer, 805306368, 510)
            18 -> j3_2.l(onClick, null, false, null, null, null, null, ProfileDestinations.ConfirmKey, composer, 805306368, 510)
            // Branches 19 to 21 and the else branch reuse the navigation item and change only its
            // label.
            19 -> ScreenComponents.NavigationItem(onClick, "我的设备", null, false, null, composer, 48, 28)
            20 -> ScreenComponents.NavigationItem(onClick, "消息", null, false, null, composer, 48, 28)
            21 -> ScreenComponents.NavigationItem(onClick, "意见与反馈", null, false, null, composer, 48, 28)
            else -> ScreenComponents.NavigationItem(onClick, "邀请好友", null, false, null, composer, 48, 28)
        }
    }
}
