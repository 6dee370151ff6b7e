/*
 * Builds the achievements share button as a function object taking the row scope, composer and
 * change flags, so it can stand where a row-scoped composable lambda is expected. The tap reads
 * the list from the state when it happens, so it always shares the unlocked achievements as they
 * are then.
 */
package app.article

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.achievement.Achievement
import app.coroutines.intrinsics.UiHelpers
import bridge.call

/**
 * The achievements top bar's action ([kind] 3): shares the names of the unlocked achievements in
 * [state] as text through the system's share sheet.
 */
class ContextStateLambda(
    @JvmField val kind: Int,
    private val context: Context,
    private val state: MutableState<*>,
    @JvmField val flag: Boolean,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composer.call {
        // Example: a list of three with two unlocked, A and B, shares a count of 2 and the text
        // "A、B". Elements that are not Achievements are skipped, but a value that is not a List
        // throws here. NEW_TASK lets a non-Activity context start the chooser.
        IconButton(onClick = {
            val unlocked = (state.value as List<*>).filterIsInstance<Achievement>().filter { it.isUnlocked }.map { it.name }
            val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "我已解锁 ${unlocked.size} 个成就：" + unlocked.joinToString("、"))
            context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }) {
            // The icon comes from UiHelpers, and screen readers announce its description.
            Icon(UiHelpers.getShareIcon(), contentDescription = "分享")
        }
    }
}
