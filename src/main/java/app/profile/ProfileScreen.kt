package app.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.article.ScreenLambda
import app.data.JumpStats
import app.login.LoginScreenLambda
import app.profile2.ProfileEvent
import app.profile2.ProfileHeader
import app.profile2.ProfileViewModel
import app.stats.StatsLoader
import app.theme.AppPalette
import app.ui.training.TrainingComposables
import app.ui3.TopBarOrCardContent
import app.ui3.ScreenComponents
import bridge.Lambdas

/**
 * 我的标签：用户（头像、昵称与手机号）、「我的数据」累计统计卡片、查看排行榜与各页入口。
 * [onLogin] opens the login page in place of the main page when no user is held, [onRanking] the
 * ranking, [onNavigate] any other route by name.
 */
@Composable
fun ProfileScreen(onLogin: () -> Unit, onRanking: () -> Unit, onNavigate: (Any?) -> Unit) {
    val stats = remember { mutableStateOf<JumpStats?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    val retryTrigger = remember { mutableIntStateOf(0) }
    // Loads the cumulative statistics on entry and again on each retry.
    LaunchedEffect(retryTrigger.intValue) { StatsLoader(1, stats, message, loading).load() }
    val profileViewModel = viewModel<ProfileViewModel>()
    val profile = profileViewModel.uiState.collectAsState()
    // The user is read again each time the tab shows (the editor may have changed it), unless the
    // first load is still running.
    LaunchedEffect(Unit) { if (!profile.value.isLoading) profileViewModel.handleEvent(ProfileEvent.Cancel) }

    Column(modifier = Modifier.fillMaxSize().background(AppPalette.pageBackground)) {
        ScreenComponents.TopAppBar(onBack = {}, title = "我的", showBack = false,
            actions = Lambdas.`as`(TopBarOrCardContent({ onNavigate("messages") }, { onNavigate("settings") }, 0)))
        Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            // Signed in, the header opens the profile editor; signed out, the login page.
            ProfileHeader(profile.value.userInfo, profile.value.isLoading) {
                if (TrainingComposables.userProfile == null) onLogin() else onNavigate("edit_profile")
            }
            Spacer(Modifier.height(16.dp))
            // Once totals are shown the card opens the training statistics.
            Card(modifier = Modifier.fillMaxWidth()) {
                LoginScreenLambda(stats.value != null, { onNavigate("training_statistics") }, loading, message, retryTrigger, stats)(this)
            }
            Spacer(Modifier.height(16.dp))
            ScreenLambda(onRanking, 9)(currentComposer, 0)
            Spacer(Modifier.height(16.dp))
            Card(modifier = Modifier.fillMaxWidth()) {
                EntryRow("我的成就") { onNavigate("achievements") }
                HorizontalDivider(color = AppPalette.dividerColor)
                EntryRow("我的设备") { onNavigate("my_devices") }
            }
        }
    }
}

@Composable
private fun EntryRow(title: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, modifier = Modifier.weight(1f), color = AppPalette.primaryText)
        Icon(TrainingComposables.getChevronRightIcon(), contentDescription = null, tint = AppPalette.mutedText)
    }
}
