// Bridge: R8's field view of app.theme.AppPalette as the decompiled Java reads it, each colour as
// the raw packed long of androidx.compose.ui.graphics.Color (Java cannot see Color properties).
package n6

import androidx.compose.ui.graphics.Color
import app.theme.AppPalette as Palette

object AppPalette {
    @JvmField val accent = Palette.accent.packed
    @JvmField val muted = Palette.muted.packed
    @JvmField val subtle = Palette.subtle.packed
    @JvmField val foreground = Palette.foreground.packed
    @JvmField val iconTint = Palette.iconTint.packed
    @JvmField val exitIconTint = Palette.exitIconTint.packed
    @JvmField val PASSWORD_COLOR = Palette.PASSWORD_COLOR.packed
    @JvmField val DEVICE_COLOR = Palette.DEVICE_COLOR.packed

    private val Color.packed: Long get() = value.toLong()
}

/** R8's field view of app.theme.AppPalette as decompiled Kotlin reads it: an accent tint and the value text colour. */
object a_2 {
    val a = Palette.primary
    val k = Palette.textSecondary
}
