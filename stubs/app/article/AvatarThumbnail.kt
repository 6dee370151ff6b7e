// Bridge: the name a decompiled screen content (ScreenLambda2 case 10, the "change avatar" row)
// gives the avatar content of the profile rows, AppCheckResult kind 5 on the screen's state.
package app.article

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.profile.AppCheckResult

@Suppress("UNCHECKED_CAST")
@Composable
fun AvatarThumbnail(state: MutableState<*>) {
    AppCheckResult(5, state as MutableState<Any?>)(currentComposer, 0)
}
