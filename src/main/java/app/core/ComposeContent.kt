/*
 * Builds the app's root. Inside the theme it creates the nav controller and the update ViewModel,
 * fixes the start route once, and builds the graph through UiActionHandler kind 6. The consent
 * dialog, the update dialog and AppUpdateLifecycle are composed next to the graph, and the two
 * update parts share one ViewModel.
 */
package app.core

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.article.SwitchedInvoker
import app.galdelin.ScreenStartupTask
import app.galdelin.UiActionHandler
import app.prefs.PrivacyConsentPrefs
import app.register.ScreenContent
import app.theme.AppTheme
import app.ui.training.TrainingComposables
import app.update.AppUpdateDialog
import app.update.AppUpdateLifecycle
import app.update.AppUpdateViewModel
import bridge.Lambdas
import kotlinx.coroutines.CoroutineScope

/**
 * 应用的根内容：主题、导航图（有已恢复的登录令牌时从主页开始，否则从登录页开始）与首次启动的隐私协议确认
 */
object ComposeContent {
    @JvmField
    val content: @Composable () -> Unit = {
        AppTheme {
            val navController = rememberNavController()
            val updateViewModel: AppUpdateViewModel = viewModel()
            // Remembered without a key: the start route is read from
            // TrainingComposables.userNickname once, and later changes do not move it.
            val startDestination = remember { if (TrainingComposables.userNickname != null) "main" else "login" }
            NavHost(
                navController = navController,
                startDestination = startDestination,
                builder = Lambdas.`as`<NavGraphBuilder.() -> Unit>(UiActionHandler(6, navController, updateViewModel))
            )
            // Receives the nav controller so the agreement text can open the article pages.
            PrivacyConsent(navController)
            AppUpdateDialog(updateViewModel)
            AppUpdateLifecycle(updateViewModel)
            // 启动时的静默检查更新（每 24 小时至多一次）
            LaunchedEffect(updateViewModel, ScreenStartupTask(updateViewModel, null, 1) as suspend CoroutineScope.() -> Unit)
        }
    }
}

/** 首次启动的隐私协议弹窗：同意后记录且不再询问，不同意则退出应用 */
@Composable
private fun PrivacyConsent(navController: NavHostController) {
    val context = LocalContext.current
    val consentPrefs = remember { PrivacyConsentPrefs(context) }
    // Seeded from the stored flag; the local copy lets 同意并继续 hide the dialog at once.
    var agreed by remember { mutableStateOf(consentPrefs.hasAgreed()) }
    // Once the user has agreed, no part of the dialog is composed.
    if (agreed) return
    // The agreement is stored before the local flag flips, so the next launch skips the dialog;
    // the back key and 不同意 run SwitchedInvoker kinds 10 and 4.
    AlertDialog(
        // 返回键只把应用退到后台，弹窗留着
        onDismissRequest = { SwitchedInvoker(context, 10).invoke() },
        confirmButton = {
            TextButton(onClick = {
                consentPrefs.setAgreed()
                agreed = true
            }) { Text("同意并继续") }
        },
        dismissButton = {
            TextButton(onClick = { SwitchedInvoker(context, 4).invoke() }) { Text("不同意") }
        },
        // 协议正文，其中《隐私政策》《服务条款》打开对应文章页（2、3）
        text = Lambdas.`as`<@Composable () -> Unit>(
            ScreenContent(11, { navController.navigate("article/2") }, { navController.navigate("article/3") })
        ),
    )
}
