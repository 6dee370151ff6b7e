/*
 * Dispatches on kind to one of a dozen composable bodies that all read, or hand on, the same
 * MutableState. Its value must have the type each body expects: Boolean for kinds 0 and 2, String
 * for 4, ProfileUiState for 5 through 10, and a Number for the fallback radio column. Callers run
 * an instance as a two-argument lambda, passing the composer and a changed value. Kind 3 builds a
 * kind 2 instance over the same state, so the icon inside its button follows that state's Boolean.
 * Click and value-change lambdas are built only when the composer slot holds the shared empty
 * sentinel.
 */
package app.profile

import a1.b0_2
import a1.g1_2
import a1.p1_2

import app.galdelin.e0
import app.galdelin.g3_2

import androidx.compose.ui.graphics.vector.ImageVector

import app.material.i5_2
import app.material.j3_2
import app.material.m8_2
import androidx.compose.material3.ColorScheme
import app.material.a
import app.material.s
import app.material.s1_2
import app.material.z2_2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import i0.k_2
import androidx.compose.runtime.Composer
import i0.r
import i0.*
import u0.Companion

import io.ktor.util.t_2

import app.ui3.g0_2

import q8.v_2

import t.q_2
import t.s0_2

import androidx.compose.ui.Modifier

import app.profile2.ProfileUiState

import y7.c0
import androidx.compose.ui.draw.clip

