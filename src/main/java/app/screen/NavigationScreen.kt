package app.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.debug.SettingsScreen
import app.feedback.AccountBindViewModel
import app.feedback.LogoutComplete
import app.profile2.SettingsMenuClickHandler
import bridge.call

/**
 * The settings page (route `settings`, app.debug.SettingsScreen) as its route content
 * (app.profile2.LazyListItemRenderer kind 3) calls it, with the Composer. [onBack] closes it;
 * [onFeedback] opens the feedback page; [onNavigate] opens a route by name (invite_friends,
 * article/{id}); [onCheckUpdate] asks for an app update; a logout or a deleted account both end in
 * LogoutComplete, on which [onLoggedOut] returns to login ([onAccountDeleted] goes there too, and
 * the page has no entry for [onEditProfile]). Bit 7 of [default] leaves [modifier] at its default.
 */
fun NavigationScreen(
    onBack: () -> Unit,
    onEditProfile: () -> Unit,
    onFeedback: () -> Unit,
    onNavigate: (Any?) -> Any?,
    onCheckUpdate: () -> Unit,
    onLoggedOut: () -> Unit,
    onAccountDeleted: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    default: Int,
) = composer.call {
    val viewModel = viewModel<AccountBindViewModel>()
    LaunchedEffect(viewModel) {
        viewModel.events.collect { effect -> if (effect == LogoutComplete) onLoggedOut() }
    }
    SettingsScreen(
        onBack = onBack,
        onCheckClick = { title ->
            SettingsMenuClickHandler(
                title,
                onInviteFriends = { onNavigate("invite_friends") },
                onFeedback = onFeedback,
                onOpenDocument = { id -> onNavigate("article/$id") },
                onCheckUpdate = onCheckUpdate,
            ).invoke()
        },
        onFeedbackClick = onFeedback,
        onPrivacyClick = { onNavigate("article/2") },
        onTermsClick = { onNavigate("article/3") },
        viewModel = viewModel,
    )
}
