/*
 * Draws an integer count as a text label inside a Jetpack Compose composition. It is a
 * three-argument function object that the caller invokes with the Composer as its second argument
 * and the changed-flags integer as its third; the first argument is ignored. On each call it does
 * one of two things. If the flags and the composer allow it, it skips the whole group. Otherwise
 * it turns count into its decimal string and passes that, AppPalette.buttonText, the value from
 * t_2.Z(14) and the composer to g0.m8_2.b. The variant field picks a branch, but both branches run
 * the same steps.
 */
package app.galdelin

import androidx.compose.runtime.Composer
import app.theme.AppPalette

class CountLabel(
    val count: Int,
    val variant: Int
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Skip recomposition when nothing changed.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    // Trace of the skip test: changed = 16 masks to 16, so a skipping composer
                    // skips. changed = 17 masks to 17 and changed = 0 masks to 0, so in both cases
                    // the label is drawn.
                    composer.skipToGroupEnd()
                } else {
                    // The count is converted with plain toString: 42 becomes "42" and -7 becomes
                    // "-7", with no padding or digit grouping.
                    val countText = count.toString()
                    val fontSize = io.ktor.util.t_2.Z(14)
                    g0.m8_2.b(
                        countText,
                        null,
                        AppPalette.buttonText,
                        fontSize,
                        c2.q_2.k,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        200064,
                        0,
                        131026
                    )
                }
                return Unit
            }
            else -> {
                // This branch repeats variant 0 step for step, so any variant value other than 0
                // gives the same label.
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val countText = count.toString()
                    val fontSize = io.ktor.util.t_2.Z(14)
                    g0.m8_2.b(
                        countText,
                        null,
                        AppPalette.buttonText,
                        fontSize,
                        c2.q_2.k,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        200064,
                        0,
                        131026
                    )
                }
                return Unit
            }
        }
    }
}
