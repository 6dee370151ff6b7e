/*
 * Re-runs the jump summary screen with the record, user details, streak rank and callbacks from
 * its last composition, when Compose recomposes it.
 */
package freemode

import androidx.compose.runtime.Composer
import app.coroutines.intrinsics.UiHelpers

class SummaryRestart(
    private val record: JumpRecord,
    private val nickname: String,
    private val avatar: String?,
    private val rank: Int?,
    private val onComplete: () -> Unit,
    private val onShare: Function1<Any?, Any?>?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The avatar, rank and share handler may be null and are passed through unchanged.
     */
    override fun invoke(composer: Composer, changedFlags: Int) =
        UiHelpers.JumpSummaryScreen(record, nickname, avatar, rank, onComplete, onShare, composer, i0.r.Q(changed or 1))
}
