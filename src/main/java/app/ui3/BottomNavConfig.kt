/*
 * Defines the home screen's bottom navigation as a fixed list of items, each with a route key, a
 * label and a filled and an outlined icon. It also holds a centred placeholder page that demo-only
 * features show with a back button.
 */
package app.ui3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Explore
import androidx.compose.material.icons.filled.FitnessCenter
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.outlined.EmojiEvents
import androidx.compose.material.icons.outlined.Explore
import androidx.compose.material.icons.outlined.FitnessCenter
import androidx.compose.material.icons.outlined.Person
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppPalette

/** 主页底部导航：训练、竞赛、发现、我的，居中留一个空位。 */
object BottomNavConfig {
    /**
     * Index 2, "placeholder", has an empty label and reuses the training icons to keep the middle
     * slot free. Code that walks this list still meets it as an ordinary item, so it must be
     * skipped or handled wherever items become pages or labels.
     */
    val bottomNavItems: List<BottomNavItem> = listOf(
        BottomNavItem("training", "训练", Icons.Filled.FitnessCenter, Icons.Outlined.FitnessCenter),
        BottomNavItem("competition", "竞赛", Icons.Filled.EmojiEvents, Icons.Outlined.EmojiEvents),
        BottomNavItem("placeholder", "", Icons.Filled.FitnessCenter, Icons.Outlined.FitnessCenter),
        BottomNavItem("discover", "发现", Icons.Filled.Explore, Icons.Outlined.Explore),
        BottomNavItem("profile", "我的", Icons.Filled.Person, Icons.Outlined.Person),
    )

    /** A page that is only a demo: says so, and [onClick] (返回) leaves it. */
    @Composable
    fun demoHint(onClick: () -> Unit) {
        // The column fills the page and centres the message and button on both axes. The only way
        // out is the button's onClick, so leaving the page depends entirely on the caller's
        // lambda.
        Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
            Text("功能演示中，敬请期待", color = AppPalette.textSecondary)
            TextButton(onClick = onClick) { Text("返回") }
        }
    }
}