// Several composable lambda bodies share this class; kind selects which one runs.
class AppCheckResult(@JvmField val kind: Int, @JvmField val state: MutableState<Any?>) :
    (Any?, Any?) -> Any? {

    /**
     * Every branch casts composerArg to Composer and changedArg to Number, and the function always
     * returns c0.a. Kinds 0 to 10 each render their own content, and any other kind value falls
     * through to the two-option radio column at the end.
     */
    override fun invoke(
        composerArg: Any?,
        changedArg: Any?
    ): Any? {
        // Sentinel read once per call. Every remembered-value check below compares the slot
        // contents with it, and only a match leads to building a new lambda.
        val composerEmpty = k_2.b
        when (kind) {
        0 -> {
            val composer = composerArg as Composer
            // Guard repeated in every branch: with changed = 6, 6 and 3 gives 2, so if E() is also
            // true R() runs and the branch returns early. With changed = 7 the result is 3 and the
            // body is drawn.
            if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                composer.R()
                return c0.a
            }
            // state.value must be a Boolean here, and a null or any other type makes the cast
            // throw. The paint is re-chosen on each pass, so a changed value selects the other one
            // next time.
            val strokePaint =
                if (state.value as Boolean) {
                    i1.f_2.v()
                } else {
                    v_2.N()
                }
            // The size 28 is applied to the modifier, and no content description is passed.
            z2_2.b(
                strokePaint,
                null,
                androidx.compose.foundation.layout.c_2.l(Modifier.Companion, 28f),
                n6.a_2.a,
                composer,
                3504,
                0
            )
        }

        1 -> {
            val composer = composerArg as Composer
            if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                composer.R()
                return c0.a
            }
            val impl = composer
            // The key plus the sentinel check keep the lambda built from e0(18, state) across
            // passes. Kind 1 never reads state.value itself; it only hands the state to that
            // lambda.
            impl.W(-922400426)
            var rememberedValue = impl.M()
            if (rememberedValue == composerEmpty) {
                rememberedValue = e0(18, state)
                impl.i0(rememberedValue)
            }
            val onClick = rememberedValue as () -> Unit
            // r(false) pairs with the W call opened for the remembered block, and it must come
            // before j3_2.l is called.
            impl.r(false)
            j3_2.l(onClick, null, false, null, null, null, null, c_2.d, impl, 805306374, 510)
        }

        2 -> {
            val composer = composerArg as Composer
            if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                composer.R()
                return c0.a
            }
            val showPasswordVector: ImageVector
            // One Boolean drives both the icon and its description. True gives the Visibility
            // vector with the text for "hide password", and false gives VisibilityOff with the
            // text for "show password".
            if (state.value as Boolean) {
                // Built once and cached in a.a_2.g
                var visibility = a.a_2.g
                // The path is built only while the static field is null. Later passes reuse the
                // stored vector instead of rebuilding it.
                if (visibility == null) {
                    val builder = e1.e_2("Filled.Visibility", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = p1_2(b0_2.b)
                    val path = e1.h_2(0)
                    path.l(12.0f, 4.5f)
                    path.f(7.0f, 4.5f, 2.73f, 7.61f, 1.0f, 12.0f)
                    path.g(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f)
                    path.n(9.27f, -3.11f, 11.0f, -7.5f)
                    path.g(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f)
                    path.e()
                    path.l(12.0f, 17.0f)
                    path.g(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
                    path.n(2.24f, -5.0f, 5.0f, -5.0f)
                    path.n(5.0f, 2.24f, 5.0f, 5.0f)
                    path.n(-2.24f, 5.0f, -5.0f, 5.0f)
                    path.e()
                    path.l(12.0f, 9.0f)
                    path.g(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
                    path.n(1.34f, 3.0f, 3.0f, 3.0f)
                    path.n(3.0f, -1.34f, 3.0f, -3.0f)
                    path.n(-1.34f, -3.0f, -3.0f, -3.0f)
                    path.e()
                    // The filled path is attached to the builder before builder.b() produces the
                    // vector that gets stored.
                    e1.e_2.a(builder, path.f, fill)
                    visibility = builder.b()
                    a.a_2.g = visibility
                }
                showPasswordVector = visibility
            } else {
                // Built once and cached in i1.f_2.h
                var visibilityOff = i1.f_2.h
                if (visibilityOff == null) {
                    val builder = e1.e_2("Filled.VisibilityOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = p1_2(b0_2.b)
                    val path = e1.h_2(0)
                    path.l(12.0f, 7.0f)
                    path.g(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f)
                    path.g(0.0f, 0.65f, -0.13f, 1.26f, -0.36f, 1.83f)
                    path.k(2.92f, 2.92f)
                    path.g(1.51f, -1.26f, 2.7f, -2.89f, 3.43f, -4.75f)
                    path.g(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f)
                    path.g(-1.4f, 0.0f, -2.74f, 0.25f, -3.98f, 0.7f)
                    path.k(2.16f, 2.16f)
                    path.f(10.74f, 7.13f, 11.35f, 7.0f, 12.0f, 7.0f)
                    path.e()
                    path.l(2.0f, 4.27f)
                    path.k(2.28f, 2.28f)
                    path.k(0.46f, 0.46f)
                    path.f(3.08f, 8.3f, 1.78f, 10.02f, 1.0f, 12.0f)
                    path.g(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f)
                    path.g(1.55f, 0.0f, 3.03f, -0.3f, 4.38f, -0.84f)
                    path.k(0.42f, 0.42f)
                    path.j(19.73f, 22.0f)
                    path.j(21.0f, 20.73f)
                    path.j(3.27f, 3.0f)
                    path.j(2.0f, 4.27f)
                    path.e()
                    path.l(7.53f, 9.8f)
                    path.k(1.55f, 1.55f)
                    path.g(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
                    path.g(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
                    path.g(0.22f, 0.0f, 0.44f, -0.03f, 0.65f, -0.08f)
                    path.k(1.55f, 1.55f)
                    path.g(-0.67f, 0.33f, -1.41f, 0.53f, -2.2f, 0.53f)
                    path.g(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
                    path.g(0.0f, -0.79f, 0.2f, -1.53f, 0.53f, -2.2f)
                    path.e()
                    path.l(11.84f, 9.02f)
                    path.k(3.15f, 3.15f)
                    path.k(0.02f, -0.16f)
                    path.g(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
                    path.k(-0.17f, 0.01f)
                    path.e()
                    e1.e_2.a(builder, path.f, fill)
                    visibilityOff = builder.b()
                    // The two vectors live in separate fields, so each is cached on its own,
                    // whichever is shown first.
                    i1.f_2.h = visibilityOff
                }
                showPasswordVector = visibilityOff
            }
            val contentDescription =
                if (state.value as Boolean) {
                    "隐藏密码"
                } else {
                    "显示密码"
                }
            // The tint is taken from the ColorScheme looked up through s1_2.a.
            z2_2.b(
                showPasswordVector,
                contentDescription,
                null,
                ((composer as Composer).k(s1_2.a) as ColorScheme).s,
                composer,
                0,
                4
            )
        }

        3 -> {
            val composer = composerArg as Composer
            if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                composer.R()
                return c0.a
            }
            val impl = composer
            impl.W(-1287050134)
            var rememberedValue = impl.M()
            if (rememberedValue == composerEmpty) {
                // Same once-built click lambda as kind 1, with e0 given 27 instead of 18.
                rememberedValue = e0(27, state)
                impl.i0(rememberedValue)
            }
            val onClick = rememberedValue as () -> Unit
            impl.r(false)
            // The content lambda wraps a new AppCheckResult of kind 2 over the same state object.
            // The icon drawn in this button therefore reads the value that the remembered click
            // lambda was built with.
            j3_2.e(
                onClick,
                null,
                false,
                null,
                null,
                q0.g_2.b(impl, -1780784110, AppCheckResult(2, state)),
                impl,
                196614,
                30
            )
        }

        4 -> {
            val composer = composerArg as Composer
            if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                composer.R()
                return c0.a
            }
            // state.value must be a String here. It is read on every pass, so the current text is
            // passed each time, even when the callback is reused.
            val value = state.value as String
            val impl = composer
            impl.W(-1925970953)
            // Unlike kinds 1 and 3, the callback is also rebuilt when impl.f(state) returns true,
            // not only when the slot is empty, so g3_2(8, state) is recreated in that case.
            val stateChanged = impl.f(state)
            var rememberedValue = impl.M()
            if (stateChanged || rememberedValue == composerEmpty) {
                rememberedValue = g3_2(8, state)
                impl.i0(rememberedValue)
            }
            val onValueChange = rememberedValue as (Any?) -> Any?
            impl.r(false)
            // The current text and the remembered callback go to n5.d_2.a together. The cast
            // before this call treats the g3_2 result as a one-argument function.
            n5.d_2.a(value, onValueChange, impl, 0)
        }

        5 -> {
            val composer = composerArg as Composer
            if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                composer.R()
                return c0.a
            }
            val impl = composer
            // The b flag of ProfileUiState picks the arm. When it is true, only g0_2.a at 48 is
            // drawn and none of the URL logic runs.
            if ((state.value as ProfileUiState).b) {
                impl.W(1909145113)
                g0_2.a(null, 48f, impl, 48)
                impl.r(false)
            } else {
                // This W is closed by the r(false) after the inner if/else. Each inner arm opens
                // and closes its own group with a distinct key, so the nesting stays balanced
                // whichever arm runs.
                impl.W(1909282071)
                val avatarUrl = (state.value as ProfileUiState).a?.f
                // A null a, a null f or an empty string all lead to the default icon. Only a
                // non-empty value is treated as an image address.
                if (avatarUrl != null && avatarUrl.length > 0) {
                    impl.W(1909427988)
                    val imageUrl =
                        if (avatarUrl.startsWith("http://") ||
                            avatarUrl.startsWith("https://")
                        ) {
                            avatarUrl
                        } else {
                            "https://jump.example$avatarUrl"
                        }
                    // The image is 48 and clipped with y.e_2.a, the same clip the fallback box
                    // uses, so both arms take the same shape and size.
                    t3.p_2.b(
                        imageUrl,
                        "Avatar",
                        androidx.compose.foundation.layout.c_2.l(Modifier.Companion, 48f).clip(y.e_2.a),
                        n1.n_2.b,
                        impl,
                        1572912
                    )
                    impl.r(false)
                } else {
                    impl.W(1910304854)
                    val modifierCompanion = Modifier.Companion
                    // The fallback reuses the 48 size and the clip of the image arm. The
                    // ColorScheme a value and g1_2.a are passed with it to
                    // androidx.compose.foundation.a_2.b.
                    val backgroundGradient =
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.l(modifierCompanion, 48f).clip(y.e_2.a),
                            (impl.k(s1_2.a) as ColorScheme).a,
                            g1_2.a
                        )
                    val center = u0.a_2.f
                    impl.W(733328855)
                    // t.m_2.c gets the center alignment and false. Its result is set on the node
                    // further down through r.O with p1.i_2.e.
                    val materialized = t.m_2.c(center, false, impl)
                    impl.W(-1323940314)
                    val compositeKeyHash = impl.P
                    val coroutineContext = impl.n()
                    val ComposeUiNode = p1.i_2.b
                    val descriptionResId = n1.b1_2.h(backgroundGradient)
                    impl.Z()
                    // The O flag chooses between m(ComposeUiNode) and l0(). The same choice is
                    // repeated before every node built in this file.
                    if (impl.O) {
                        impl.m(ComposeUiNode)
                    } else {
                        impl.l0()
                    }
                    r.O(impl, materialized, p1.i_2.e)
                    r.O(impl, coroutineContext, p1.i_2.d)
                    val SetCompositeKeyHash = p1.i_2.f
                    // The composite key hash is passed on only when O is set or the value from M()
                    // differs from P.
                    if (impl.O || impl.M() != compositeKeyHash) {
                        k5.e_2.t(compositeKeyHash, impl, compositeKeyHash, SetCompositeKeyHash)
                    }
                    // The modifier-derived function runs with a SkippableUpdater over this
                    // composer before the child icon is emitted.
                    descriptionResId.invoke(SkippableUpdater<Any?>(impl), impl, 0)
                    impl.W(2058660585)
                    val defaultAvatarImage = a.a_2.S()
                    val primary = b0_2.c
                    // The child icon is 24 inside the 48 box, tinted with b0_2.c.
                    z2_2.b(
                        defaultAvatarImage,
                        "Avatar",
                        androidx.compose.foundation.layout.c_2.l(modifierCompanion, 24f),
                        primary,
                        impl,
                        3504,
                        0
                    )
                    // The closing calls run innermost first: this one after the child icon, then
                    // r(false) for the default-icon arm, then the one for the outer else.
                    k5.e_2.y(impl, false, true, false, false)
                    impl.r(false)
                }
                impl.r(false)
            }
        }

        6 -> {
            val composer = composerArg as Composer
            if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                composer.R()
                return c0.a
            }
            val impl = composer
            if ((state.value as ProfileUiState).b) {
                impl.W(1911495316)
                // Kinds 6 to 10 share this shape. b true calls g0_2.b with a first Dp value that
                // differs per field (120, 40, 100, 60, 60), and false draws size-16 text in
                // n6.a_2.k.
                g0_2.b(null, androidx.compose.ui.unit.Dp(120f), 16f, 4f, impl, 3504, 1)
                impl.r(false)
            } else {
                impl.W(1911619626)
                // Order of preference: a non-empty e, then b even if b is empty, then 未设置 when the
                // profile or both fields are null. For example, e = "" and b = "abc" gives "abc",
                // while e = null and b = "" shows an empty string.
                val text: String =
                    (state.value as ProfileUiState).a
                        ?.e?.takeIf {
                            it.isNotEmpty()
                        }
                        ?: (state.value as ProfileUiState).a
                            ?.b
                        ?: "未设置"
                // t_2.Z(16) produces the font size passed to m8_2.b. The other arguments are the
                // same fixed values used by every text kind here.
                val fontSize = t_2.Z(16)
                m8_2.b(text, null, n6.a_2.k, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 3072, 0, 131058)
                impl.r(false)
            }
        }

        7 -> {
            val composer = composerArg as Composer
            if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                composer.R()
                return c0.a
            }
            val impl = composer
            if ((state.value as ProfileUiState).b) {
                impl.W(1912336501)
                g0_2.b(null, androidx.compose.ui.unit.Dp(40f), 16f, 4f, impl, 3504, 1)
                impl.r(false)
            } else {
                impl.W(1912461028)
                // 1 maps to 男 and 2 to 女, the same pairs the fallback radio column uses. Null, 0
                // or any other number shows 未设置.
                val text2 =
                    when ((state.value as ProfileUiState).a?.g) {
                        1 -> "男"
                        2 -> "女"
                        else -> "未设置"
                    }
                val fontSize = t_2.Z(16)
                m8_2.b(text2, null, n6.a_2.k, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 3072, 0, 131058)
                impl.r(false)
            }
        }

        8 -> {
            val composer = composerArg as Composer
            if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                composer.R()
                return c0.a
            }
            val impl = composer
            if ((state.value as ProfileUiState).b) {
                impl.W(1913485268)
                g0_2.b(null, androidx.compose.ui.unit.Dp(100f), 16f, 4f, impl, 3504, 1)
                impl.r(false)
            } else {
                impl.W(1913618568)
                // Only the non-null parts among l, m and n are kept and joined with single spaces,
                // so l = "X", m = null, n = "Y" gives "X Y". 未设置 appears when all three are null
                // or the single present part is empty. l = "" with n = "Y" gives " Y", with a
                // leading space.
                val text3 =
                    listOfNotNull(
                        (state.value as ProfileUiState).a?.l,
                        (state.value as ProfileUiState).a?.m,
                        (state.value as ProfileUiState).a?.n
                    )
                        .joinToString(" ")
                        .takeIf {
                            it.isNotEmpty()
                        }
                        ?: "未设置"
                val fontSize = t_2.Z(16)
                m8_2.b(text3, null, n6.a_2.k, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 3072, 0, 131058)
                impl.r(false)
            }
        }

        9 -> {
            val composer = composerArg as Composer
            if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                composer.R()
                return c0.a
            }
            val impl = composer
            if ((state.value as ProfileUiState).b) {
                impl.W(1914901813)
                g0_2.b(null, androidx.compose.ui.unit.Dp(60f), 16f, 4f, impl, 3504, 1)
                impl.r(false)
            } else {
                impl.W(1915022341)
                // If o is a floating value, toInt() drops the fraction toward zero, so 172.9 shows
                // 172cm. A null profile or a null o shows 未设置.
                val text4 =
                    (state.value as ProfileUiState).a
                        ?.o
                        ?.let {
                            "${it.toInt()}cm"
                        }
                        ?: "未设置"
                val fontSize = t_2.Z(16)
                m8_2.b(text4, null, n6.a_2.k, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 3072, 0, 131058)
                impl.r(false)
            }
        }

        10 -> {
            val composer = composerArg as Composer
            if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                composer.R()
                return c0.a
            }
            val impl = composer
            if ((state.value as ProfileUiState).b) {
                impl.W(1915651765)
                g0_2.b(null, androidx.compose.ui.unit.Dp(60f), 16f, 4f, impl, 3504, 1)
                impl.r(false)
            } else {
                impl.W(1915772293)
                // p is interpolated unchanged, so 65.5 shows 65.5kg, with no integer conversion as
                // in kind 9.
                val text5 =
                    (state.value as ProfileUiState).a
                        ?.p
                        ?.let {
                            "${it}kg"
                        }
                        ?: "未设置"
                val fontSize = t_2.Z(16)
                m8_2.b(text5, null, n6.a_2.k, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 3072, 0, 131058)
                impl.r(false)
            }
        }

        else -> {
            val composer = composerArg as Composer
            if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                composer.R()
                return c0.a
            }
            val impl = composer
            // Reached for every kind outside 0 to 10. It builds a column with two rows, each
            // holding a radio and a label, and state.value must be a Number.
            impl.W(-483455358)
            val modifierCompanion = Modifier.Companion
            val middle = t.i_2.c
            val center2 = u0.a_2.m
            // q_2.a gets t.i_2.c and u0.a_2.m to form the column's policy, which is set through
            // r.O with p1.i_2.e. The rows use s0_2.a instead.
            val measurePolicy = q_2.a(middle, center2, impl)
            impl.W(-1323940314)
            val columnKeyHash = impl.P
            val coroutineContext = impl.n()
            val ComposeUiNode = p1.i_2.b
            val descriptionResId = n1.b1_2.h(modifierCompanion)
            impl.Z()
            if (impl.O) {
                impl.m(ComposeUiNode)
            } else {
                impl.l0()
            }
            val setMeasurePolicy = p1.i_2.e
            r.O(impl, measurePolicy, setMeasurePolicy)
            val setLocalMap = p1.i_2.d
            r.O(impl, coroutineContext, setLocalMap)
            val SetCompositeKeyHash = p1.i_2.f
            if (impl.O || impl.M() != columnKeyHash) {
                k5.e_2.t(columnKeyHash, impl, columnKeyHash, SetCompositeKeyHash)
            }
            // This x call takes the modifier function and the key 2058660585 in one step, where
            // the kind 5 box ran those parts separately.
            k5.e_2.x(impl, descriptionResId, impl, 0, 2058660585)

            // Row for the first option
            val semanticsModifier = androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f)
            impl.W(-998836669)
            var rememberedValue = impl.M()
            // The row lambda (p5.h_2 with 13) and the radio lambda (14) are remembered in separate
            // slots. The row and its radio therefore get distinct instances, each built only once.
            if (rememberedValue == composerEmpty) {
                rememberedValue = p5.h_2(13, state)
                impl.i0(rememberedValue)
            }
            val onRowClick = rememberedValue as () -> Unit
            impl.r(false)
            // The row lambda goes into a_2.f with false and 7, then b_2.j applies 0 and 12 with 1.
            // The second row repeats these values, so both rows get the same arguments.
            val clickableRow = androidx.compose.foundation.a_2.f(semanticsModifier, false, onRowClick, 7)
            val verticalPadding = 12f
            val rowModifier = androidx.compose.foundation.layout.b_2.j(clickableRow, 0.0f, verticalPadding, 1)
            impl.W(693286680)
            val middle2 = t.i_2.a
            val empty = u0.a_2.k
            val material3ThemeValues = s0_2.a(middle2, empty, impl)
            impl.W(-1323940314)
            val rowKeyHash = impl.P
            val coroutineContext2 = impl.n()
            val surface2 = n1.b1_2.h(rowModifier)
            impl.Z()
            if (impl.O) {
                impl.m(ComposeUiNode)
            } else {
                impl.l0()
            }
            r.O(impl, material3ThemeValues, setMeasurePolicy)
            r.O(impl, coroutineContext2, setLocalMap)
            if (impl.O || impl.M() != rowKeyHash) {
                k5.e_2.t(rowKeyHash, impl, rowKeyHash, SetCompositeKeyHash)
            }
            k5.e_2.x(impl, surface2, impl, 0, 2058660585)
            // Selection is a plain comparison: 1 checks this row, 2 checks the second, and any
            // other number, such as 0, leaves both unchecked.
            val firstSelected = (state.value as Number).toInt() == 1
            impl.W(-307271966)
            var radioValue = impl.M()
            if (radioValue == composerEmpty) {
                radioValue = p5.h_2(14, state)
                impl.i0(radioValue)
            }
            val onRadioClick = radioValue as () -> Unit
            impl.r(false)
            i5_2.a(firstSelected, onRadioClick, null, false, null, null, impl, 48)
            val spacing = 8f
            // The 8 spacer sits between the radio and its label. The same value is reused in the
            // second row.
            t_2.z(impl, androidx.compose.foundation.layout.c_2.o(modifierCompanion, spacing))
            val fontSize = t_2.Z(16)
            val textColor = n6.a_2.k
            // The label 男 pairs with the value 1, matching the mapping in kind 7.
            m8_2.b("男", null, textColor, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 3078, 0, 131058)
            k5.e_2.y(impl, false, true, false, false)

            // Row for the second option
            val semanticsModifier2 = androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f)
            // The second row repeats the first with distinct group keys and p5.h_2 codes 15 and
            // 16, so its lambdas are kept apart from the first row's.
            impl.W(-998812701)
            var rememberedValue2 = impl.M()
            if (rememberedValue2 == composerEmpty) {
                rememberedValue2 = p5.h_2(15, state)
                impl.i0(rememberedValue2)
            }
            val onRowClick2 = rememberedValue2 as () -> Unit
            impl.r(false)
            val rowModifier2 =
                androidx.compose.foundation.layout.b_2.j(
                    androidx.compose.foundation.a_2.f(semanticsModifier2, false, onRowClick2, 7),
                    0.0f,
                    verticalPadding,
                    1
                )
            impl.W(693286680)
            val rowPolicy2 = s0_2.a(middle2, empty, impl)
            impl.W(-1323940314)
            val rowKeyHash2 = impl.P
            val coroutineContext3 = impl.n()
            val surface3 = n1.b1_2.h(rowModifier2)
            impl.Z()
            if (impl.O) {
                impl.m(ComposeUiNode)
            } else {
                impl.l0()
            }
            r.O(impl, rowPolicy2, setMeasurePolicy)
            r.O(impl, coroutineContext3, setLocalMap)
            if (impl.O || impl.M() != rowKeyHash2) {
                k5.e_2.t(rowKeyHash2, impl, rowKeyHash2, SetCompositeKeyHash)
            }
            k5.e_2.x(impl, surface3, impl, 0, 2058660585)
            // This test and the first row's are mutually exclusive, so at most one radio is
            // selected at a time.
            val secondSelected = (state.value as Number).toInt() == 2
            impl.W(-307247998)
            var radioValue2 = impl.M()
            if (radioValue2 == composerEmpty) {
                radioValue2 = p5.h_2(16, state)
                impl.i0(radioValue2)
            }
            val onRadioClick2 = radioValue2 as () -> Unit
            impl.r(false)
            i5_2.a(secondSelected, onRadioClick2, null, false, null, null, impl, 48)
            t_2.z(impl, androidx.compose.foundation.layout.c_2.o(modifierCompanion, spacing))
            // t_2.Z(16) is computed again here rather than reusing fontSize; the text color is
            // shared with the first row.
            m8_2.b("女", null, textColor, t_2.Z(16), null, 0L, null, 0L, 0, false, 0, 0, null, impl, 3078, 0, 131058)
            k5.e_2.y(impl, false, true, false, false)
            // The first of these two calls follows the second row's content, like the one after
            // the first row. The second matches the column begun at the top of this branch.
            k5.e_2.y(impl, false, true, false, false)
        }
        }
        // Every branch that does not return early ends here, and the early returns give the same
        // c0.a.
        return c0.a
    }
}
