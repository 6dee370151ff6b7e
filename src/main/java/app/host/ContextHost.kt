/*
 * Shows the main page as a Scaffold. Its bottom bar switches the selected tab, its centred
 * circular floating button calls onStartJump, and its body is ScreenLambda2 kind 8 drawn for the
 * selected tab with the Scaffold's padding. The selected tab survives recreation. Another page can
 * pick a tab by writing "tab" into the saved state of the "main" back stack entry, and Show
 * applies that value and then clears it.
 */
package app.host

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FabPosition
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.article.ScreenLambda2
import app.bottombar.BottomBars
import app.ui3.ComposableHolder
import bridge.Lambdas
import bridge.call

/**
 * 主页（路由 main）：底部导航在训练、竞赛、发现、我的四个标签间切换（默认训练），导航栏中间的
 * 「开始跳绳」按钮调用 [onStartJump]。
 */
object ContextHost {

    /**
     * Show needs "main" on the back stack, because getBackStackEntry throws when no entry has that
     * route.
     */
    @Composable
    fun Show(modifier: Modifier, controller: NavHostController, onStartJump: () -> Unit) {
        // The page starts on "training", and rememberSaveable keeps the chosen tab through
        // configuration changes.
        val selectedTab = rememberSaveable { mutableStateOf("training") }
        // A tab asked for from another page (the profile's 查看排行榜) through the entry's saved state.
        val tabs = controller.getBackStackEntry("main").savedStateHandle
        val asked = tabs.getStateFlow<String?>("tab", null).collectAsState()
        // Resetting "tab" to null after applying it makes the effect run again with null, which
        // does nothing. A later request for the same tab then changes the key again and is applied
        // instead of being skipped.
        LaunchedEffect(asked.value) { asked.value?.let { selectedTab.value = it; tabs["tab"] = null } }
        Scaffold(
            modifier = modifier,
            bottomBar = { BottomBars.bottomBar(selectedTab.value) { selectedTab.value = it } },
            floatingActionButton = {
                FloatingActionButton(
                    onClick = onStartJump,
                    shape = CircleShape,
                    content = Lambdas.`as`<@Composable () -> Unit>(ComposableHolder.secondaryLambda),
                )
            },
            floatingActionButtonPosition = FabPosition.Center,
        ) { padding ->
            ScreenLambda2(8, selectedTab, controller).invoke(padding)
        }
    }

    /** [Show] called with the Composer; a null modifier is the default. */
    @JvmStatic
    @JvmName("showWithComposer")
    fun Show(modifier: Modifier?, controller: NavHostController, onStartJump: () -> Unit, composer: Composer, changed: Int) =
        composer.call { Show(modifier ?: Modifier, controller, onStartJump) }
}
