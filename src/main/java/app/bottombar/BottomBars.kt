/*
 * Offers the bottom navigation bar in two forms: a plain composable, and an overload that takes an
 * explicit Composer and change flags. The second casts the handler and calls the first.
 */
package app.bottombar

import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.article.ScreenLambda2
import bridge.call

/** 主页底部导航栏：[route] 为当前标签，点击标签以其路由调用 [onSelect]。 */
object BottomBars {

    @Composable
    @JvmStatic
    fun bottomBar(route: String, onSelect: (String) -> Unit) {
        NavigationBar {
            // The items come from ScreenLambda2 kind 4, which is given the handler and the current
            // route and invoked in the bar's row scope.
            ScreenLambda2(4, onSelect, route).invoke(this)
        }
    }

    /**
     * On the JVM the composable above also takes a Composer and an Int, so this overload needs a
     * name of its own.
     */
    @JvmStatic
    @JvmName("bottomBarWithComposer")
    fun bottomBar(route: String, onSelect: Function1<*, *>, composer: Composer, changed: Int) =
        @Suppress("UNCHECKED_CAST")
        composer.call { bottomBar(route, onSelect as (String) -> Unit) }
}
