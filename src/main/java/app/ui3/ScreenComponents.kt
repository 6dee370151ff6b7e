/*
 * Provides the screens' shared top bar, a centre-aligned Material 3 app bar, once as an ordinary
 * composable and twice as entry points that take the Composer and a default mask explicitly. The
 * explicit form turns each set mask bit back into that parameter's default before calling the
 * composable. NavigationItem forwards to the explicit form unchanged.
 */
package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.article.ArticleComposables
import app.theme.AppPalette
import bridge.Lambdas
import bridge.call
import bridge.isDefault

/**
 * 页面公用部件：带返回按钮的标题栏
 */
object ScreenComponents {

    /** The screens' top bar: the back button, the title in the middle and the optional actions. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TopAppBar(
        onBack: () -> Unit,
        title: String,
        modifier: Modifier = Modifier,
        showBack: Boolean = true,
        actions: @Composable RowScope.() -> Unit = {},
    ) {
        // With showBack false the navigation slot is left empty and onBack is never called. The
        // title is fixed at 17 sp medium weight, and the bar uses the palette's header background.
        CenterAlignedTopAppBar(
            title = { Text(title, color = AppPalette.titleText, fontSize = 17.sp, fontWeight = FontWeight.Medium) },
            modifier = modifier,
            navigationIcon = {
                if (showBack) IconButton(onClick = onBack, content = Lambdas.`as`(ArticleComposables.backButtonContent))
            },
            actions = actions,
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = AppPalette.headerBackground),
        )
    }

    /** [TopAppBar] called with the Composer and its `$default` mask. */
    @JvmStatic
    fun TopAppBar(onBack: () -> Unit, title: String, modifier: Modifier?, showBack: Boolean, actions: Any?,
                  composer: Composer, changed: Int, default: Int) = composer.call {
        // Mask positions 2, 3 and 4 stand for modifier, showBack and actions. When a bit is set,
        // the passed value is ignored: showBack becomes true and actions an empty lambda. A null
        // modifier or null actions is treated the same as the default. onBack and title have no
        // defaults, so no bit is checked for them.
        TopAppBar(
            onBack,
            title,
            if (default.isDefault(2)) Modifier else modifier ?: Modifier,
            default.isDefault(3) || showBack,
            if (default.isDefault(4) || actions == null) ({}) else Lambdas.`as`(actions),
        )
    }

    /** The same top bar, under the name the screens' title lambdas call it by. */
    @JvmStatic
    fun NavigationItem(onBack: () -> Unit, title: String, modifier: Modifier?, showBack: Boolean, actions: Any?,
                       composer: Composer, changed: Int, default: Int) =
        TopAppBar(onBack, title, modifier, showBack, actions, composer, changed, default)
}
