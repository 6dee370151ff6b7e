/*
 * Wraps three function-object parts of the main screen in plain composables: the current tab's
 * content, and a bottom item's icon and label. Each one builds its object and invokes it at once
 * with the current composer.
 */
package app.article

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.detail.WorkoutUiLambda
import app.galdelin.TspItemColumnContent
import androidx.navigation.NavHostController
import app.register.ScreenContent
import app.ui3.BottomNavItem

/** 主页当前标签 [tab] 的内容（app.register.ScreenContent 的标签体）。 */
@Composable
fun MainTabContent(tab: String, navigator: NavHostController) {
    // The state is remembered once, and the next line overwrites it on every recomposition.
    val tabState = remember { mutableStateOf(tab) }
    // ScreenContent keeps the same State object while its value follows the newest tab.
    tabState.value = tab
    ScreenContent(8, navigator, tabState).invoke(currentComposer, 0)
}

/** 底部导航项的图标，选中与否各有其图标。 */
@Composable
fun BottomNavIcon(item: BottomNavItem, selected: Boolean) {
    TspItemColumnContent(item, selected).InvokeComposable(currentComposer, 0)
}

/** 底部导航项的文字 ([WorkoutUiLambda] 4)。 */
@Composable
fun BottomNavLabel(item: BottomNavItem) {
    WorkoutUiLambda(4, item)()
}
