/*
 * Supplies composable content chosen by an integer kind. Kind 0 draws a snackbar whose colors and
 * text come from a prefix on its message, kinds 1 to 3 draw a fixed text label through m8_2.b, and
 * kinds 4 and 5 draw nothing. Every branch first casts value to the type its kind expects. It then
 * tests bits of changed and calls R() instead of drawing when the masked bits match and E()
 * returns true. The companion object holds one shared instance per kind.
 */
package app.ui3

import app.theme.AppColors
import androidx.compose.material3.SnackbarData
import app.material.m8_2
import androidx.compose.material3.ColorScheme
import app.material.s1_2
import app.material.u6_2
import app.material.a
import app.material.u
import app.material.v
import app.material.y
import app.material.z
import a1.a
import i0.*
import androidx.compose.runtime.Composer

/**
 * kind picks the branch in invoke, and any value above 5 falls into the same else branch as 5.
 */
internal class ActionContent(
    private val kind: Int,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(
        value: Any?,
        composer: Composer,
        changed: Int,
    ) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if a kind-0 instance receives anything other
                // than SnackbarData.
                val data = value as SnackbarData
                var dirty = changed
                // When bits 2 and 4 of changed are both clear, dirty gains 4 or 2 from f(data).
                // For example, changed 16 with f false gives dirty 18, which passes the test
                // below; with f true dirty is 20, and 20 and 19 is 16, so the snackbar is drawn.
                if (changed and 6 == 0) {
                    dirty = dirty or if ((composer as Composer).f(data)) 4 else 2
                }
                if (dirty and 19 == 18 && (composer as Composer).E()) {
                    (composer as Composer).R()
                } else {
                    // The prefixes are tested in this order and only the first match is removed,
                    // once, so "INFO::ERROR::x" shows "ERROR::x" with the info colors.
                    val message = data.a().a()
                    // The message prefix selects the colors; the prefix itself is not shown.
                    val parts =
                        if (message.startsWith("INFO::")) {
                            val impl = composer as Composer
                            // Each branch opens with W and its own key and closes with r(false).
                            // INFO and SUCCESS close at once because their colors come from
                            // AppColors and need no k lookup.
                            impl.W(-169335069)
                            impl.r(false)
                            Triple(
                                a1.b0_2(AppColors.infoBackground),
                                a1.b0_2(AppColors.infoContent),
                                message.removePrefix("INFO::"),
                            )
                        } else if (message.startsWith("ERROR::")) {
                            val impl = composer as Composer
                            impl.W(-169325486)
                            // Error colors are fields y and z of the looked-up ColorScheme. Both lookups
                            // happen before r(false).
                            val colorSchemeLocal = s1_2.a
                            val background = a1.b0_2((impl.k(colorSchemeLocal) as ColorScheme).y)
                            val content = a1.b0_2((impl.k(colorSchemeLocal) as ColorScheme).z)
                            val result = Triple(background, content, message.removePrefix("ERROR::"))
                            impl.r(false)
                            result
                        } else if (message.startsWith("SUCCESS::")) {
                            val impl = composer as Composer
                            impl.W(-169314423)
                            impl.r(false)
                            Triple(
                                a1.b0_2(AppColors.successBackground),
                                a1.b0_2(AppColors.successContent),
                                message.removePrefix("SUCCESS::"),
                            )
                        } else {
                            // Any message without one of the three prefixes ends here and keeps
                            // its full text.
                            val impl = composer as Composer
                            impl.W(-169305478)
                            val colorSchemeLocal = s1_2.a
                            // The fallback uses fields u and v of the same ColorScheme.
                            val background = a1.b0_2((impl.k(colorSchemeLocal) as ColorScheme).u)
                            val content = a1.b0_2((impl.k(colorSchemeLocal) as ColorScheme).v)
                            val result = Triple(background, content, message)
                            impl.r(false)
                            result
                        }
                    // parts.third is the text with its prefix removed, so the snackbar shows
                    // SnackbarWrapper's message without it. Both colors are unwrapped through .a.
                    u6_2.b(
                        SnackbarWrapper(data, parts.third),
                        null,
                        null,
                        parts.first.a,
                        parts.second.a,
                        0L,
                        0L,
                        0L,
                        composer,
                        0,
                        462,
                    )
                }
            }
            1 -> {
                // Kinds 1 to 5 read nothing from value, but the cast still throws if it is not a
                // t.t0_2.
                value as t.t0_2
                // changed 16 passes this test while 17 or 0 does not, and only then, with E()
                // true, is R() called in place of the label.
                if (changed and 17 == 16 && (composer as Composer).E()) {
                    (composer as Composer).R()
                } else {
                    // Only this label passes c2.q_2.j, and its flag arguments 196614 and 131038
                    // differ from the 6 and 131070 used by kinds 2 and 3.
                    m8_2.b(
                        "挑战",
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
                        composer,
                        196614,
                        0,
                        131038,
                    )
                }
            }
            2 -> {
                value as t.t0_2
                if (changed and 17 == 16 && (composer as Composer).E()) {
                    (composer as Composer).R()
                } else {
                    m8_2.b(
                        "取消",
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        6,
                        0,
                        131070,
                    )
                }
            }
            3 -> {
                value as t.t0_2
                if (changed and 17 == 16 && (composer as Composer).E()) {
                    (composer as Composer).R()
                } else {
                    m8_2.b(
                        "确定",
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        6,
                        0,
                        131070,
                    )
                }
            }
            // Kind 4 and the else branch run identical code, so emptyContent and spacerContent
            // behave the same.
            4 -> {
                value as t.t0_2
                if (changed and 17 == 16 && (composer as Composer).E()) {
                    (composer as Composer).R()
                }
            }
            else -> {
                value as t.t0_2
                if (changed and 17 == 16 && (composer as Composer).E()) {
                    (composer as Composer).R()
                }
            }
        }
    }
    companion object {
        @JvmField val messageItem = ActionContent(0)
        @JvmField val challengeButton = ActionContent(1)
        @JvmField val cancelButton = ActionContent(2)
        @JvmField val confirmButton = ActionContent(3)
        @JvmField val emptyContent = ActionContent(4)
        @JvmField val spacerContent = ActionContent(5)
    }
}
