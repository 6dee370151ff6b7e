/*
 * Renders list rows for kinds 0 to 2 and a navigation screen for every other kind. For a row,
 * invoke reads the index, looks up the ListItem in data, binds handler and the item into an
 * ItemClickAction tagged with the kind, and emits a full-width row carrying that action with the
 * item's title, followed by a divider unless the row is last; kinds 0 and 1 also add a spacer and
 * trailing icon, kind 2 does not. For other kinds it builds five NavAction objects tagged 7 to 11,
 * one NavCallback and one ScreenModelAction and hands them to NavigationScreen. Every callback
 * object is read back from composer.M() and only replaced when the values it captures are reported
 * changed.
 */
package app.profile2

import i0.*
import androidx.compose.runtime.Composer
import u0.Companion
import app.compose.ComposeHelpers
import app.icons.AppIcons
import app.model.ScreenModel
import app.model.ScreenModelAction
import app.navigation.NavAction
import app.navigation.NavCallback
import app.screen.NavigationScreen
import app.theme.AppColors
import data.remote.dto.ListItem
import app.material.j3_2
import app.material.m8_2
import app.material.z2_2
import androidx.compose.runtime.SkippableUpdater
import n1.b1_2
import t.s0_2
import t.t0_2

/**
 * Composable lambda shared by several call sites; [kind] selects the body:
 * 0..2 render one clickable row of a list, any other value renders the
 * navigation screen of a composable route.
 */
