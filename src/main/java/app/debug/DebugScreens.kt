/*
 * Two simple pages, each built the same way: a one-off display log when the page enters
 * composition, then a Scaffold whose top bar is given onBack. The messages page shows its
 * placeholder as content, and the invite page shows the invite card inside padded content.
 */
package app.debug

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.article.ScreenLambda
import app.feedback.JumpRopeCard
import app.register.ScreenDisplayedLogger
import app.theme.AppPalette
import app.ui.notice.NoMessagesPlaceholder
import bridge.Lambdas
import bridge.call

/** 消息页 (route messages): the title bar (ScreenLambda 20) over the no-messages placeholder. */
fun DebugScreen(onBack: () -> Unit, composer: Composer, changed: Int) = composer.call {
    // Keyed on Unit, so the logger runs once each time the page enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit, Lambdas.`as`(ScreenDisplayedLogger(2, null, 14)))
    Scaffold(topBar = Lambdas.`as`(ScreenLambda(onBack, 20)), content = NoMessagesPlaceholder)
}

/** 邀请好友页 (route invite_friends): the title bar (ScreenLambda 22) over the invite card. */
fun DebugOverlay(onBack: () -> Unit, composer: Composer, changed: Int) = composer.call {
    LaunchedEffect(Unit, Lambdas.`as`(ScreenDisplayedLogger(2, null, 16)))
    // The Scaffold's padding comes first, so the card clears the top bar, and the extra 16 dp is
    // added inside it.
    Scaffold(topBar = Lambdas.`as`(ScreenLambda(onBack, 22))) { padding ->
        Card(Modifier.padding(padding).padding(16.dp).fillMaxWidth()) { JumpRopeCard(AppPalette.primary)(this) }
    }
}
