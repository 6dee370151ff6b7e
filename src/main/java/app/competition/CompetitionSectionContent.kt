/*
 * Draws one competition list section from a CompetitionUiState, choosing by mode between the
 * waiting list and the ongoing list and passing the choice to h0_2.h with fixed headings. Click
 * callbacks that wrap onClick are kept in composer slots and rebuilt only when onClick changes or
 * the slot holds k_2.b, as in CompetitionItemContent.
 */
package app.competition

import i0.*
import app.register.InputCallback
import app.register.ShareChannelLambda
import i0.k_2
import androidx.compose.runtime.Composer
import io.ktor.utils.io.h0_2

class CompetitionSectionContent(
    val state: CompetitionUiState,
    val onClick: (Any?) -> Any?,
    val mode: Int
) : (Any?, Any?, Any?) -> Any? {
    /**
     * The list is read from state on each call, so showing changed lists needs a new state object.
     */
    override fun invoke(item: Any?, composer: Any?, flags: Any?): Any? {
        val intValue = (flags as Number).toInt()
        // Skip the section when its inputs are unchanged and the composer allows skipping
        when (mode) {
            0 -> {
                // This uses the same mask test as the item content: flags 16 may skip, while flags
                // 0 or 17 always draw.
                if ((intValue and 0x11) == 16 && (composer as Composer).E()) {
                    composer.R()
                } else {
                    val list = state.waitingCompetitions
                    val p1 = composer as Composer
                    p1.W(-1346566982)
                    val changed1 = p1.f(onClick)
                    var lambda1 = p1.M()
                    if (changed1 || lambda1 === k_2.b) {
                        // Only the waiting section builds a no-argument ShareChannelLambda for its
                        // second heading, next to the one-argument InputCallback used for the
                        // list.
                        lambda1 = ShareChannelLambda(17, onClick)
                        p1.i0(lambda1)
                    }
                    val a1 = lambda1 as Function0<*>
                    p1.r(false)
                    p1.W(-1346561073)
                    val changed2 = p1.f(onClick)
                    var lambda2 = p1.M()
                    if (changed2 || lambda2 === k_2.b) {
                        lambda2 = InputCallback(7, onClick)
                        p1.i0(lambda2)
                    }
                    val c = lambda2 as Function1<*, *>
                    p1.r(false)
                    h0_2.h(
                        "等待开始的竞赛",
                        "竞赛历史",
                        list,
                        a1,
                        c,
                        p1,
                        54
                    )
                }
            }
            else -> {
                if ((intValue and 0x11) == 16 && (composer as Composer).E()) {
                    composer.R()
                } else {
                    // Any mode other than 0 shows ongoingCompetitions and passes null for both the
                    // second heading and the no-argument callback.
                    val list = state.ongoingCompetitions
                    val p1 = composer as Composer
                    p1.W(-1346543185)
                    val changed = p1.f(onClick)
                    var lambda = p1.M()
                    if (changed || lambda === k_2.b) {
                        lambda = InputCallback(8, onClick)
                        p1.i0(lambda)
                    }
                    val c = lambda as Function1<*, *>
                    p1.r(false)
                    h0_2.h(
                        "进行中的竞赛",
                        null,
                        list,
                        null,
                        c,
                        p1,
                        3126
                    )
                }
            }
        }
        return Unit
    }
}
