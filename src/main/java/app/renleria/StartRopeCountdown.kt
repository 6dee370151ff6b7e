/*
 * Runs the match start: resets the handles, ticks a five-second countdown with sounds, writes
 * start to every device, then hands off to the chosen mode's routine.
 */
package app.renleria

import android.util.Log
import app.ble.GamePhase
import app.galdelin.WorkoutMode
import app.sound.DeviceScanner
import com.obbedex.jump.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

/** 开赛主协程：重置手柄 → 5-4-3-2-1 倒计时 → start 写入全设备 → 进入 Running 启动对应计时器。 */
internal suspend fun RenleRiaViewModel.startRopeCountdown() {
    // Mode, duration and target are read from s.value only after the countdown, so values changed
    // during it are the ones used.
    val s = uiState
    val scanner = DeviceScanner.create()
    bleManager.setPhase(GamePhase.Countdown)
    updateState(CountdownStarted)
    val resetOk = bleManager.resetHandlesBeforeCountdown()
    Log.d("RenleRiaViewModel", "开赛前重置手柄 $resetOk 路")
    for (i in 5 downTo 1) {
        // Checked before each tick; returning here leaves the phase at Countdown and writes no
        // start.
        if (!coroutineContext.isActive) return
        updateState(CountdownTicked(i))
        scanner.playCountdownTick(i)
        delay(1000)
    }
    if (!coroutineContext.isActive) return
    DeviceScanner.playSound(scanner, R.raw.start)

    val mode = s.value.selectedMode
    val configSec = s.value.durationSeconds
    val configCount = s.value.targetCount
    val startOk = bleManager.startAll(mode, configSec, configCount)
    Log.d("RenleRiaViewModel", "开赛写入成功 $startOk 路 mode=$mode")
    bleManager.setPhase(GamePhase.Running)
    updateState(CountdownCompleted(mode, configSec))

    // Each mode hands off to its own routine with its matching setting.
    when (mode) {
        WorkoutMode.FREE -> runTimer()
        WorkoutMode.TIMED -> runCountdown(configSec)
        WorkoutMode.COUNTED -> waitForDevices(configCount)
    }
}
