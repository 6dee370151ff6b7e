package app.profile2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import app.debug.SettingsScreen
import app.feedback.AccountBindViewModel
import app.feedback.LogoutComplete
import app.navigation.NavAction
import app.navigation.NavCallback
import app.update.AppUpdateViewModel
import androidx.navigation.NavHostController
import bridge.call

/**
 * Content of a profile route ([kind] 3: `settings`, the account page): its rows lead to their
 * routes, 检查更新 asks [updateViewModel], and a logout or a deleted account returns to login.
 */
class ProfileContent(
    private val kind: Int,
    private val navController: NavHostController,
    private val updateViewModel: AppUpdateViewModel,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? = (composer as Composer).call {
        val viewModel = viewModel<AccountBindViewModel>()
        LaunchedEffect(viewModel) {
            viewModel.events.collect { effect -> if (effect == LogoutComplete) NavAction(navController, 10)() }
        }
        val open = NavCallback(navController, 0)
        SettingsScreen(
            onBack = { navController.popBackStack() },
            onCheckClick = { title ->
                SettingsMenuClickHandler(
                    title,
                    onInviteFriends = { open("invite_friends") },
                    onFeedback = { open("feedback") },
                    onOpenDocument = { id -> open("article/$id") },
                    onCheckUpdate = { updateViewModel.checkForUpdate(true) },
                ).invoke()
            },
            onFeedbackClick = { open("feedback") },
            onPrivacyClick = { open("article/2") },
            onTermsClick = { open("article/3") },
            viewModel = viewModel,
        )
    }
}
