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

/** 主页底部导航：训练、竞赛、发现、我的，居中留一个空位。 */
object BottomNavConfig {
    val bottomNavItems: List<BottomNavItem> = listOf(
        BottomNavItem("training", "训练", Icons.Filled.FitnessCenter, Icons.Outlined.FitnessCenter),
        BottomNavItem("competition", "竞赛", Icons.Filled.EmojiEvents, Icons.Outlined.EmojiEvents),
        BottomNavItem("placeholder", "", Icons.Filled.FitnessCenter, Icons.Outlined.FitnessCenter),
        BottomNavItem("discover", "发现", Icons.Filled.Explore, Icons.Outlined.Explore),
        BottomNavItem("profile", "我的", Icons.Filled.Person, Icons.Outlined.Person),
    )
}
