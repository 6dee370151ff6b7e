// Bridge: an R8-merged static holder (members from several libraries and the app, despite its
// package name), each member handing on to the real API or app function it stands for.
package io.ktor.utils.io

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import bridge.call
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.runtime.Composer
import androidx.compose.foundation.Canvas
import androidx.compose.ui.Modifier

object d0 {
    /** LazyColumn(modifier, contentPadding, verticalArrangement, content). */
    @Composable
    @JvmStatic
    fun k(modifier: Modifier, contentPadding: PaddingValues, arrangement: Arrangement.Vertical, content: (LazyListScope) -> Unit) =
        LazyColumn(modifier, contentPadding = contentPadding, verticalArrangement = arrangement, content = content)

    /** LazyColumn(content) called with the Composer, every other parameter left at its default. */
    @JvmStatic
    fun k(modifier: Modifier?, state: Any?, contentPadding: Any?, verticalArrangement: Any?, horizontalAlignment: Any?,
          flingBehavior: Any?, reverseLayout: Boolean, content: Function1<*, *>, composer: Composer, changed: Int, default: Int) =
        @Suppress("UNCHECKED_CAST") composer.call { LazyColumn(content = content as LazyListScope.() -> Unit) }
    /** Canvas(modifier, onDraw). */
    @JvmStatic fun f(modifier: Modifier, onDraw: Function1<*, *>, composer: Composer, changed: Int) =
        @Suppress("UNCHECKED_CAST") composer.call { Canvas(modifier, onDraw as DrawScope.() -> Unit) }

    // The main page's tab bodies (app.register.ScreenContent tag 8), called with the Composer.

    /** 发现标签：排行榜与精选（app.ranking.RankingScreen, which navigates nowhere with its controller). */
    @JvmStatic fun i(changed: Int, composer: Composer) =
        composer.call { app.ranking.RankingScreen(androidx.navigation.compose.rememberNavController()) }

    /**
     * 我的标签（[app.profile.ProfileScreen]）：[first] 与 [second] 为其登录与排行榜入口（app.competition2.NavigationAction
     * 1、2）；其余入口经同一导航控制器按路由名打开（app.navigation.NavCallback）。
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun q(first: Function0<*>, second: Function0<*>, composer: Composer, changed: Int) = composer.call {
        app.profile.ProfileScreen(first as () -> Unit, second as () -> Unit,
            app.navigation.NavCallback((first as app.competition2.NavigationAction).navigator, 0))
    }

    /** 训练标签（app.stats.TrainingScreen），[navigator] 为主导航。 */
    @JvmStatic fun r(navigator: androidx.navigation.NavHostController, changed: Int, composer: Composer) =
        composer.call { app.stats.TrainingScreen(navigator) }
    /** The app update dialog ([app.update.AppUpdateDialog]). */
    @JvmStatic fun c(viewModel: app.update.AppUpdateViewModel, composer: Composer, changed: Int) =
        composer.call { app.update.AppUpdateDialog(viewModel) }

    /** The app update ViewModel's lifecycle hook ([app.update.AppUpdateLifecycle]). */
    @JvmStatic fun d(viewModel: app.update.AppUpdateViewModel, composer: Composer, changed: Int) =
        composer.call { app.update.AppUpdateLifecycle(viewModel) }

    /** The app's snackbar host: [hostState]'s messages drawn by [app.ui3.ActionContent] ([app.ui3.ToastHolder]; the kind prefix picks the colours). */
    @JvmStatic fun a(hostState: androidx.compose.material3.SnackbarHostState, composer: Composer, changed: Int) = composer.call {
        androidx.compose.material3.SnackbarHost(hostState,
            snackbar = bridge.Lambdas.`as`<@Composable (androidx.compose.material3.SnackbarData) -> Unit>(app.ui3.ToastHolder.dialogLambda))
    }
}
