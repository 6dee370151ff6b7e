package app.renleria

import app.competition.DismissErrorRequested
import app.competition.GamePhase

/**
 * Click handler sending one competition-tab event to [onClick], chosen by [kind]: 21 the
 * "多绳模式" entry, 22 the "邀请码加入" button.
 */
class RenleRiaCallback(
    private val kind: Int,
    private val onClick: (Any?) -> Any?
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            21 -> onClick(GamePhase)
            else -> onClick(DismissErrorRequested)
        }
    }
}
