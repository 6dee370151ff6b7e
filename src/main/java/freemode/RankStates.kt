package freemode

import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import bridge.call

object RankStates {
    /** The screen's [RankState], reporting in the screen's coroutine scope. */
    @JvmStatic
    fun rememberRankState(composer: Composer): RankState = composer.call {
        val scope = rememberCoroutineScope()
        remember(scope) { RankState(scope) }
    }
}
