package app.renleria

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ble.RopeSession
import app.device.RopeDevice
import bridge.call

/** The multi-rope screen's composables as the decompiled restart lambdas call them, with the Composer. */
object JumpScreenKt {
    /** [deviceRow]: a rope found by the scan, tapped to connect it. */
    @JvmStatic
    fun deviceCard(changed: Int, device: RopeDevice, composer: Composer, onClick: () -> Unit, isConnecting: Boolean, enabled: Boolean) =
        composer.call { deviceRow(device, isConnecting, enabled, onClick) }

    /** [modeChip], in a row of its own. */
    @JvmStatic
    fun modeOption(label: String, selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.call { Row { modeChip(label, selected, onClick) } }

    /** [app.renleria.showCountdown]. */
    @JvmStatic
    fun showCountdown(countdownValue: Int, modifier: Modifier, composer: Composer, changed: Int) =
        composer.call { app.renleria.showCountdown(countdownValue, modifier) }

    /** [ResultRankRow]: a rope's place in the match. */
    @JvmStatic
    fun deviceRow(rank: Int, session: RopeSession, composer: Composer, changed: Int) =
        composer.call { ResultRankRow(rank, session) }
}
