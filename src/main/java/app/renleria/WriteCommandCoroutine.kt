/*
 * Runs one of three match commands on a RenleRiaViewModel, chosen by kindVal: 0 enters the result
 * with true, 1 sends continue to all devices, and any other value pauses them.
 */
package app.renleria

import android.util.Log
import app.sound.DeviceScanner
import com.obbedex.jump.R
import kotlinx.coroutines.CoroutineScope

class WriteCommandCoroutine(private val viewModel: RenleRiaViewModel, private val kindVal: Int) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (kindVal) {
            0 -> viewModel.enterResult(true)
            1 -> {
                val count = viewModel.bleManager.sendContinueToAll()
                Log.d("RenleRiaViewModel", "\u7ee7\u7eed\u5199\u5165\u6210\u529f $count \u8def")
                DeviceScanner.playSound(DeviceScanner.instance, R.raw.go_on)
                // StateUpdater(1) clears isPaused and showResumeCountdown after the continue write
                // and the sound.
                viewModel.updateState(StateUpdater(1))
            }
            else -> {
                val count = viewModel.bleManager.pauseAll()
                Log.d("RenleRiaViewModel", "\u6682\u505c\u5199\u5165\u6210\u529f $count \u8def")
            }
        }
    }
}
