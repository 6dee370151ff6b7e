/*
 * While a session is started, not paused and not completed, sends the record command every second
 * and logs each result. Variant 0 uses the counted-mode log tag and every other variant uses the
 * timed one.
 */
package app.galdelin

import android.util.Log
import androidx.compose.runtime.State
import app.ble.RopeBleService
import kotlinx.coroutines.delay

internal suspend fun modeLogPoller(
    variant: Int,
    recordCommand: ByteArray?,
    repository: RopeBleService,
    isStarted: State<Boolean>,
    isPaused: State<Boolean>,
    isCompleted: State<Boolean>
) {
    val tag = if (variant == 0) "CountedModeActivityScreen" else "TimedModeActivityScreen"
    // Only the counted variant logs the entry states.
    if (variant == 0) Log.d(tag, "isStarted: ${isStarted.value}, isPaused: ${isPaused.value}, isCompleted: ${isCompleted.value}, getRecordCommand: $recordCommand")
    if (!isStarted.value || isPaused.value || isCompleted.value) return
    if (recordCommand == null) return
    // The states are read before each one-second wait, so a pause during the wait still lets one
    // more command go out.
    while (isStarted.value && !isPaused.value && !isCompleted.value) {
        delay(1000L)
        if (repository.sendCommand(recordCommand)) {
            Log.d(tag, "发送获取记录命令成功")
        } else {
            Log.e(tag, "发送获取记录命令失败")
        }
    }
}
