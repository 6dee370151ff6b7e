/*
 * Renders a two-tab ranking screen with Jetpack Compose from a fixed in-memory leaderboard.
 * RankingScreen owns the selected tab and a snackbar host. The first tab runs through
 * RankingContent and PageFrame to one RankingRow per entry, each showing rank, an optional medal,
 * an avatar, a masked name and a score. Tapping the list card calls a callback that shows a
 * snackbar, and the second tab's button switches back to the first tab. maskPhoneNumber is shared
 * by the rows and drawAvatar, so the displayed name and avatar letter both hide 11-digit numbers.
 */
@file:JvmName("RankingPanels")

package app.ranking

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.training.i_2
import io.ktor.utils.io.b0_2
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch
import app.theme.AppPalette

// 预设的排行榜用户列表
val leaderboard: List<RankUser> = listOf(
    RankUser("林风@夜行客13800000001", "32.94w", true),
    RankUser("陈语桐", "29.98w", true),
    RankUser("周明远13800000002", "27.87w", false),
    RankUser("九号", "24.97w", false),
    RankUser("苏沐", "23.73w", false),
    RankUser("云海听涛", "23.58w", false),
    RankUser("静水流深", "23.24w", false)
)

// 头像背景色
val palette: List<Color> = listOf(
    Color(0xFFE3F2FD),
    Color(0xFFE8F5E9),
    Color(0xFFFFF3E0),
    Color(0xFFF3E5F5),
    Color(0xFFE0F7FA),
    Color(0xFFFCE4EC)
)

/**
 * Background and border pairs for the three medal tiers; RankMedal picks one pair by rank and adds
 * its own icon colour.
 */
val goldBackground = Color(0xFFFFF8E1)

val goldBorder = Color(0xFFFFECB3)

val silverBackground = Color(0xFFF5F7F8)

val silverBorder = Color(0xFFCFD8DC)

val bronzeBackground = Color(0xFFFBE9E7)

val bronzeBorder = Color(0xFFFFCCBC)