class LazyListItemRenderer(
    @JvmField val kind: Int,
    @JvmField val data: Any?,
    @JvmField val handler: Any?,
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * For kinds 0..2, indexArg and changedArg must be Numbers and composerArg a Composer, or a
     * ClassCastException is thrown. The other branch reads neither indexArg nor changedArg. Every
     * branch returns y7.c0.a.
     */
    override fun invoke(scope: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // kind is a val, so a given instance takes the same branch on every call.
        when (kind) {
            0 -> {
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val onClick = handler as (Any?) -> Any?
                val items = data as List<*>
                // Bits 0x30 are filled in only when the caller left both clear: 32 if
                // composer.d(index) returns true, 16 otherwise. For changed = 128 this gives dirty
                // 160 or 144; for changed = 176 the caller's bits are kept and dirty stays 176.
                val dirty = if ((changed and 0x30) == 0) {
                    changed or (if (composer.d(index)) 32 else 16)
                } else {
                    changed
                }
                // Masking with 0x91 keeps bits 1, 16 and 128, and the test passes only with 16 and
                // 128 set and bit 1 clear. dirty 144 passes and then composer.E() decides whether
                // composer.R() runs instead of the row; 160 masks to 128 and 145 to 145, so both
                // draw the row.
                if ((dirty and 0x91) == 144 && composer.E()) {
                    composer.R()
                } else {
                    // Throws IndexOutOfBoundsException when index is outside items and
                    // ClassCastException when the element is not a ListItem; neither is caught
                    // here.
                    val item = items[index] as ListItem
                    val modifierCompanion = androidx.compose.ui.Modifier.Companion
                    val fillWidth = androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f)
                    val impl = composer
                    impl.W(667111991)
                    // Boolean or evaluates both composer.f calls every time. A new ItemClickAction
                    // is made when either reports true or composer.M() returns the i0.k_2.b object
                    // itself; otherwise the stored action is reused, so a changed handler or item
                    // yields an action bound to the new values.
                    val captureChanged = impl.f(onClick) or impl.f(item)
                    var remembered = impl.M()
                    if (captureChanged || remembered === i0.k_2.b) {
                        // The third argument equals this branch's kind; the kind 1 and kind 2
                        // branches pass 1 and 2.
                        remembered = ItemClickAction(onClick, item, 0)
                        impl.i0(remembered)
                    }
                    val clickAction = remembered as () -> Unit
                    impl.r(false)
                    // The click action goes into the modifier built on the full-width one, the
                    // result is wrapped again with 16, and the row node below is created from this
                    // rowModifier.
                    val rowModifier = androidx.compose.foundation.layout.b_2.h(
                        androidx.compose.foundation.a_2.f(fillWidth, false, clickAction, 7), 16
                    )
                    // Row: title, spacer, trailing icon
                    impl.W(693286680)
                    val measurePolicy = s0_2.a(t.i_2.a, u0.a_2.k, impl)
                    impl.W(-1323940314)
                    val keyHash = impl.P
                    val localMap = impl.n()
                    val nodeFactory = p1.i_2.b
                    val content = b1_2.h(rowModifier)
                    impl.Z()
                    // composer.m(nodeFactory) runs when composer.O is true, composer.l0()
                    // otherwise; after either, measurePolicy and localMap are each passed to
                    // i0.r.O with their p1.i_2 targets.
                    if (impl.O) {
                        impl.m(nodeFactory)
                    } else {
                        impl.l0()
                    }
                    i0.r.O(impl, measurePolicy, p1.i_2.e)
                    i0.r.O(impl, localMap, p1.i_2.d)
                    val setKeyHash = p1.i_2.f
                    // updateCompositeKeyHash runs when composer.O is true or composer.M() differs
                    // from keyHash, the value of composer.P read before the node was started.
                    if (impl.O || impl.M() != keyHash) {
                        ComposeHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposeHelpers.startSkippableContent(0, content, SkippableUpdater<Any?>(impl), impl, 2058660585)
                    val title = item.title
                    val fontSize = io.ktor.util.t_2.Z(16)
                    m8_2.b(title, null, AppColors.textColor, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 3072, 0, 131058)
                    io.ktor.util.t_2.z(impl, t0_2.a(t0_2.a, modifierCompanion))
                    z2_2.b(AppIcons.trailingIcon(), null, null, AppColors.iconTint, impl, 48, 4)
                    ComposeHelpers.endNodeGroups(impl, false, true, false, false)
                    // Divider between rows, not after the last one
                    if (index < items.size - 1) {
                        // With three items, indices 0 and 1 get a divider and index 2 does not; a
                        // one-item list never shows one.
                        j3_2.d(null, 1, AppColors.dividerColor, impl, 48, 1)
                    }
                }
                return y7.c0.a
            }
            // Kind 1 repeats kind 0 step by step; only the key given to composer.W before the
            // click action and the tag 1 for ItemClickAction differ, so a change to the row layout
            // has to be made in both to keep them alike.
            1 -> {
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val onClick = handler as (Any?) -> Any?
                val items = data as List<*>
                val dirty = if ((changed and 0x30) == 0) {
                    changed or (if (composer.d(index)) 32 else 16)
                } else {
                    changed
                }
                if ((dirty and 0x91) == 144 && composer.E()) {
                    composer.R()
                } else {
                    val item = items[index] as ListItem
                    val modifierCompanion = androidx.compose.ui.Modifier.Companion
                    val fillWidth = androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f)
                    val impl = composer
                    impl.W(667172747)
                    val captureChanged = impl.f(onClick) or impl.f(item)
                    var remembered = impl.M()
                    if (captureChanged || remembered === i0.k_2.b) {
                        remembered = ItemClickAction(onClick, item, 1)
                        impl.i0(remembered)
                    }
                    val clickAction = remembered as () -> Unit
                    impl.r(false)
                    val rowModifier = androidx.compose.foundation.layout.b_2.h(
                        androidx.compose.foundation.a_2.f(fillWidth, false, clickAction, 7), 16
                    )
                    // Row: title, spacer, trailing icon
                    impl.W(693286680)
                    val measurePolicy = s0_2.a(t.i_2.a, u0.a_2.k, impl)
                    impl.W(-1323940314)
                    val keyHash = impl.P
                    val localMap = impl.n()
                    val nodeFactory = p1.i_2.b
                    val content = b1_2.h(rowModifier)
                    impl.Z()
                    if (impl.O) {
                        impl.m(nodeFactory)
                    } else {
                        impl.l0()
                    }
                    i0.r.O(impl, measurePolicy, p1.i_2.e)
                    i0.r.O(impl, localMap, p1.i_2.d)
                    val setKeyHash = p1.i_2.f
                    if (impl.O || impl.M() != keyHash) {
                        ComposeHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposeHelpers.startSkippableContent(0, content, SkippableUpdater<Any?>(impl), impl, 2058660585)
                    val title = item.title
                    val fontSize = io.ktor.util.t_2.Z(16)
                    m8_2.b(title, null, AppColors.textColor, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 3072, 0, 131058)
                    io.ktor.util.t_2.z(impl, t0_2.a(t0_2.a, modifierCompanion))
                    z2_2.b(AppIcons.trailingIcon(), null, null, AppColors.iconTint, impl, 48, 4)
                    ComposeHelpers.endNodeGroups(impl, false, true, false, false)
                    // Divider between rows, not after the last one
                    if (index < items.size - 1) {
                        j3_2.d(null, 1, AppColors.dividerColor, impl, 48, 1)
                    }
                }
                return y7.c0.a
            }
            // Kind 2 runs the same index, skip and click-action steps with tag 2, but its row
            // holds only the title text, with no spacer or trailing icon after it.
            2 -> {
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val onClick = handler as (Any?) -> Any?
                val items = data as List<*>
                val dirty = if ((changed and 0x30) == 0) {
                    changed or (if (composer.d(index)) 32 else 16)
                } else {
                    changed
                }
                if ((dirty and 0x91) == 144 && composer.E()) {
                    composer.R()
                } else {
                    val item = items[index] as ListItem
                    val fillWidth = androidx.compose.foundation.layout.c_2.e(androidx.compose.ui.Modifier.Companion, 1.0f)
                    val impl = composer
                    impl.W(667222935)
                    val captureChanged = impl.f(onClick) or impl.f(item)
                    var remembered = impl.M()
                    if (captureChanged || remembered === i0.k_2.b) {
                        remembered = ItemClickAction(onClick, item, 2)
                        impl.i0(remembered)
                    }
                    val clickAction = remembered as () -> Unit
                    impl.r(false)
                    val rowModifier = androidx.compose.foundation.layout.b_2.h(
                        androidx.compose.foundation.a_2.f(fillWidth, false, clickAction, 7), 16
                    )
                    // Row with the title only
                    impl.W(693286680)
                    val measurePolicy = s0_2.a(t.i_2.a, u0.a_2.k, impl)
                    impl.W(-1323940314)
                    val keyHash = impl.P
                    val localMap = impl.n()
                    val nodeFactory = p1.i_2.b
                    val content = b1_2.h(rowModifier)
                    impl.Z()
                    if (impl.O) {
                        impl.m(nodeFactory)
                    } else {
                        impl.l0()
                    }
                    i0.r.O(impl, measurePolicy, p1.i_2.e)
                    i0.r.O(impl, localMap, p1.i_2.d)
                    val setKeyHash = p1.i_2.f
                    if (impl.O || impl.M() != keyHash) {
                        ComposeHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposeHelpers.startSkippableContent(0, content, SkippableUpdater<Any?>(impl), impl, 2058660585)
                    val title = item.title
                    val fontSize = io.ktor.util.t_2.Z(16)
                    m8_2.b(title, null, AppColors.textColor, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 3072, 0, 131058)
                    ComposeHelpers.endNodeGroups(impl, false, true, false, false)
                    // Divider between rows, not after the last one
                    if (index < items.size - 1) {
                        j3_2.d(null, 1, AppColors.dividerColor, impl, 48, 1)
                    }
                }
                return y7.c0.a
            }
            else -> {
                // Any kind other than 0..2 lands here. handler must be a ScreenModel and data a
                // NavHostController, and composerArg is cast straight to Composer.
                val model = handler as ScreenModel
                // This branch has no composer.E() or composer.R() check, so every call reaches the
                // NavigationScreen call.
                val composer = composerArg as Composer
                composer.W(-1449570509)
                val navController = data as androidx.navigation.NavHostController
                val firstChanged = composer.h(navController)
                var firstRemembered = composer.M()
                val empty = i0.k_2.b
                // Each of the seven blocks follows one pattern: composer.W with its own key, a
                // change check on the captured value, composer.M(), a new object stored with
                // composer.i0 when the check is true or M() returns i0.k_2.b, then
                // composer.r(false). Six blocks check navController; only the ScreenModelAction
                // block checks model.
                if (firstChanged || firstRemembered === empty) {
                    // The five NavAction blocks pass 7, 8, 9, 10 and 11 in the order they run;
                    // NavCallback and ScreenModelAction both take 1.
                    firstRemembered = NavAction(navController, 7)
                    composer.i0(firstRemembered)
                }
                val firstAction = firstRemembered as () -> Unit
                composer.r(false)
                composer.W(-1449567878)
                val secondChanged = composer.h(navController)
                var secondRemembered = composer.M()
                if (secondChanged || secondRemembered === empty) {
                    secondRemembered = NavAction(navController, 8)
                    composer.i0(secondRemembered)
                }
                val secondAction = secondRemembered as () -> Unit
                composer.r(false)
                composer.W(-1449563255)
                val thirdChanged = composer.h(navController)
                var thirdRemembered = composer.M()
                if (thirdChanged || thirdRemembered === empty) {
                    thirdRemembered = NavAction(navController, 9)
                    composer.i0(thirdRemembered)
                }
                val thirdAction = thirdRemembered as () -> Unit
                composer.r(false)
                composer.W(-1449560110)
                val callbackChanged = composer.h(navController)
                var callbackRemembered = composer.M()
                if (callbackChanged || callbackRemembered === empty) {
                    // The only one-argument callback here; it is cast to (Any?) -> Any? while the
                    // other six objects are cast to () -> Unit.
                    callbackRemembered = NavCallback(navController, 1)
                    composer.i0(callbackRemembered)
                }
                val navCallback = callbackRemembered as (Any?) -> Any?
                composer.r(false)
                composer.W(-1449554917)
                // A new navController alone does not rebuild this action, and a new model does not
                // rebuild the NavAction or NavCallback objects.
                val modelChanged = composer.h(model)
                var modelRemembered = composer.M()
                if (modelChanged || modelRemembered === empty) {
                    modelRemembered = ScreenModelAction(model, 1)
                    composer.i0(modelRemembered)
                }
                val modelAction = modelRemembered as () -> Unit
                composer.r(false)
                composer.W(-1449550262)
                val fourthChanged = composer.h(navController)
                var fourthRemembered = composer.M()
                if (fourthChanged || fourthRemembered === empty) {
                    fourthRemembered = NavAction(navController, 10)
                    composer.i0(fourthRemembered)
                }
                val fourthAction = fourthRemembered as () -> Unit
                composer.r(false)
                composer.W(-1449543414)
                val fifthChanged = composer.h(navController)
                var fifthRemembered = composer.M()
                if (fifthChanged || fifthRemembered === empty) {
                    fifthRemembered = NavAction(navController, 11)
                    composer.i0(fifthRemembered)
                }
                val fifthAction = fifthRemembered as () -> Unit
                composer.r(false)
                // Argument order differs from build order: NavAction 7, 8 and 9, then the
                // NavCallback, then the ScreenModelAction, then NavAction 10 and 11; swapping
                // positions changes which action each parameter of NavigationScreen receives.
                NavigationScreen(firstAction, secondAction, thirdAction, navCallback, modelAction, fourthAction, fifthAction, null, composer, 0, 128)
                return y7.c0.a
            }
        }
    }
}
