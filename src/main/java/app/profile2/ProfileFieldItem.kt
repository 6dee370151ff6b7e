/*
 * Renders one of four rows chosen by kind, and every branch makes the same t_2.v call with a fixed
 * string, a click action and a content lambda. The click action is a ResetStateAction built over
 * valueSource, and the content is a ProfileComposable over onValueChange wrapped by g_2.b, so the
 * two states are never combined inside this class. A new action is created only when composer.M()
 * yields k_2.b; any other value it yields is cast and used as the click action.
 */
package app.profile2

import app.competition2.ResetStateAction
import app.profile.ProfileComposable
import i0.*
import androidx.compose.runtime.MutableState
import i0.k_2
import androidx.compose.runtime.Composer
import io.ktor.util.t_2
import q0.g_2

/**
 * kind picks the branch. invoke takes the Composer from arg2 and the flags from arg3, and the
 * casts throw if either argument has another type.
 */
class ProfileFieldItem(val valueSource: MutableState<Any?>, val onValueChange: MutableState<Any?>, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (this.kind) {
        0 -> {
            val content = this.valueSource
            val item = this.onValueChange
            val composer = arg2 as Composer
            // Mask 17 keeps bits 16 and 1. Flags of 16 give 16, so if composer.E() is also true
            // the branch calls composer.R() and returns without building the row. Flags of 17 or 0
            // always go on to build it.
            if ((((arg3 as Number).toInt() and 17) == 16) && composer.E()) {
                composer.R()
                return Unit
            }
            composer.W(23805564)
            var v = composer.M()
            // The cast on the next line assumes that whatever composer.M() returned is a () ->
            // Unit. Only when it returned k_2.b is a fresh ResetStateAction with tag 8 over
            // valueSource created and passed to composer.i0.
            if (v === k_2.b) { v = ResetStateAction(8, content); composer.i0(v) }
            val onClick = v as () -> Unit
            composer.r(false)
            t_2.v(
                "\u6635\u79f0",
                onClick,
                true,
                g_2.b(composer, 1959683399, ProfileComposable(6, item)),
                composer,
                3510,
                0
            )
            return Unit
        }
        1 -> {
            val content = this.valueSource
            val item = this.onValueChange
            val composer = arg2 as Composer
            if ((((arg3 as Number).toInt() and 17) == 16) && composer.E()) {
                composer.R()
                return Unit
            }
            composer.W(23832762)
            var v = composer.M()
            if (v === k_2.b) { v = ResetStateAction(9, content); composer.i0(v) }
            val onClick = v as () -> Unit
            composer.r(false)
            t_2.v(
                "\u6027\u522b",
                onClick,
                true,
                g_2.b(composer, 1991320521, ProfileComposable(7, item)),
                composer,
                3510,
                0
            )
            return Unit
        }
        2 -> {
            val content = this.valueSource
            val item = this.onValueChange
            val composer = arg2 as Composer
            if ((((arg3 as Number).toInt() and 17) == 16) && composer.E()) {
                composer.R()
                return Unit
            }
            composer.W(23915514)
            var v = composer.M()
            if (v === k_2.b) { v = ResetStateAction(10, content); composer.i0(v) }
            val onClick = v as () -> Unit
            composer.r(false)
            t_2.v(
                "\u8eab\u9ad8",
                onClick,
                true,
                g_2.b(composer, 2054594765, ProfileComposable(9, item)),
                composer,
                3510,
                0
            )
            return Unit
        }
        else -> {
            val content = this.valueSource
            val item = this.onValueChange
            val composer = arg2 as Composer
            if ((((arg3 as Number).toInt() and 17) == 16) && composer.E()) {
                composer.R()
                return Unit
            }
            composer.W(23939706)
            var v = composer.M()
            if (v === k_2.b) { v = ResetStateAction(11, content); composer.i0(v) }
            val onClick = v as () -> Unit
            composer.r(false)
            t_2.v(
                "\u4f53\u91cd",
                onClick,
                true,
                g_2.b(composer, 1615461720, ProfileComposable(10, item)),
                composer,
                3510,
                0
            )
            return Unit
        }
        }
    }
}