@Composable
fun drawAvatar(displayName: String, size: Dp) {
    // 只保留字母和数字，用于计算背景色
    val cleanName = displayName.filter { it.isLetterOrDigit() }
    // If the name has no letters or digits, the whole raw name is hashed instead, so an all-symbol
    // name still gets a stable colour.
    val initialChar = cleanName.ifEmpty { displayName }

    // 根据提取的字符计算背景色索引
    val colorIndex = initialChar.hashCode().ushr(1) % palette.size
    // The colour comes from the unmasked name, while the letter below comes from the masked one,
    // so two users whose names mask the same can still differ in colour.
    val bgColor = palette[colorIndex]

    // 头像容器
    Box(
        modifier = Modifier
            .size(size)
            .clip(CircleShape)
            .background(bgColor)
            .border(1.dp, AppPalette.outline, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // 取脱敏后名字中第一个非空白、非 * 的字符
        val firstChar = maskPhoneNumber(displayName).firstOrNull { !it.isWhitespace() && it != '*' }
        // A name that is only an 11-digit number starting with 1 masks to "****", leaves no usable
        // character, and shows "?".
        val firstLetter = (firstChar ?: '?').uppercaseChar().toString()

        // The font scales with the avatar: a 32.dp avatar gets 0.35 × 32 = 11.2.sp.
        Text(
            text = firstLetter,
            color = AppPalette.textPrimary,
            fontSize = (0.35f * size.value).sp,
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
fun RankingScreen(navController: NavHostController) {
    LaunchedEffect(Unit) {
    }

    // Index into tabs; 0 is the leaderboard and 1 is the featured notice.
    var selectedTab by remember { mutableStateOf(0) }
    val tabs = listOf("排行榜", "精选")

    val clearsState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    // Keyed on scope, so the same lambda instance survives recompositions while the scope is
    // unchanged; each call launches a coroutine that suspends until the snackbar is dismissed.
    val navigateCallback = remember<() -> Unit>(scope) {
        { scope.launch { clearsState.showSnackbar("敬请期待") } }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            TabRow(
                selectedTabIndex = selectedTab,
                containerColor = MaterialTheme.colorScheme.background,
                contentColor = AppPalette.primary,
                divider = {}
            ) {
                tabs.forEachIndexed { index, title ->
                    Tab(
                        selected = selectedTab == index,
                        onClick = { selectedTab = index },
                        text = { Text(title) }
                    )
                }
            }

            // The else branch only satisfies exhaustiveness; the tab row can only set 0 or 1.
            when (selectedTab) {
                0 -> RankingContent(navigateCallback)
                // The notice's button returns the user to the leaderboard tab by resetting the
                // shared state.
                1 -> ComingSoonNotice(onClick = { selectedTab = 0 })
                else -> {}
            }
        }
        // Drawn after the Column in the same Box, so snackbars overlay the bottom of the content
        // instead of pushing it up.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
        ) {
            SnackbarHost(clearsState)
        }
    }
}

@Composable
fun ComingSoonNotice(onClick: () -> Unit) {
    // Title, modifier, icon, message and an action slot are passed positionally; the action slot
    // holds the button that calls onClick.
    b0_2.a(
        "精选即将上线",
        Modifier,
        Icons.Filled.AutoAwesome,
        "优质内容整理中，先去排行榜看看同学表现",
        {
            TextButton(onClick = onClick) {
                Text("排行榜")
            }
        }
    )
}

@Composable
fun LoadingIndicator(modifier: Modifier) {
    // A bordered card with the same shape, colours and border as PageFrame's card, but with no
    // content.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = AppPalette.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, AppPalette.outline)
    ) {
    }
}

@Composable
fun RankMedal(rank: Int) {
    // 名次徽章：背景色、图标色、边框色
    val (background, iconColor, border) = when (rank) {
        // Only rank 1 gets the first tier and rank 2 the second; every other rank, including
        // values above 3, falls to the third tier.
        1 -> Triple(goldBackground, Color(0xFF8D6E00), goldBorder)
        2 -> Triple(silverBackground, Color(0xFF546E7A), silverBorder)
        else -> Triple(bronzeBackground, Color(0xFF8D6E63), bronzeBorder)
    }
    Box(
        modifier = Modifier
            .size(22.dp)
            .clip(CircleShape)
            .background(background)
            .border(1.dp, border, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // The content description embeds the rank number for accessibility.
        Icon(i_2.E(), "第${rank}名", Modifier.size(14.dp), iconColor)
    }
}

@Composable
fun TagList(pages: List<String>, onSelect: (Int) -> Unit, compact: Boolean = false) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        pages.forEachIndexed { index, label ->
            // 第一个标签为选中状态
            val selected = index == 0
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(if (selected) AppPalette.primaryLight else AppPalette.surface)
                    .border(
                        1.dp,
                        if (selected) AppPalette.primary else AppPalette.outline,
                        RoundedCornerShape(8.dp)
                    )
                    .clickable { onSelect(index) }
                    .padding(
                        horizontal = if (compact) 14.dp else 10.dp,
                        vertical = if (compact) 6.dp else 5.dp
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    label,
                    color = if (selected) AppPalette.primary else AppPalette.textSecondary,
                    fontSize = if (compact) 12.sp else 13.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

@Composable
fun RankingContent(onClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The list has a single item, the whole leaderboard card, so it scrolls as one block.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(top = 16.dp, bottom = 88.dp)
        ) {
            item { PageFrame(onClick) }
        }
        // Drawn after the LazyColumn in the same Box and aligned to the bottom, so it sits on top
        // of the list.
        LoadingIndicator(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
        )
    }
}

@Composable
fun PageFrame(onClick: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = AppPalette.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, AppPalette.outline)
    ) {
        // The click handler is on the whole column, so tapping any row fires the same callback;
        // rows carry no click handling of their own.
        Column(modifier = Modifier.clickable(onClick = onClick)) {
            // forEachIndexed is zero-based, so index + 1 makes the first entry rank 1.
            leaderboard.forEachIndexed { index, user ->
                RankingRow(index = index + 1, user = user)
            }
        }
    }
}

@Composable
fun RankingRow(index: Int, user: RankUser) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A fixed 28.dp width keeps the rank column aligned whether the number has one or two
        // digits.
        Text(
            text = index.toString(),
            modifier = Modifier.width(28.dp),
            color = AppPalette.textSecondary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
        // Medals are drawn only for ranks 1 to 3 whose user has showMedal set. The 30.dp spacer
        // equals the 22.dp medal plus the 8.dp gap, so avatars line up in every row.
        if (user.showMedal && index in 1..3) {
            RankMedal(index)
            Spacer(Modifier.width(8.dp))
        } else {
            Spacer(Modifier.width(30.dp))
        }
        // The raw name is passed, because drawAvatar masks it itself for the letter but hashes the
        // unmasked text for the colour.
        drawAvatar(user.name, 32.dp)
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the name all leftover width, pushing the score to the row's right edge.
        Text(
            maskPhoneNumber(user.name),
            modifier = Modifier.weight(1f),
            color = AppPalette.textPrimary,
            style = MaterialTheme.typography.bodyMedium
        )
        Text(user.score, color = AppPalette.textPrimary, fontWeight = FontWeight.Bold)
    }
}

/**
 * The pattern matches any run of a 1 followed by ten digits, even inside a longer digit run. For
 * example, "ab" followed by a 1 and ten more digits becomes "ab****", and a 12-digit run starting
 * with 1 keeps its last digit, as in "****2". Text with no match is returned unchanged.
 */
fun maskPhoneNumber(str: String): String {
    // 使用正则表达式匹配11位手机号
    val pattern = java.util.regex.Pattern.compile("1\\d{10}")
    // 用****替换匹配到的手机号
    return pattern.matcher(str).replaceAll("****")
}
