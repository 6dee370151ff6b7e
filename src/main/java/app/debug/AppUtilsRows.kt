package app.debug

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import bridge.call

/** The settings rows of AppUtils.kt under the holder name the account page calls them by. */
object AppUtils {
    @Composable
    fun MenuItem(title: String, subtitle: String, showArrow: Boolean, enabled: Boolean, onClick: () -> Unit) =
        app.debug.MenuItem(title, subtitle, showArrow, enabled, onClick)

    /** A row that opens [title]'s page, with [value] beside its arrow. */
    @Composable
    fun NavigationItem(title: String, value: String?, enabled: Boolean, onClick: () -> Unit) =
        InfoCard(title, value, enabled, onClick)

    /** [MenuItem] called with the Composer, as its restart lambda (ShareDialogContent) calls it. */
    @JvmStatic
    fun optionRow(title: String, subtitle: String, showArrow: Boolean, enabled: Boolean, onClick: () -> Unit,
                  composer: Composer, changed: Int) =
        composer.call { app.debug.MenuItem(title, subtitle, showArrow, enabled, onClick) }
}
